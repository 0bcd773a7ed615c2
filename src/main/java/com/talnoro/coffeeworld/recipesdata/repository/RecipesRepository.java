package com.talnoro.coffeeworld.recipesdata.repository;

import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.model.Recipe;

import java.util.List;

import rx.Observable;

/**
 * Repository for menu items data
 */

public interface RecipesRepository {
    /**
     * Returns all available categories of current repository
     */
    Observable getCategories();

    /**
     * Returns recipe content by id
     */
    Observable getRecipe(long recipeId);

    /**
     * Tries to load image for recipe
     */
    Observable getImage(long imageId);

    /**
     * Tries to load thumbnail for recipe
     */
    Observable getThumb(long recipeId);

    /**
     * Returns recipes in the given category
     */
    Observable getRecipesInCategory(long categoryId);

    /**
     * Returns recipes with the given ids
     */
    Observable getRecipesByIds(List<String> ids);

    /**
     * Returns true if there is data in the current source
     */
    boolean hasData();

    /**
     * Marks recipe as favorite or not
     */
    void setFavorite(@NonNull Recipe recipe, boolean isFavorite);

    /**
     * Saves an image in repository
     */
    void saveImage(@NonNull Picture imageData);

}
