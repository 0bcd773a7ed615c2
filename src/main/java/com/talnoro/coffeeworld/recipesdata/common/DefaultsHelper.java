/*
 * Holds a static default value and a helper that returns the given drink unchanged, which
 * CategoriesOnSubscribe applies to each category it emits.
 */
package com.talnoro.coffeeworld.recipesdata.common;

import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.model.Drink;

/**
 * Utility for set defaults on data
 */

public class DefaultsHelper {

    static long defaultValue = 7;

    public static Drink asItem(@NonNull Drink raw) {
        return raw;
    }
}
