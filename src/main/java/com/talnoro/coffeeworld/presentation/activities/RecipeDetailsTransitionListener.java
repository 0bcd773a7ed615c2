/*
 * Runs when the details screen's enter transition finishes. It unregisters itself, tints the tab
 * indicator with the status bar color, and pops in the favorite button. It then shows any bitmap
 * held in pendingBitmap. It shares transitionPending and pendingBitmap with the activity: the flag
 * is cleared here, and a held bitmap is shown and then dropped.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.transition.Transition;
import android.view.View;
import android.view.animation.OvershootInterpolator;

final class RecipeDetailsTransitionListener implements Transition.TransitionListener {

    final RecipeDetailsActivityV21 activity;


    RecipeDetailsTransitionListener(RecipeDetailsActivityV21 activity) {
        this.activity = activity;
    }


    @Override
    public void onTransitionCancel(Transition transition) {
        /* no-op */
    }


    @Override
    public void onTransitionEnd(Transition transition) {
        // Removing itself first keeps this from running again if the same enter transition fires
        // later.
        activity.getWindow().getEnterTransition().removeListener(this);
        // From now on a full-size bitmap is shown as it arrives.
        activity.transitionPending = false;
        activity.tabs.setSelectedTabIndicatorColor(activity.statusBarColor);
        activity.favoriteButton.setVisibility(View.VISIBLE);
        // Scale starts at 0, so after a 150 ms delay the button grows over 300 ms, overshoots past
        // full size, then settles at 1.
        activity.favoriteButton.setScaleX(0f);
        activity.favoriteButton.setScaleY(0f);
        activity.favoriteButton.animate()
            .setStartDelay(150)
            .setInterpolator(new OvershootInterpolator())
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300)
            .start();
        if (activity.pendingBitmap != null) {
            RecipeDetailsActivityV21.showDeferredImage(activity, activity.pendingBitmap);
            // Cleared after showing, so the same bitmap is not shown twice and the activity drops
            // its reference.
            activity.pendingBitmap = null;
        }
    }


    @Override
    public void onTransitionPause(Transition transition) {
        /* no-op */
    }


    @Override
    public void onTransitionResume(Transition transition) {
        /* no-op */
    }


    @Override
    public void onTransitionStart(Transition transition) {
        /* no-op */
    }
}
