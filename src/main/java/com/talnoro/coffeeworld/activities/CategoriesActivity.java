/*
 * Shows the coffee categories as a grid. onCreate builds the layout, sets window transitions on
 * Lollipop and later, and sizes the grid's columns and spacing from resources. It then streams
 * categories from the repository into a CategoriesAdapter, which is attached to the list only once
 * the stream completes and is refreshed on every start.
 */
package com.talnoro.coffeeworld.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.entities.interfaces.CategoryEntity;
import com.talnoro.coffeeworld.utils.SdkUtils;
import com.talnoro.coffeeworld.utils.TransitionFactory;

public class CategoriesActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private CategoriesAdapter adapter;

    /**
     * On Lollipop and later, the scene-transition options let the window transitions set in
     * onCreate run; older versions get a plain start.
     */
    static void launch(final Activity activity) {
        final Intent intent = new Intent(activity, CategoriesActivity.class);
        if (SdkUtils.isLollipop()) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.createWithLayout(savedInstanceState, R.layout.recycle_view_layout, true);
        final int spacing = getResources().getDimensionPixelSize(R.dimen.category_margin);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if (SdkUtils.isLollipop()) {
            // As a transition group, the grid enters and returns as one unit rather than item by
            // item. Exit and reenter are nulled, so nothing animates when another screen covers
            // this one.
            recyclerView.setTransitionGroup(true);
            getWindow().setEnterTransition(TransitionFactory.createTransition(500));
            getWindow().setReturnTransition(TransitionFactory.createReturnTransition());
            getWindow().setExitTransition(null);
            getWindow().setReenterTransition(null);
        }
        final int spanCount = getResources().getInteger(R.integer.category_grid_number_of_columns);
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        // The same span count goes to the layout manager and to the spacing decoration, so both
        // agree on the number of columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(this, spacing, spanCount));
        recyclerView.setHasFixedSize(true);
        adapter = new CategoriesAdapter(this);
        // Each emitted category is appended to the adapter. The list gets the adapter only in the
        // completion callback, so the grid stays empty until the whole stream has arrived.
        loadSubscription = repository.getCategories()
                     .subscribe(entity -> adapter.add((CategoryEntity) entity),
                             e -> {
                             },
                             () -> recyclerView.setAdapter(adapter));
    }

    @Override
    protected void onStart() {
        super.onStart();
        adapter.refresh();
    }
}
