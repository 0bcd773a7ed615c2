package com.talnoro.coffeeworld.presentation.utils.theme;

import android.support.annotation.DrawableRes;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Drink;

/**
 * Drawables chosen by category.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    /**
     * The touch feedback of a category's card and of its recipe rows: the drawable named by the
     * colour key and "_background", 0 (no background) when there is none.
     */
    @DrawableRes
    public static int getBackgroundResource(Drink category) {
        return CategoryColors.resourceByName(R.drawable.class, category.getName() + "_background");
    }
}
