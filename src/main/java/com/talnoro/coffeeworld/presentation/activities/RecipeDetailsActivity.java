/*
 * Shows one recipe with a header image, a category-coloured toolbar, a favourite toggle and a
 * tabbed pager of details. The category and recipe arrive as parcelable extras, the recipe from
 * saved state after a recreation, and their ids are copied into fields before the presenter group
 * is built. The group holds a CoffeeDetailPresenter whose results go to showRecipe and a
 * RecipeByIdPresenter, keyed by category id, whose results recolour the screen. It starts
 * disabled, and only a large enough bitmap from the separate ImagePresenter enables it.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.presentation.presenter.CoffeeDetailPresenter;
import com.talnoro.coffeeworld.presentation.presenter.ImagePresenter;
import com.talnoro.coffeeworld.presentation.presenter.Lifecycle;
import com.talnoro.coffeeworld.presentation.presenter.LifecycleGroup;
import com.talnoro.coffeeworld.presentation.presenter.RecipeByIdPresenter;
import com.talnoro.coffeeworld.presentation.utils.parcel.ParcelableDrink;
import com.talnoro.coffeeworld.presentation.utils.parcel.ParcelableRecipe;
import com.talnoro.coffeeworld.presentation.utils.theme.CategoryColors;
import com.talnoro.coffeeworld.presentation.utils.theme.TransitionFactory;
import com.talnoro.coffeeworld.presentation.utils.units.UnitLocalizer;
import com.talnoro.coffeeworld.presentation.utils.view.ForegroundImageView;
import com.talnoro.coffeeworld.util.RuntimeFlags;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class RecipeDetailsActivity extends BaseActivity {

    static {
        // Lets AppCompat use vector drawables referenced from resources on older platforms; it
        // runs once, when the class is loaded.
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    TabLayout tabs;
    ForegroundImageView image;
    CollapsingToolbarLayout collapsingToolbar;
    ViewPager viewPager;
    ImageView favoriteButton;
    AppBarLayout appBar;

    protected ImagePresenter imageLoader;
    private CoffeeDetailPresenter favoritePresenter;
    /**
     * Latest recipe shown, written by showRecipe and put into saved state by onSaveInstanceState.
     */
    private Recipe recipe;
    long recipeId;
    long imageId;
    private long categoryId;
    long thumbId;

    /**
     * Chooses the transition subclass when transitions are supported, and passes category and
     * recipe as parcelables under the keys that onCreate reads.
     */
    static void start(Activity activity, Drink category, Recipe recipe) {
        Intent intent;
        if (RuntimeFlags.supportsTransitions()) {
            intent = new Intent(activity, RecipeDetailsActivityV21.class);
        } else {
            intent = new Intent(activity, RecipeDetailsActivity.class);
        }

        intent.putExtra("CATEGORY_EXTRA", categoryMapper.toParcelable(category));
        intent.putExtra("RECIPE_EXTRA", recipeMapper.toParcelable(recipe));

        if (RuntimeFlags.supportsTransitions()) {
            // With no shared elements given, this is a scene transition without shared views.
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, null).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * This presenter sits outside the group from createPresenter and is started by hand, and
     * onDestroy releases it. It receives the recipe's thumbnail and image ids, in that order.
     */
    private void loadImage() {
        imageLoader = new ImagePresenter(this, thumbId, imageId);
        imageLoader.setCallback(data -> showImage(data));
        imageLoader.onStart();
    }

    void applyCategoryColor(Drink category, boolean animate) {
        int categoryColor = CategoryColors.getCategoryColor(this, category);
        ColorDrawable colorDrawable = new ColorDrawable(categoryColor);
        // The scrim is set on every call; the favourite button and the tab indicator change only
        // when animate is true, which the transition subclass turns off while its enter transition
        // runs.
        collapsingToolbar.setContentScrim(colorDrawable);
        if (animate) {
            favoriteButton.setVisibility(View.VISIBLE);
            tabs.setSelectedTabIndicatorColor(categoryColor);
        }
    }

    void showImage(@android.support.annotation.NonNull Bitmap bitmap) {
        // Example with an image height of 400: a 120-wide bitmap is only displayed and loading
        // continues; an 800-wide bitmap is displayed, the loader is stopped and the presenter
        // group from createPresenter is enabled.
        if (bitmap.getWidth() < imageLoader.getImageHeight()) {
            image.setImageBitmap(bitmap);
        } else {
            imageLoader.onStop();
            image.setImageBitmap(bitmap);
            presenter.setEnabled(true);
        }
    }

    @Override
    @android.support.annotation.NonNull
    protected Lifecycle createPresenter(Bundle savedInstanceState) {
        favoritePresenter = new CoffeeDetailPresenter(this, recipeId);
        favoritePresenter.setCallback(data -> showRecipe(data));

        RecipeByIdPresenter categoryPresenter = new RecipeByIdPresenter(this, categoryId);
        categoryPresenter.setCallback(data -> applyCategoryColor(data, true));

        LifecycleGroup lifecycleGroup = new LifecycleGroup(favoritePresenter, categoryPresenter);
        // Starts disabled; showImage enables it once a wide enough bitmap arrives.
        lifecycleGroup.setEnabled(false);
        return lifecycleGroup;
    }

    void showRecipe(Recipe recipe) {
        this.recipe = recipe;
        // A click sets the button to the opposite of the recipe's favourite flag, not of its own
        // state, and passes the recipe to the presenter to save.
        favoriteButton.setOnClickListener(v -> {
            favoriteButton.setActivated(!recipe.isFavorite());
            favoritePresenter.saveRecipe(recipe);
        });
        favoriteButton.setActivated(recipe.isFavorite());

        getSupportActionBar().setTitle(recipe.getTitle());
        toolbar.setTitle(recipe.getTitle());
        collapsingToolbar.setTitle(recipe.getTitle());

        // The pager adapter is created only once; later results update it in place, so the tabs
        // set up here are kept.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new RecipeDetailsPagerAdapter(this, this, recipe));
            tabs.setupWithViewPager(viewPager);
        } else {
            ((RecipeDetailsPagerAdapter) viewPager.getAdapter()).setRecipe(recipe);
        }
    }

    @Override
    public void onBackPressed() {
        if (RuntimeFlags.supportsTransitions()) {
            getWindow().setReturnTransition(TransitionFactory.createReturnTransition());
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The category always comes from the intent; the recipe comes from saved state after a
        // recreation, so the latest shown recipe is restored rather than the one first passed in.
        Drink category = categoryMapper.fromParcelable((ParcelableDrink) getIntent().getParcelableExtra("CATEGORY_EXTRA"));
        ParcelableRecipe parcelable = savedInstanceState == null ?
                (ParcelableRecipe) getIntent().getParcelableExtra("RECIPE_EXTRA") :
                (ParcelableRecipe) savedInstanceState.getParcelable("RECIPE_EXTRA");
        Recipe recipe = new UnitLocalizer().localize(recipeMapper.fromParcelable(parcelable));
        // These fields must be set before super.onCreate, because it calls createPresenter, which
        // reads recipeId and categoryId.
        categoryId = category.getId();
        recipeId = recipe.getId();
        thumbId = recipe.getThumbId();
        imageId = recipe.getImageId();
        super.onCreate(savedInstanceState);
        // This screen does not use setupLayout: it calls the parent onCreate above and sets its
        // own layout and toolbar.
        setContentView(R.layout.activity_recipe_layout);
        setupToolbar(true);
        image = (ForegroundImageView) findViewById(R.id.recipe_img);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        tabs = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        favoriteButton = (ImageView) findViewById(R.id.favorite_btn);
        // Views are looked up first because loadImage, applyCategoryColor and showRecipe all write
        // to them.
        loadImage();
        applyCategoryColor(category, true);
        showRecipe(recipe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy releases the presenter group; the image loader lies outside that group,
        // so it is released here.
        imageLoader.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Put into the bundle before super runs, so the bundle already holds the current recipe
        // when the presenter's onSaveState gets it.
        outState.putParcelable("RECIPE_EXTRA", recipeMapper.toParcelable(recipe));
        super.onSaveInstanceState(outState);
    }
}
