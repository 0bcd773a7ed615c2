/*
 * Hides the activity's transitionView when its animation ends, whatever the device;
 * RecipesTransitionListener attaches it only to the tablet fade-out.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideForegroundOnEndListener extends AnimatorListenerAdapter {

    final RecipesTransitionListener outer;


    HideForegroundOnEndListener(RecipesTransitionListener outer) {
        this.outer = outer;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        outer.activity.transitionView.setVisibility(View.GONE);
    }
}
