package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.entities.interfaces.RecipeEntity;
import com.talnoro.coffeeworld.model.Recipe;

/**
 * A recipe row of either language as the screens read it. The row's base recipe is resolved
 * when the row is wrapped, on the thread that queried it.
 */
final class StoredRecipe implements Recipe {

    final RecipeEntity entity;
    final com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.Recipe base;

    StoredRecipe(RecipeEntity entity) {
        this.entity = entity;
        this.base = entity.getRecipe();
    }

    @Override
    public String getTitle() {
        return entity.getName();
    }

    /** The line under the title in the recipe list (the DESCRIPTION column). */
    @Override
    public String getSummary() {
        return entity.getDescription();
    }

    /** The ingredients. */
    @Override
    public String getIngredients() {
        return entity.getIngridients();
    }

    /** The preparation. */
    @Override
    public String getPreparation() {
        return entity.getPreparation();
    }

    /** The base recipe id, shared by the rows of every language. */
    @Override
    public long getId() {
        return base.getId();
    }

    /** The category id of the row (the shipped data gives each category row its base id). */
    @Override
    public long getCategoryId() {
        return entity.getCategoryId();
    }

    /** The id of the recipe's image. */
    @Override
    public long getImageId() {
        return base.getRecipeImageId();
    }

    /** The id of the recipe's thumbnail. */
    @Override
    public long getThumbId() {
        return base.getRecipeThumbId();
    }

    /** RecipesRepositoryImpl wraps each recipe with the stored flag. */
    @Override
    public boolean isFavorite() {
        return false;
    }
}
