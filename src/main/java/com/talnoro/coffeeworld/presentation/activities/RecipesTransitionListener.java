/*
 * When the recipes screen's enter transition ends, it themes the screen for the category, slides
 * the list up from below the visible frame, and fades in the header. While the header fades in,
 * the content area borrows the header's background. Three listeners finish the job:
 * HideForegroundAnimatorListener hides transitionView after the slide on phones, and
 * HideForegroundOnEndListener does so after its fade on tablets. ResetBackgroundAnimatorListener
 * drops the borrowed background and clears sharedTransition when the header fade ends.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.graphics.Rect;
import android.transition.Transition;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.App;
import com.talnoro.coffeeworld.presentation.utils.theme.CategoryColors;

final class RecipesTransitionListener implements Transition.TransitionListener {

    final RecipesActivityV21 activity;


    RecipesTransitionListener(RecipesActivityV21 activity) {
        this.activity = activity;
    }


    @Override
    public void onTransitionCancel(Transition transition) {
        /* no-op */
    }


    @Override
    public void onTransitionEnd(Transition transition) {
        // The title is blanked before the category theme is applied and set to the category name
        // later in this method.
        activity.getSupportActionBar().setTitle("");
        CategoryColors.applyCategoryTheme(activity, activity.category.getName());
        Rect displayFrame = new Rect();
        activity.recyclerView.getWindowVisibleDisplayFrame(displayFrame);
        // Shifting by the frame's bottom starts the list fully off-screen; with a bottom of 1920
        // it starts 1920 px down and animates to 0 over 300 ms.
        activity.recyclerView.setTranslationY(displayFrame.bottom);
        // The list is shown only after being moved off-screen, so it never appears at its final
        // place before sliding.
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.recyclerView.animate()
            .withLayer()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setListener(new HideForegroundAnimatorListener(this))
            .start();
        // On tablets transitionView fades out over 200 ms after 100 ms; on phones it stays until
        // the slide ends.
        if (App.isTablet()) {
            activity.transitionView.animate()
                    .withLayer()
                    .alpha(0f)
                    .setStartDelay(100)
                    .setDuration(200)
                    .setListener(new HideForegroundOnEndListener(this))
                    .start();
        }
        activity.getSupportActionBar().setTitle(activity.category.getCategory());
        activity.onEnterTransitionEnded();
        View contentView = activity.findViewById(R.id.content_with_toolbar);
        // The content area shows the header's background while the header's alpha goes from 0 to
        // 1, so the area behind it is not blank during the fade.
        contentView.setBackground(activity.headerView.getBackground());
        activity.headerView.setAlpha(0f);
        activity.headerView.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(new ResetBackgroundAnimatorListener(this, contentView))
                .start();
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
