package com.talnoro.coffeeworld.model;

/**
 * getPosition orders recipes when FavoritesPresenter has no id; isFavorite orders them otherwise.
 */
public interface Recipe extends Identifiable {

    String getTitle();

    String getImageUrl();

    String getDescription();

    String getSource();

    long getPosition();

    long getCreatedAt();

    long getUpdatedAt();

    boolean isFavorite();

}
