package com.talnoro.coffeeworld.recipesdata.favorites;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.bus.BusRegistry;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.recipesdata.preferences.PrefsName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Favorites storage based on shared preferences
 */

public class FavoritesStorage implements FavoritesSource {
    /**
     * Holds the favorite ids read once in the constructor; setFavorite keeps it current and writes
     * it back.
     */
    private final SharedPreferences preferences;
    private final Set<String> favoriteIds;

    public FavoritesStorage(@NonNull Context ctx, @NonNull PrefsName prefsName) {
        preferences = ctx.getApplicationContext().getSharedPreferences(prefsName.getPrefsName(), Context.MODE_PRIVATE);
        // A copy: the set that getStringSet returns must not be changed, or putStringSet sees no change.
        favoriteIds = new HashSet<>(preferences.getStringSet("favorites_set", new HashSet<String>()));
    }

    @NonNull
    @Override
    public List<String> getFavoriteIds() {
        // A new list on each call, so callers cannot change the stored set through it.
        return new ArrayList<>(favoriteIds);
    }

    @Override
    public boolean isFavorite(long recipeId) {
        // Ids are kept as decimal strings, so recipe 42 matches the entry "42".
        return favoriteIds.contains(String.valueOf(recipeId));
    }

    /**
     * Writes and notifies only when membership changes; asking for the state the recipe already
     * has does nothing.
     */
    @Override
    public void setFavorite(@NonNull Recipe recipe, boolean isFavorite) {
        boolean doSave = false;
        String id = String.valueOf(recipe.getId());
        if (!isFavorite && favoriteIds.contains(id)) {
            doSave = favoriteIds.remove(id);
        } else if (isFavorite && !favoriteIds.contains(id)) {
            doSave = favoriteIds.add(id);
        }

        if (doSave) {
            // The file also holds the database version, so only this key is written.
            preferences.edit()
                    .putStringSet("favorites_set", favoriteIds)
                    .apply();
        }

        // Posted after the in-memory set changes, so a listener calling isFavorite already sees
        // the new state.
        if (doSave) {
            // notify listeners with a wrapped copy of the changed recipe
            BusRegistry.getStateBus()
                    .post(FavoriteItems.toFavorite(recipe, isFavorite));
        }
    }
}
