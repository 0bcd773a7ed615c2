package com.talnoro.coffeeworld.presentation.utils.theme;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Fade;
import android.transition.Transition;

import com.coffeeworld.talnoro.coffeeworld.R;

/**
 * Window transitions of the screens, from Lollipop.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class TransitionFactory {

    private static final long DURATION = 300;

    private TransitionFactory() {
    }

    /**
     * A fade of the content; the system bars and the toolbar stay in place.
     */
    private static Transition createFade() {
        Fade fade = new Fade();
        fade.setDuration(DURATION);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        fade.excludeTarget(R.id.toolbar, true);
        return fade;
    }

    public static Transition createEnterTransition() {
        return createFade();
    }

    public static Transition createReturnTransition() {
        return createFade();
    }
}
