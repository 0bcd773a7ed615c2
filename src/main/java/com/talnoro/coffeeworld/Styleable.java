package com.talnoro.coffeeworld;

import com.coffeeworld.talnoro.coffeeworld.R;

/**
 * Attribute arrays of the app's own views (res/values/attrs.xml), in the order whose indexes the
 * views read. obtainStyledAttributes needs each array in ascending id order.
 */
public final class Styleable {

    public static final int[] FavoriteImageView = {
            R.attr.favoriteIconVisible, R.attr.heartColor, R.attr.heartOutlineColor, R.attr.heartOutlineVisible
    };

    public static final int[] FavoriteView = {
            R.attr.heartColor, R.attr.heartOutlineColor, R.attr.heartOutlineVisible
    };

    private Styleable() {
    }
}
