/*
 * Lists the recipes of one category. start opens the Lollipop subclass when available, passing the
 * category id and colour key. onCreate reads the id, sets up a vertical list and runs two
 * repository streams. One finds the category and applies its title and colours through
 * setupCategory; the other appends each recipe to a RecipesAdapter and attaches it on completion.
 * RecipesActivityV21 overrides the createViewHolder, setupCategory and shouldPostpone hooks.
 */
package com.talnoro.coffeeworld.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Subscription;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.entities.Category;
import com.talnoro.coffeeworld.entities.interfaces.CategoryEntity;
import com.talnoro.coffeeworld.entities.interfaces.RecipeEntity;
import com.talnoro.coffeeworld.utils.ColorUtils;
import com.talnoro.coffeeworld.utils.SdkUtils;

public class RecipesActivity extends BaseActivity{

    RecyclerView recipesList;
    private Subscription subscription;
    long categoryId;
    CategoryEntity category;
    private RecipesAdapter adapter;

    /**
     * On Lollipop the launching view's transition name becomes the shared element name.
     * RecipesActivityV21 names its transition view after the colour key, so the two must agree.
     */
    static void start(final Activity activity, final View view, final Category category) {
        final Intent intent;
        if (SdkUtils.isLollipop()) {
            intent = new Intent(activity, RecipesActivityV21.class);
        } else {
            intent = new Intent(activity, RecipesActivity.class);
        }
        intent.putExtra("CATEGORY_ID_EXTRA", category.getId());
        intent.putExtra("CATEGORY_COLOR_EXTRA", category.getColor());
        if (SdkUtils.isLollipop()) {
            activity.startActivity(intent,
                                   ActivityOptions.makeSceneTransitionAnimation(activity,
                                                                                view,
                                                                                view.getTransitionName())
                                                  .toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Inflating with attachToRoot false leaves attaching the row to the RecyclerView. The
     * placeholders pass unchanged to the holder.
     */
    protected RecipeViewHolder createViewHolder(final ViewGroup viewGroup, final int spacing,
                                                final Drawable loadingPlaceHolder, final Drawable errorPlaceholder) {
        return new RecipeViewHolder(this,
                                    LayoutInflater
                                            .from(viewGroup.getContext())
                                            .inflate(R.layout.recipe_list_item_layout, viewGroup, false),
                                    spacing,
                                    loadingPlaceHolder,
                                    errorPlaceholder);
    }

    /**
     * category must already be set; the categories subscription in onCreate assigns it just before
     * calling this.
     */
    protected void setupCategory() {
        getSupportActionBar().setTitle(category.getTitle());
        ColorUtils.applyColors(this, category.getCategory().getColor());
    }

    /**
     * Always true here, and its result is the third argument to createWithLayout.
     */
    protected boolean shouldPostpone(final Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // shouldPostpone runs before anything else in onCreate, so a subclass can record whether
        // this is a fresh start before the streams begin.
        super.createWithLayout(savedInstanceState, R.layout.activity_recipes_layout, shouldPostpone(savedInstanceState));

        // Falls back to category 1 when no extra was given.
        categoryId = getIntent().getLongExtra("CATEGORY_ID_EXTRA", 1);
        recipesList = (RecyclerView) findViewById(R.id.recipies_list);
        recipesList.setLayoutManager(new LinearLayoutManager(this));
        recipesList.setHasFixedSize(true);
        recipesList.addItemDecoration(new RecipesScrollListener(this, this));

        adapter = new RecipesAdapter(this,
                                     getResources().getDimensionPixelSize(R.dimen.thumb_size),
                                     ContextCompat.getDrawable(this, R.drawable.thumb_loading_placeholder),
                                     ContextCompat.getDrawable(this, R.drawable.thumb_error_placeholder));

        subscription = repository.getCategories()
                               .filter(rec -> ((CategoryEntity) rec).getCategory().getId() == categoryId)
                               .subscribe(rec -> {
                                   category = (CategoryEntity) rec;
                                   setupCategory();
                               });

        // Recipes are added one by one, but the list gets the adapter only on completion, so it
        // stays empty until the whole stream has arrived.
        loadSubscription = repository.getRecipes(categoryId)
                     .subscribe(r -> adapter.add((RecipeEntity) r),
                             e -> {
                             },
                             () -> recipesList.setAdapter(adapter));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }
}
