/*
 * Static factories that wrap a recipe with a favorite flag or build the favorites category, plus a
 * check for the -1 id that this category reports.
 */
package com.talnoro.coffeeworld.recipesdata.favorites;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.model.Recipe;

/**
 * Utility class for creating favorite items
 */

public class FavoriteItems {

    public static Recipe toFavorite(@NonNull Recipe raw, boolean isFavorite) {
        return new FavoriteRecipe(raw, isFavorite);
    }

    public static Drink createCategory(@NonNull Context ctx) {
        return new FavoriteCategory(ctx);
    }

    public static boolean isNoId(long id) {
        return -1L == id;
    }
}
