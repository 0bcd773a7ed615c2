/*
 * Wraps a recipe and passes every getter through to it, except isFavorite, which returns the flag
 * fixed at construction.
 */
package com.talnoro.coffeeworld.recipesdata.favorites;

import com.talnoro.coffeeworld.model.Recipe;

/**
 * Favorite recipe wrapper
 */

final class FavoriteRecipe implements Recipe {

    final Recipe wrapped;
    /**
     * The flag is captured once, so the wrapper does not follow later changes in the favorites
     * storage. FavoritesStorage posts a fresh wrapper whenever a flag actually changes.
     */
    final boolean isFavorite;

    FavoriteRecipe(Recipe raw, boolean isFavorite) {
        this.wrapped = raw;
        this.isFavorite = isFavorite;
    }

    @Override
    public String getTitle() {
        return wrapped.getTitle();
    }

    @Override
    public String getSummary() {
        return wrapped.getSummary();
    }

    @Override
    public String getIngredients() {
        return wrapped.getIngredients();
    }

    @Override
    public String getPreparation() {
        return wrapped.getPreparation();
    }

    @Override
    public long getId() {
        return wrapped.getId();
    }

    @Override
    public long getCategoryId() {
        return wrapped.getCategoryId();
    }

    @Override
    public long getImageId() {
        return wrapped.getImageId();
    }

    @Override
    public long getThumbId() {
        return wrapped.getThumbId();
    }

    @Override
    public boolean isFavorite() {
        return isFavorite;
    }
}
