package com.talnoro.coffeeworld.recipesdata.favorites;

import com.talnoro.coffeeworld.model.Recipe;

/**
 * Favorite recipe wrapper
 */

final class FavoriteRecipe implements Recipe {

    /**
     * Every getter delegates to this recipe except isFavorite, which is fixed at construction and
     * does not follow later changes in favorites storage.
     */
    final Recipe wrapped;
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
    public String getImageUrl() {
        return wrapped.getImageUrl();
    }

    @Override
    public String getDescription() {
        return wrapped.getDescription();
    }

    @Override
    public String getSource() {
        return wrapped.getSource();
    }

    @Override
    public long getId() {
        return wrapped.getId();
    }

    @Override
    public long getPosition() {
        return wrapped.getPosition();
    }

    @Override
    public long getCreatedAt() {
        return wrapped.getCreatedAt();
    }

    @Override
    public long getUpdatedAt() {
        return wrapped.getUpdatedAt();
    }

    /**
     * When a wrapper wraps another wrapper, this outer flag is the one returned.
     */
    @Override
    public boolean isFavorite() {
        return isFavorite;
    }
}
