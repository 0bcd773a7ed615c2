/*
 * Maps each storage key to the shared preferences file name that FavoritesStorage opens for it.
 */
package com.talnoro.coffeeworld.recipesdata.preferences;

/**
 * Accessible repositories storage files and types
 */

public enum PrefsName {
    DefaultRecipes("coffee_main_prefs");

    private String prefsName;

    PrefsName(String name) {
        prefsName = name;
    }

    public String getPrefsName() {
        return prefsName;
    }
}
