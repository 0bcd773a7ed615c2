/*
 * Decorates a data repository with favorite state: data calls go to the wrapped repository, and
 * each emitted recipe is wrapped with a flag looked up in the favorites source. A request for the
 * favorites category id is answered from the saved favorite ids instead, and favorite changes go
 * only to the favorites source.
 */
package com.talnoro.coffeeworld.recipesdata.repository;

import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.recipesdata.favorites.FavoriteItems;
import com.talnoro.coffeeworld.recipesdata.favorites.FavoritesSource;

import java.util.List;

import rx.Observable;

/**
 * Recipes repository uses favorites repository source to determine which recipe is favorite
 */

class RecipesRepositoryImpl implements RecipesRepository {
    private final RecipesRepository remoteRepository;
    private final FavoritesSource favoritesRepository;

    RecipesRepositoryImpl(@NonNull RecipesRepository remote, @NonNull FavoritesSource favorites) {
        remoteRepository = remote;
        favoritesRepository = favorites;
    }

    @Override
    public Observable getCategories() {
        return remoteRepository.getCategories();
    }

    @Override
    public Observable getRecipe(long recipeId) {
        // The lookup runs for each item as it is emitted, so it reflects the favorites set at the
        // time the recipe arrives, not when the Observable was built.
        return remoteRepository.getRecipe(recipeId)
                .map((recipe) -> FavoriteItems.toFavorite((Recipe) recipe,
                        favoritesRepository.isFavorite(((Recipe) recipe).getId())));
    }

    @Override
    public Observable getImage(long imageId) {
        return remoteRepository.getImage(imageId);
    }

    @Override
    public Observable getThumb(long imageId) {
        return remoteRepository.getThumb(imageId);
    }

    @Override
    public Observable getRecipesInCategory(long categoryId) {
        // -1 is the id of the favorites category
        if (-1L == categoryId) {
            // Turns the stored favorite ids, for example "4" and "9", into a by-ids query whose
            // results are all flagged as favorite.
            return getRecipesByIds(favoritesRepository.getFavoriteIds());
        }

        return remoteRepository.getRecipesInCategory(categoryId)
                .map(recipe -> FavoriteItems.toFavorite((Recipe) recipe,
                        favoritesRepository.isFavorite(((Recipe) recipe).getId())));
    }

    @Override
    public Observable getRecipesByIds(List<String> ids) {
        // Every recipe returned here is wrapped with true, without consulting the favorites
        // source.
        return remoteRepository.getRecipesByIds(ids)
                .map(recipe -> FavoriteItems.toFavorite((Recipe) recipe, true));
    }

    @Override
    public boolean hasData() {
        // Reports data only when at least one favorite id is saved; the wrapped repository is not
        // asked.
        return favoritesRepository.getFavoriteIds().size() > 0;
    }

    @Override
    public void setFavorite(@NonNull Recipe recipe, boolean isFavorite) {
        favoritesRepository.setFavorite(recipe, isFavorite);
    }

    @Override
    public void saveImage(@NonNull Picture imageData) {
        remoteRepository.saveImage(imageData);
    }
}
