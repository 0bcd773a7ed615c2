package com.talnoro.coffeeworld.model;

/**
 * getCategoryId orders recipes when FavoritesPresenter has no id; isFavorite orders them otherwise.
 */
public interface Recipe extends Identifiable {

    String getTitle();

    String getSummary();

    String getIngredients();

    String getPreparation();

    long getCategoryId();

    long getImageId();

    long getThumbId();

    boolean isFavorite();

}
