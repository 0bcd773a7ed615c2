package com.talnoro.coffeeworld.presentation.utils.parcel;

import com.talnoro.coffeeworld.model.Recipe;

/**
 * Copies a recipe into a ParcelableRecipe and back.
 */
public class RecipeMapper {

    public ParcelableRecipe toParcelable(Recipe recipe) {
        return new ParcelableRecipe(recipe.getId(), recipe.getTitle(), recipe.getSummary(), recipe.getIngredients(),
                recipe.getPreparation(), recipe.getCategoryId(), recipe.getImageId(), recipe.getThumbId(),
                recipe.isFavorite());
    }

    /**
     * The parcelled copy is itself a Recipe.
     */
    public Recipe fromParcelable(ParcelableRecipe parcelable) {
        return parcelable;
    }
}
