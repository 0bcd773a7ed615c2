package com.talnoro.coffeeworld.presentation.utils.units;

import com.talnoro.coffeeworld.model.Recipe;

/**
 * Read-only view of a recipe with converted ingredients and preparation; other getters delegate to
 * the wrapped recipe.
 */
final class LocalizedRecipe implements Recipe {
  final UnitLocalizer formatter;

  final Recipe recipe;
  final String localizedName;
  final String localizedDescription;

  LocalizedRecipe(UnitLocalizer formatter, Recipe recipe, String localizedName, String localizedDescription) {
    this.formatter = formatter;
    this.recipe = recipe;
    this.localizedName = localizedName;
    this.localizedDescription = localizedDescription;
  }

  @Override
  public String getTitle() {
    return recipe.getTitle();
  }

  @Override
  public String getSummary() {
    return recipe.getSummary();
  }

  /**
   * Holds the converted getIngredients text, not the title.
   */
  @Override
  public String getIngredients() {
    return localizedName;
  }

  @Override
  public String getPreparation() {
    // Holds the converted getPreparation text, which has only temperatures changed.
    return localizedDescription;
  }

  @Override
  public long getId() {
    return recipe.getId();
  }

  @Override
  public long getCategoryId() {
    return recipe.getCategoryId();
  }

  @Override
  public long getImageId() {
    return recipe.getImageId();
  }

  @Override
  public long getThumbId() {
    return recipe.getThumbId();
  }

  @Override
  public boolean isFavorite() {
    return recipe.isFavorite();
  }
}
