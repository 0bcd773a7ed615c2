package com.talnoro.coffeeworld.util;

import android.os.Build;

/**
 * What the platform the app runs on can do.
 */
public final class RuntimeFlags {

    private RuntimeFlags() {
    }

    /**
     * Lollipop (API 21) and later: ripples, elevation and CardView without compat padding.
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Activity and shared element transitions, which also arrived with Lollipop; the screens start
     * their V21 classes only then.
     */
    public static boolean supportsTransitions() {
        return isLollipopOrLater();
    }

    /**
     * KitKat (API 19) and later, where a decode may reuse a bitmap of another size (inBitmap) as
     * long as it is large enough; only then is a cached bitmap worth keeping for reuse.
     */
    public static boolean current() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
