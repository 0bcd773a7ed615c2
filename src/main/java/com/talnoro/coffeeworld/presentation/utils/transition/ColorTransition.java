package com.talnoro.coffeeworld.presentation.utils.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Shared element enter transition of the recipes screen: its colour view moves from the bounds
 * of the tapped category card to its own, filling in with the category colour on the way.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ColorTransition extends ChangeBounds {

    private final int color;

    public ColorTransition(Context context, @ColorRes int colorRes) {
        color = ContextCompat.getColor(context, colorRes);
        setDuration(300);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        Animator bounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (endValues == null) {
            return bounds;
        }
        // From the colour made fully transparent to the colour itself.
        Animator fill = ObjectAnimator.ofArgb(endValues.view, "backgroundColor",
                color & 0x00ffffff, color);
        if (bounds == null) {
            return fill;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(bounds, fill);
        return set;
    }
}
