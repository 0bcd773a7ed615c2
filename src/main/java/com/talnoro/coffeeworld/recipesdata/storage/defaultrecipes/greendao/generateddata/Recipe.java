/*
 * Holds one row of the RECIPE table: a key that may be null, plus two plain long ids kept for the
 * recipe's image and thumbnail rows.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata;

/**
 * Entity mapped to table "RECIPE": the base recipe that the rows of every language share.
 */
public class Recipe {

    /**
     * Boxed, so null stands for no key yet.
     */
    private Long id;
    /**
     * Plain long values, so neither can be null; an unset one is 0.
     */
    private long recipeImageId;
    private long recipeThumbId;

    public Recipe(Long id, long recipeImageId, long recipeThumbId) {
        this.id = id;
        this.recipeImageId = recipeImageId;
        this.recipeThumbId = recipeThumbId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRecipeImageId() {
        return recipeImageId;
    }

    public void setRecipeImageId(long recipeImageId) {
        this.recipeImageId = recipeImageId;
    }

    public long getRecipeThumbId() {
        return recipeThumbId;
    }

    public void setRecipeThumbId(long recipeThumbId) {
        this.recipeThumbId = recipeThumbId;
    }

}
