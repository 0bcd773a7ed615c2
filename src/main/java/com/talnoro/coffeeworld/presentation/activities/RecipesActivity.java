/*
 * Lists the recipes of one category with section headers and dividers. The category arrives as an
 * intent extra, and its id is set before setupLayout, which runs the parent onCreate and with it
 * createPresenter. Two presenters run as a group: one supplies the recipe rows and finishes the
 * screen when none remain, the other supplies the category itself followed by the header
 * categories. The hooks createViewHolder, loadCategoryHeader and showsHomeOnCreate let the
 * transition subclass change the row holders, the header timing and the up arrow.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.presentation.presenter.FavoritesPresenter;
import com.talnoro.coffeeworld.presentation.presenter.FilteredRecipePresenter;
import com.talnoro.coffeeworld.presentation.presenter.Lifecycle;
import com.talnoro.coffeeworld.presentation.presenter.LifecycleGroup;
import com.talnoro.coffeeworld.presentation.utils.parcel.ParcelableDrink;
import com.talnoro.coffeeworld.presentation.utils.theme.CategoryColors;
import com.talnoro.coffeeworld.util.RuntimeFlags;

import java.util.List;

public class RecipesActivity extends BaseActivity {

    /**
     * When transitions are supported, the logo view is the shared element under its own transition
     * name; otherwise it goes unused.
     */
    static void start(Activity activity, View logo, Drink category) {
        Intent intent;
        if (RuntimeFlags.supportsTransitions()) {
            intent = new Intent(activity, RecipesActivityV21.class);
        } else {
            intent = new Intent(activity, RecipesActivity.class);
        }
        intent.putExtra("CATEGORY_EXTRA", categoryMapper.toParcelable(category));
        if (RuntimeFlags.supportsTransitions()) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, logo, logo.getTransitionName()).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    RecyclerView recyclerView;

    private RecipesAdapter adapter;
    long categoryId;

    /**
     * Called by the adapter for each new row, so a subclass can supply its own holder type.
     */
    protected RecipeViewHolder createViewHolder(View view, View mainContent, android.support.v4.util.LongSparseArray cache) {
        return new RecipeViewHolder(this, view, mainContent, cache);
    }

    Drink category;

    protected void loadCategoryHeader() {
        getSupportActionBar().setTitle(category.getCategory());
        CategoryColors.applyCategoryTheme(this, category.getName());
    }

    /**
     * Evaluated as an argument before setupLayout runs, so an override can set state before the
     * presenter is created and the header first loaded.
     */
    protected boolean showsHomeOnCreate(Bundle savedInstanceState) {
        return true;
    }

    @Override
    @android.support.annotation.NonNull
    protected Lifecycle createPresenter(Bundle savedInstanceState) {
        FavoritesPresenter favoritesPresenter = new FavoritesPresenter(this, categoryId);
        favoritesPresenter.setCallback(data -> {
            List<Recipe> list = data;
            // An empty result closes the screen rather than showing an empty list.
            if (list.size() == 0) {
                finish();
            } else {
                adapter.setItems(list);
            }
        });
        FilteredRecipePresenter recipePresenter = new FilteredRecipePresenter(this, categoryId);
        recipePresenter.setCallback(data -> {
            List list = (List) data;
            // The first element is the category itself and the rest are header categories;
            // remove(0) takes it out so only those reach addHeaders. Example: [category 7,
            // category 3, category 5] sets category 7 and adds headers for 3 and 5.
            category = (Drink) list.remove(0);
            loadCategoryHeader();
            adapter.addHeaders(list);
        });
        return new LifecycleGroup(favoritesPresenter, recipePresenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        category = categoryMapper.fromParcelable((ParcelableDrink) getIntent().getParcelableExtra("CATEGORY_EXTRA"));
        categoryId = category.getId();
        setupLayout(savedInstanceState, R.layout.activity_recipes_layout, showsHomeOnCreate(savedInstanceState));
        loadCategoryHeader();
        recyclerView = (RecyclerView) findViewById(R.id.recipies_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecipesItemDecoration(this, this));
        adapter = new RecipesAdapter(this, this, category);
        recyclerView.setAdapter(adapter);
    }
}
