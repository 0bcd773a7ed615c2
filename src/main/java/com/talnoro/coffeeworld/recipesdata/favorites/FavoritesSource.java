/*
 * Reads and changes the set of favorite recipes, whose ids are handed out as strings rather than
 * longs.
 */
package com.talnoro.coffeeworld.recipesdata.favorites;

import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.model.Recipe;

import java.util.List;

/**
 * Source for favorites
 */

public interface FavoritesSource {

    @NonNull
    List<String> getFavoriteIds();

    boolean isFavorite(long recipeId);

    void setFavorite(@NonNull Recipe recipe, boolean isFavorite);
}
