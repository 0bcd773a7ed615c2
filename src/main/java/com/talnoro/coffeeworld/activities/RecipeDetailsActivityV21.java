/*
 * Lollipop variant of the recipe details screen that adds window animations. Content fades in and
 * out over 300 ms, and the header image animates in as a shared element named after the recipe id.
 * The category colour also drives the status bar scrim. Pressing back drops the shared element, so
 * only a plain return transition runs.
 */
package com.talnoro.coffeeworld.activities;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionInflater;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.entities.interfaces.CategoryEntity;
import com.talnoro.coffeeworld.utils.ColorUtils;
import com.talnoro.coffeeworld.utils.TransitionFactory;

@TargetApi(21)
public class RecipeDetailsActivityV21 extends RecipeDetailsActivity {

    private boolean isFirstCreate;
    int categoryColor;

    private void setupFadeTransitions() {
        final Fade fade = new Fade();
        fade.setDuration(300);

        // The system bar backgrounds and the toolbar are excluded, so they stay in place while the
        // rest of the content fades.
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        fade.excludeTarget(R.id.toolbar, true);
        getWindow().setEnterTransition(fade);
        getWindow().setReturnTransition(fade);
    }

    private void setupSharedElementTransition() {
        final Transition sharedElementEnterTransition = TransitionInflater.from(
                this).inflateTransition(R.transition.shared_recipe_image_enter);
        // The transition targets the image's transition name, so onCreate must set that name
        // before this runs.
        sharedElementEnterTransition.addTarget(recipeImage.getTransitionName());
        getWindow().setSharedElementEnterTransition(sharedElementEnterTransition);
        getWindow().getSharedElementEnterTransition().addListener(new TransitionListener(this));
    }

    @Override
    void applyCategoryColor(final CategoryEntity categoryEntity, final boolean animate) {
        // the tab indicator is only coloured here when the activity is recreated
        super.applyCategoryColor(categoryEntity, !isFirstCreate);

        final String categoryColorKey = categoryEntity.getCategory().getColor();
        final int colorRes = ColorUtils.getColorRes(this, categoryEntity.getCategory().getColor());
        // The resolved colour is also kept in categoryColor. The status bar scrim uses the
        // separate status-bar colour resource for the same key.
        categoryColor = ContextCompat.getColor(this, colorRes);
        final int statusBarColorRes = ColorUtils.getStatusBarColorRes(this, categoryColorKey);
        collapsingToolbar.setStatusBarScrimColor(ContextCompat.getColor(this, statusBarColorRes));
    }

    @Override
    public void onBackPressed() {
        // Clearing the transition name and the shared return transition stops the image flying
        // back. The factory return transition replaces the fade.
        recipeImage.setTransitionName(null);
        getWindow().setSharedElementReturnTransition(null);
        getWindow().setReturnTransition(TransitionFactory.createReturnTransition());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // This is set before super.onCreate, since the category subscription created there may
        // call applyCategoryColor, which reads the flag.
        isFirstCreate = null == savedInstanceState;
        super.onCreate(savedInstanceState);
        // The name must match the launching view's transition name. setupSharedElementTransition
        // targets it, so it is set first.
        recipeImage.setTransitionName(String.valueOf(recipeId));
        setupFadeTransitions();
        setupSharedElementTransition();
    }
}
