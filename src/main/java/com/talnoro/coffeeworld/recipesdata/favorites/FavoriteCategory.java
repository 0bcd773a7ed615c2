/*
 * Describes a fixed favorites pseudo-category that is always selected and never pinned or
 * promoted, with a localized category name, so favorites can be listed next to the stored
 * categories.
 */
package com.talnoro.coffeeworld.recipesdata.favorites;

import android.content.Context;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Drink;

final class FavoriteCategory implements Drink {

    final Context context;

    FavoriteCategory(Context ctx) {
        context = ctx;
    }

    @Override
    public String getName() {
        return "favorites_color";
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public long getId() {
        // -1 is the id that FavoriteItems.isNoId recognizes and that RecipesRepositoryImpl answers
        // from the saved favorite ids.
        return -1L;
    }

    @Override
    public String getThumbnailUrl() {
        return "favorites_image";
    }

    @Override
    public String getCategory() {
        // Needs the context given at construction to resolve the localized string.
        return context.getString(R.string.favorites_category_name);
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public boolean isPromo() {
        return false;
    }
}
