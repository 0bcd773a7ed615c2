/*
 * Lollipop variant of the recipe list whose entry is a shared-element animation of a coloured view
 * driven by CategoryTransition. On a fresh start it skips category setup and ignores back presses,
 * and it sets only a return window transition. When restored from saved state, it hides the
 * transition view, shows the list and otherwise behaves like the base screen.
 */
package com.talnoro.coffeeworld.activities;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.utils.CategoryTransition;
import com.talnoro.coffeeworld.utils.ColorUtils;
import com.talnoro.coffeeworld.utils.TransitionFactory;

@TargetApi(21)
public class RecipesActivityV21 extends RecipesActivity {

    boolean isFreshStart;
    View transitionView;

    /**
     * Only the return transition is set. Enter, exit and reenter are cleared, so no window
     * animation runs besides the shared element.
     */
    private void setupWindowTransitions() {
        getWindow().setEnterTransition(null);
        getWindow().setReturnTransition(TransitionFactory.createReturnTransition());
        getWindow().setExitTransition(null);
        getWindow().setReenterTransition(null);
    }

    private void setupSharedElementTransition() {
        // The colour key sent by RecipesActivity.start sets the view's background and becomes its
        // transition name, which must match the launching view's name. The shared return
        // transition is nulled, so backing out does not morph the view back.
        final String colorResourceKey = getIntent().getStringExtra("CATEGORY_COLOR_EXTRA");
        final int colorRes = ColorUtils.getColorRes(this, colorResourceKey);
        transitionView.setBackgroundResource(colorRes);
        transitionView.setTransitionName(colorResourceKey);
        final CategoryTransition sharedElementEnterTransition = new CategoryTransition(this, colorRes);
        sharedElementEnterTransition.addTarget(transitionView.getTransitionName());
        getWindow().setSharedElementEnterTransition(sharedElementEnterTransition);
        getWindow().setSharedElementReturnTransition(null);
        getWindow().getSharedElementEnterTransition().addListener(new SharedTransitionListener(this));
    }

    @Override
    protected RecipeViewHolder createViewHolder(final ViewGroup viewGroup, final int spacing,
                                                final Drawable loadingPlaceHolder, final Drawable errorPlaceholder) {
        return new RecipeViewHolderV21(this, LayoutInflater.from(viewGroup.getContext())
                                                                 .inflate(R.layout.recipe_list_item_layout,
                                                                          viewGroup,
                                                                          false),
                                       spacing,
                                       loadingPlaceHolder,
                                       errorPlaceholder);
    }

    @Override
    protected void setupCategory() {
        // On a fresh start the title and colours are not applied here.
        if (!isFreshStart) {
            super.setupCategory();
        }
    }

    @Override
    protected boolean shouldPostpone(final Bundle savedInstanceState) {
        // This is called from the base onCreate before the repository streams start, so
        // isFreshStart is set before setupCategory can run. Example: on a first launch the bundle
        // is null, so isFreshStart is true and this returns false; after a rotation it returns
        // true.
        isFreshStart = null == savedInstanceState;
        return !isFreshStart;
    }

    @Override
    public void onBackPressed() {
        // While isFreshStart is true, back presses do nothing.
        if (!isFreshStart) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transitionView = findViewById(R.id.transition_view);
        setupWindowTransitions();
        if (null == savedInstanceState) {
            setupSharedElementTransition();
        } else {
            transitionView.setVisibility(View.GONE);
            recipesList.setVisibility(View.VISIBLE);
        }
    }
}
