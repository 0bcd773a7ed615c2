/*
 * Shows drink categories in a grid. onCreate builds the frame through setupLayout, which creates a
 * RecipeListPresenter reporting to onResult, then wires a GridLayoutManager, a spacing decoration
 * and an adapter. When categories arrive, showCategories counts the pinned ones, gives that count
 * to the decoration, installs a span lookup if any are pinned, and hands the list to the adapter.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.presentation.presenter.Callback;
import com.talnoro.coffeeworld.presentation.presenter.Lifecycle;
import com.talnoro.coffeeworld.presentation.presenter.RecipeListPresenter;

import java.util.List;

public class CategoriesActivity extends BaseActivity implements Callback {

    private RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    private CategoriesAdapter adapter;
    private CategoryGridSpacing decoration;
    /**
     * Number of pinned categories in the list last shown; counted again from zero on each call to
     * showCategories.
     */
    int pinnedCount;

    static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CategoriesActivity.class));
    }

    @Override
    public void onResult(Object data) {
        showCategories((List<Drink>) data);
    }

    public void showCategories(List<Drink> categories) {
        pinnedCount = 0;
        for (Drink category : categories) {
            if (category.isPinned()) {
                pinnedCount++;
            }
        }
        // Example: ten categories with three pinned give the decoration an offset of 3.
        decoration.setOffset(pinnedCount);
        // The span lookup is only installed when at least one category is pinned; with none, this
        // call leaves the lookup as it was.
        if (pinnedCount > 0) {
            layoutManager.setSpanSizeLookup(new CategorySpanSizeLookup(this));
        }
        adapter.setItems(categories);
    }

    @Override
    @android.support.annotation.NonNull
    protected Lifecycle createPresenter(Bundle savedInstanceState) {
        RecipeListPresenter presenter = new RecipeListPresenter(this);
        presenter.setCallback(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created inside setupLayout but only started in onStart, after the
        // recycler view, decoration and adapter below exist.
        setupLayout(savedInstanceState, R.layout.recycle_view_layout, true);

        Resources r = getResources();
        int margin = r.getDimensionPixelSize(R.dimen.category_margin);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        // The column count comes from an integer resource, so it can differ per configuration.
        int spanCount = r.getInteger(R.integer.category_grid_number_of_columns);
        layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        decoration = new CategoryGridSpacing(this, margin, spanCount);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setHasFixedSize(true);
        adapter = new CategoriesAdapter(this);
        recyclerView.setAdapter(adapter);
    }

}
