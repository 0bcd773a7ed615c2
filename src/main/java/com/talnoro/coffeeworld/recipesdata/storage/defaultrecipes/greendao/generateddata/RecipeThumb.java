/*
 * Holds one RECIPE_THUMB row: a Long key, which is null until RecipeThumbDao stores the row id
 * after an insert, and the bytes of the nullable THUMB BLOB.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata;

/**
 * Entity mapped to table "RECIPE_THUMB".
 */
public class RecipeThumb {

    private Long id;
    private byte[] thumb;

    public RecipeThumb() {
    }

    public RecipeThumb(Long id, byte[] thumb) {
        this.id = id;
        this.thumb = thumb;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public byte[] getThumb() {
        return thumb;
    }

    public void setThumb(byte[] thumb) {
        this.thumb = thumb;
    }

}
