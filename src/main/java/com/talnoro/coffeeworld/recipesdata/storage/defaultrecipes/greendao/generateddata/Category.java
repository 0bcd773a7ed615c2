package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata;

/**
 * Entity mapped to table "CATEGORY": the base category whose id the rows of every language share.
 */
public class Category {

    private Long id;

    public Category(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
