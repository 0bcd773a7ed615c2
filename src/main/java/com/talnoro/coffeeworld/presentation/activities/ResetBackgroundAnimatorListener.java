/*
 * Runs when the header fade ends. It removes the header background that was copied onto the
 * content view and clears the activity's sharedTransition flag, undoing what
 * RecipesTransitionListener set up.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ResetBackgroundAnimatorListener extends AnimatorListenerAdapter {

    final View contentView;
    final RecipesTransitionListener outer;


    ResetBackgroundAnimatorListener(RecipesTransitionListener outer, View contentView) {
        this.outer = outer;
        this.contentView = contentView;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        contentView.setBackground(null);
        outer.activity.sharedTransition = false;
    }
}
