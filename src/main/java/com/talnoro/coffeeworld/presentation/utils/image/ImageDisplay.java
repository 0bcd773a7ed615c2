/*
 * Contract for putting images into ImageViews: from a URL, from a recipe's thumbnail, or by
 * fetching a URL ahead of display.
 */
package com.talnoro.coffeeworld.presentation.utils.image;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.talnoro.coffeeworld.model.Recipe;

public interface ImageDisplay {
  void displayUrl(@NonNull String url, @NonNull ImageView to);

  void display(@NonNull Recipe recipe, @NonNull ImageView to);

  void prefetch(@NonNull String url);
}
