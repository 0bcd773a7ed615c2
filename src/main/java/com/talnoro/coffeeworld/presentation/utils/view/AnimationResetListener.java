/*
 * Clears the view's animating flag when the heart scale animation ends, so onDraw stops applying
 * the animated scale.
 */
package com.talnoro.coffeeworld.presentation.utils.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationResetListener extends AnimatorListenerAdapter {

    final FavoriteImageView view;

    AnimationResetListener(FavoriteImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animating = false;
    }
}
