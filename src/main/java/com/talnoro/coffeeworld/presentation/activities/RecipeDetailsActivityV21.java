/*
 * Transition variant of the recipe details screen. On a first creation it marks a transition as
 * pending, which keeps category colouring away from the favourite button and tab indicator and
 * holds a wide bitmap back in pendingBitmap. The enter transition listener later shows that bitmap
 * through showDeferredImage. It also names the header image after the recipe id and sets the
 * window's enter and return transitions.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.presentation.utils.theme.CategoryColors;
import com.talnoro.coffeeworld.presentation.utils.theme.TransitionFactory;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RecipeDetailsActivityV21 extends RecipeDetailsActivity {

    Bitmap pendingBitmap;
    int statusBarColor;

    /**
     * True while a first creation waits for its enter transition; RecipeDetailsTransitionListener
     * clears it when the transition ends.
     */
    boolean transitionPending;

    private void setupTransitions() {
        getWindow().setReturnTransition(TransitionFactory.createReturnTransition());
        getWindow().setEnterTransition(TransitionFactory.createEnterTransition());
        getWindow().getEnterTransition().addListener(new RecipeDetailsTransitionListener(this));
    }

    // Lets the enter transition listener show a deferred bitmap without deferring it again.
    static void showDeferredImage(RecipeDetailsActivityV21 activity, Bitmap bitmap) {
        activity.superShowImage(bitmap);
    }

    @Override
    void applyCategoryColor(Drink category, boolean animate) {
        // animate is false while the transition is pending, so only the scrim changes; the status
        // bar scrim takes the category's dark colour either way.
        super.applyCategoryColor(category, !transitionPending);
        int colorRes = CategoryColors.getCategoryColorRes(this, category.getName());
        statusBarColor = android.support.v4.content.ContextCompat.getColor(this, colorRes);
        int darkColorRes = CategoryColors.getCategoryDarkColorRes(this, category.getName());
        collapsingToolbar.setStatusBarScrimColor(android.support.v4.content.ContextCompat.getColor(this, darkColorRes));
    }

    @Override
    void showImage(@android.support.annotation.NonNull Bitmap bitmap) {
        // Example: while a transition is pending, a bitmap narrower than the image height is shown
        // at once and a wider one waits in pendingBitmap; once nothing is pending, every bitmap
        // passes through.
        if (bitmap.getWidth() < imageLoader.getImageHeight() || !transitionPending) {
            super.showImage(bitmap);
        } else {
            pendingBitmap = bitmap;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, whose category colouring and image loading already read it; a
        // restored instance is never treated as pending.
        transitionPending = savedInstanceState == null;
        super.onCreate(savedInstanceState);
        // Matches the thumbnail name that RecipeTransitionViewHolder sets from the same recipe id.
        image.setTransitionName(String.valueOf(recipeId));
        setupTransitions();
    }

    private void superShowImage(Bitmap bitmap) {
        // Calls the parent showImage directly, skipping this class's deferral.
        super.showImage(bitmap);
    }
}
