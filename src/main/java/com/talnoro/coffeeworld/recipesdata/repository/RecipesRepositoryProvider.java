/*
 * Builds and holds the repositories keyed by storage name. The default storage pairs the
 * language-switching database repository with favorites kept in the preferences file of the same
 * name.
 */
package com.talnoro.coffeeworld.recipesdata.repository;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.talnoro.coffeeworld.recipesdata.preferences.PrefsName;
import com.talnoro.coffeeworld.recipesdata.dbversion.DbVersionCheck;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.GreenDaoRecipesRepository;
import com.talnoro.coffeeworld.recipesdata.favorites.FavoritesStorage;

import java.util.Collection;

/**
 * Holds all installed repositories
 */

public class RecipesRepositoryProvider {
    private final ArrayMap repositories;

    public RecipesRepositoryProvider(@NonNull Context context, @NonNull DbVersionCheck dbVersionCheck) {
        //register repositories
        repositories = new ArrayMap(PrefsName.values().length);

        repositories.put(PrefsName.DefaultRecipes,
                new RecipesRepositoryImpl(new GreenDaoRecipesRepository(context, dbVersionCheck),
                        new FavoritesStorage(context, PrefsName.DefaultRecipes)));
    }

    /**
     * Returns collection of all installed repositories
     */
    public Collection<RecipesRepository> getRepositories() {
        return repositories.values();
    }

    /**
     * Returns repository for the given storage
     */
    public RecipesRepository getRepository(@NonNull PrefsName prefsName) {
        // ArrayMap returns null for a name that was not registered in the constructor, and the
        // cast then passes that null through.
        return (RecipesRepository) repositories.get(prefsName);
    }
}
