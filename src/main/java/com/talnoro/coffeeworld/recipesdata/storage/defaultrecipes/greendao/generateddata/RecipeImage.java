/*
 * Holds one RECIPE_IMAGE row: a Long key, which is null until RecipeImageDao writes back the row
 * id after an insert, and the bytes of the nullable IMAGE BLOB.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata;

/**
 * Entity mapped to table "RECIPE_IMAGE".
 */
public class RecipeImage {

    private Long id;
    private byte[] image;

    public RecipeImage() {
    }

    public RecipeImage(Long id, byte[] image) {
        this.id = id;
        this.image = image;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

}
