package com.talnoro.coffeeworld.presentation;

/** TEMPORARY (screens dev only, to be deleted): clears Picasso's singleton after a test. */
public class PicassoReset {
    public static void reset() {
        try {
            java.lang.reflect.Field f = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            f.setAccessible(true);
            f.set(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
