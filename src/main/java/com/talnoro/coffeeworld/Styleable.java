package com.talnoro.coffeeworld;

import com.coffeeworld.talnoro.coffeeworld.R;

/**
 * Attribute arrays of the app's own views (res/values/attrs.xml), with the index of each
 * attribute in its array. obtainStyledAttributes needs each array in ascending id order.
 */
public final class Styleable {

    public static final int[] FavoriteImageView = {
            R.attr.favoriteIconVisible, R.attr.heartColor, R.attr.heartOutlineColor, R.attr.heartOutlineVisible
    };
    public static final int FavoriteImageView_favoriteIconVisible = 0;
    public static final int FavoriteImageView_heartColor = 1;
    public static final int FavoriteImageView_heartOutlineColor = 2;
    public static final int FavoriteImageView_heartOutlineVisible = 3;

    public static final int[] FavoriteView = {
            R.attr.heartColor, R.attr.heartOutlineColor, R.attr.heartOutlineVisible
    };
    public static final int FavoriteView_heartColor = 0;
    public static final int FavoriteView_heartOutlineColor = 1;
    public static final int FavoriteView_heartOutlineVisible = 2;

    private Styleable() {
    }
}
