package com.talnoro.coffeeworld.presentation.utils.units;

import com.talnoro.coffeeworld.model.Recipe;

/**
 * Read-only view of a recipe with converted description and source; all other getters delegate to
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
  public String getImageUrl() {
    return recipe.getImageUrl();
  }

  /**
   * Holds the converted getDescription text, not the title.
   */
  @Override
  public String getDescription() {
    return localizedName;
  }

  @Override
  public String getSource() {
    // Holds the converted getSource text, which has only temperatures changed.
    return localizedDescription;
  }

  @Override
  public long getId() {
    return recipe.getId();
  }

  @Override
  public long getPosition() {
    return recipe.getPosition();
  }

  @Override
  public long getCreatedAt() {
    return recipe.getCreatedAt();
  }

  @Override
  public long getUpdatedAt() {
    return recipe.getUpdatedAt();
  }

  @Override
  public boolean isFavorite() {
    return recipe.isFavorite();
  }
}
