/*
 * Runs when the list's slide-in ends and hides the activity's transitionView on phones only; on
 * tablets a separate fade animation hides it instead.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.talnoro.coffeeworld.App;

final class HideForegroundAnimatorListener extends AnimatorListenerAdapter {

    final RecipesTransitionListener outer;


    HideForegroundAnimatorListener(RecipesTransitionListener outer) {
        this.outer = outer;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        if (!App.isTablet()) {
            outer.activity.transitionView.setVisibility(View.GONE);
        }
    }
}
