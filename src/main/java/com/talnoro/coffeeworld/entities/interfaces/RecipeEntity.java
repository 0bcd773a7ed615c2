package com.talnoro.coffeeworld.entities.interfaces;

import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.Recipe;

/**
 * A recipe row of one language, bound to its base recipe (ids of the recipe, its image and thumbnail).
 */
public interface RecipeEntity {

    String getName();

    /** The line shown under the name in the recipe list. */
    String getDescription();

    String getIngridients();

    String getPreparation();

    void setIngridients(String ingridients);

    void setPreparation(String preparation);

    /** The local id of the recipe's category row. */
    long getCategoryId();

    Recipe getRecipe();
}
