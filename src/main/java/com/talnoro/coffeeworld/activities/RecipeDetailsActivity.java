/*
 * Shows one recipe under a collapsing toolbar with a header image and a tabbed ViewPager. start
 * picks the Lollipop subclass when available and passes the category, recipe and image ids as
 * extras, which onCreate reads back. onCreate draws the header, then runs two repository streams.
 * One finds the recipe's category and colours the toolbar scrim and tab indicator; the other finds
 * the recipe, stores it, titles the action bar and fills the pager. RecipeDetailsActivityV21
 * extends this class and overrides applyCategoryColor.
 */
package com.talnoro.coffeeworld.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import rx.Subscription;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.entities.interfaces.CategoryEntity;
import com.talnoro.coffeeworld.entities.interfaces.RecipeEntity;
import com.talnoro.coffeeworld.utils.ColorUtils;
import com.talnoro.coffeeworld.utils.ForegroundImageView;
import com.talnoro.coffeeworld.utils.SdkUtils;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class RecipeDetailsActivity extends BaseActivity {

    CollapsingToolbarLayout collapsingToolbar;
    ForegroundImageView recipeImage;
    AppBarLayout appBarLayout;
    TabLayout tabLayout;
    private ViewPager viewPager;

    private long categoryId;
    long recipeId;
    private Subscription subscription;

    /**
     * On Lollipop the shared element is matched by the view's transition name.
     * RecipeDetailsActivityV21 names its header image String.valueOf(recipeId), so the launching
     * view must carry that same name for the image to animate across. The extra keys here must
     * match the ones read in onCreate.
     */
    static void start(final Activity activity, final long categoryId,
                      final long recipeId, final long recipeImageId, final View view) {
        final Intent intent;
        if (SdkUtils.isLollipop()) {
            intent = new Intent(activity, RecipeDetailsActivityV21.class);
        } else {
            intent = new Intent(activity, RecipeDetailsActivity.class);
        }
        intent.putExtra("CATEGORY_ID_EXTRA", categoryId);
        intent.putExtra("RECIPE_ID_EXTRA", recipeId);
        intent.putExtra("RECIPE_IMAGE_ID_EXTRA", recipeImageId);
        if (SdkUtils.isLollipop()) {
            activity.startActivity(intent,
                                   ActivityOptions.makeSceneTransitionAnimation(activity,
                                                                                view,
                                                                                view.getTransitionName()).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * The scrim colour is always applied; animate only decides whether the tab indicator is tinted
     * too. The category's colour key goes through ColorUtils to a colour resource and then to a
     * colour int.
     */
    void applyCategoryColor(final CategoryEntity categoryEntity, final boolean animate) {
        final int colorRes = ColorUtils.getColorRes(this, categoryEntity.getCategory().getColor());
        final int color = ContextCompat.getColor(this, colorRes);
        final ColorDrawable drawable = new ColorDrawable(color);
        collapsingToolbar.setContentScrim(drawable);

        if (animate) {
            tabLayout.setSelectedTabIndicatorColor(color);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recipe_layout);
        setupToolbar(true);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // A missing extra falls back to id 1 for both the category and the recipe.
        categoryId = getIntent().getLongExtra("CATEGORY_ID_EXTRA", 1);
        recipeId = getIntent().getLongExtra("RECIPE_ID_EXTRA", 1);
        recipeImage = (ForegroundImageView) findViewById(R.id.recipe_img);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // The header bitmap comes straight from the repository by the image id extra (default 1)
        // and is requested at the image_height dimension.
        recipeImage.setImageBitmap(repository.getImage(getIntent().getLongExtra("RECIPE_IMAGE_ID_EXTRA",
                                                                                  1L))
                                                 .getBitmap(0,
                                                    getResources().getDimensionPixelSize(R.dimen.image_height)));

        // Only the category whose id equals categoryId passes the filter. This subscription is
        // kept in its own field and released in onDestroy.
        subscription = repository.getCategories()
                               .filter(rec -> ((CategoryEntity) rec).getCategory().getId() == categoryId)
                               .subscribe(ent -> {
                                   applyCategoryColor((CategoryEntity) ent, true);
                               });

        // The recipe is picked by id out of its category's stream and put in the recipe store
        // before the pager adapter is built. setupWithViewPager builds tabs from the pager's
        // adapter, so the adapter is set first.
        loadSubscription = repository.getRecipes(categoryId)
                     .filter(r -> ((RecipeEntity) r).getRecipe().getId() == recipeId)
                     .subscribe(r -> {
                         repository.getRecipeStore().put((RecipeEntity) r);
                         getSupportActionBar().setTitle(((RecipeEntity) r).getTitle());
                         viewPager.setAdapter(new RecipeDetailsAdapter(this, this, (RecipeEntity) r));
                         tabLayout.setupWithViewPager(viewPager);
                     });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }
}
