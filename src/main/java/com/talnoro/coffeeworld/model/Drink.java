/*
 * Read-only view of one drink's display texts, category and three flags.
 */
package com.talnoro.coffeeworld.model;

public interface Drink extends Identifiable {

    String getName();

    String getSummary();

    String getThumbnailUrl();

    String getCategory();

    boolean isSelected();

    boolean isPinned();

    boolean isPromo();

}
