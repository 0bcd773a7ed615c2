/*
 * Transition variant of the recipe list. On a first creation it leaves the up arrow off, ignores
 * back and skips the category header until the shared element enter transition has ended; that
 * transition is a ColorTransition on a view filled with the category colour.
 * RecipesTransitionListener then calls onEnterTransitionEnded. A restored instance skips the
 * transition and shows the list directly, and rows use RecipeTransitionViewHolder.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.presentation.utils.theme.CategoryColors;
import com.talnoro.coffeeworld.presentation.utils.theme.TransitionFactory;
import com.talnoro.coffeeworld.presentation.utils.transition.ColorTransition;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RecipesActivityV21 extends RecipesActivity {

    /**
     * Set in showsHomeOnCreate. While true, the header update and back navigation are
     * suppressed.
     */
    boolean transitionPending;
    View transitionView;
    /**
     * The toolbar, which takes the category colour. RecipesTransitionListener fades it in.
     */
    View headerView;
    /**
     * Cleared by ResetBackgroundAnimatorListener once the header has faded in.
     */
    boolean sharedTransition;

    /**
     * Called by RecipesTransitionListener when the enter transition ends: the header and back
     * navigation work again, and home navigation, held back on a first creation, is turned on.
     */
    void onEnterTransitionEnded() {
        transitionPending = false;
        enableHomeNavigation();
    }

    private void setupTransitions() {
        getWindow().setEnterTransition(null);
        getWindow().setReturnTransition(TransitionFactory.createReturnTransition());
        getWindow().setExitTransition(null);
        getWindow().setReenterTransition(null);
    }

    private void setupSharedElementTransition() {
        // The category name serves both as the colour key and as the transition name that the
        // ColorTransition targets.
        String colorKey = category.getName();
        int colorRes = CategoryColors.getCategoryColorRes(this, colorKey);
        transitionView.setBackgroundResource(colorRes);
        transitionView.setTransitionName(colorKey);
        ColorTransition enter = new ColorTransition(this, colorRes);
        enter.addTarget(transitionView.getTransitionName());
        getWindow().setSharedElementEnterTransition(enter);
        getWindow().setSharedElementReturnTransition(null);
        getWindow().getSharedElementEnterTransition().addListener(new RecipesTransitionListener(this));
    }

    @Override
    protected RecipeViewHolder createViewHolder(View view, View mainContent, android.support.v4.util.LongSparseArray cache) {
        return new RecipeTransitionViewHolder(this, view, mainContent, cache);
    }

    @Override
    protected void loadCategoryHeader() {
        // While the transition is pending, both the load in onCreate and the one from the recipe
        // presenter's callback are skipped.
        if (!transitionPending) {
            super.loadCategoryHeader();
        }
    }

    @Override
    protected boolean showsHomeOnCreate(Bundle savedInstanceState) {
        // Runs inside RecipesActivity.onCreate before setupLayout, so the flag is set before the
        // first loadCategoryHeader; returning false keeps the up arrow off until
        // onEnterTransitionEnded.
        transitionPending = savedInstanceState == null;
        return !transitionPending;
    }

    @Override
    public void onBackPressed() {
        if (!transitionPending) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transitionView = findViewById(R.id.transition_view);
        // Assigned only after super.onCreate, because toolbar is set inside setupToolbar during
        // setupLayout.
        headerView = toolbar;
        setupTransitions();
        if (savedInstanceState == null) {
            setupSharedElementTransition();
        } else {
            // No enter transition runs for a restored instance, so the colour view is hidden and
            // the list shown at once.
            transitionView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
