package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata;

import com.talnoro.coffeeworld.model.Drink;

/**
 * Entity mapped to table "CATEGORY_DATA_RU": a category as the grid shows it. getId is the base
 * category id that recipes and favourites are keyed by; getLocalId is this row's own key.
 */
public class CategoryDataRu implements Drink {

    private Long localId;
    private long baseCategoryId;
    /** Not-null value. */
    private String title;
    private String summary;
    /** Not-null value; names the category's colour resources. */
    private String colorKey;
    /** Not-null value; names the category's image. */
    private String imageKey;
    private boolean pinned;
    private boolean promo;

    public CategoryDataRu(Long localId, long baseCategoryId, String title, String summary, String colorKey, String imageKey, boolean pinned, boolean promo) {
        this.localId = localId;
        this.baseCategoryId = baseCategoryId;
        this.title = title;
        this.summary = summary;
        this.colorKey = colorKey;
        this.imageKey = imageKey;
        this.pinned = pinned;
        this.promo = promo;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    /** The base category id. */
    @Override
    public long getId() {
        return baseCategoryId;
    }

    public void setBaseCategoryId(long baseCategoryId) {
        this.baseCategoryId = baseCategoryId;
    }

    /** The title. */
    @Override
    public String getCategory() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /** The colour key. */
    @Override
    public String getName() {
        return colorKey;
    }

    public void setColorKey(String colorKey) {
        this.colorKey = colorKey;
    }

    /** The image key. */
    @Override
    public String getThumbnailUrl() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    /** Only the favourites category is selected. */
    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public boolean isPromo() {
        return promo;
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

}
