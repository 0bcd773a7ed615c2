/*
 * Routes every repository call to a delegate for the current language, and swaps that delegate
 * when a language change arrives on the data bus. All delegates share one lazily opened greenDAO
 * session, so switching languages keeps the same database and only clears the session's cached
 * entities. The constructor must fill the factory map before the first switchLanguage call,
 * because that call reads the map.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.talnoro.coffeeworld.bus.BusRegistry;
import com.talnoro.coffeeworld.language.Language;
import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.recipesdata.dbversion.DbVersionCheck;
import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.DaoMaster;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.DaoSession;

import java.util.List;

import rx.Observable;

/**
 * Data provider which move all calls to language-dependent repository under the hood
 */

public class GreenDaoRecipesRepository implements RecipesRepository {
    private final Context context;
    private final DbVersionCheck prefs;
    private ArrayMap repositoriesByLanguage;
    private RecipesRepository repository;
    private DaoSession daoSession;
    private DaoSessionProvider sessionProvider;

    public GreenDaoRecipesRepository(@NonNull Context ctx, @NonNull final DbVersionCheck dbVersionCheck) {
        this.context = ctx;
        this.prefs = dbVersionCheck;

        // The session is opened on first demand, and needsUpgrade is consulted only at that
        // moment, with its answer passed to DaoMaster.
        this.sessionProvider = () -> {
            if (daoSession == null) {
                final boolean forceUpgrade = prefs.needsUpgrade();
                daoSession = new DaoMaster(this.context.getApplicationContext(), forceUpgrade).newSession();
            }
            return daoSession;
        };
        initRepositories();
        switchLanguage(Language.current());
        // Each event on the data bus is cast to Language before it is passed to switchLanguage.
        BusRegistry.getDataBus().toObservable().subscribe((change) -> {
            switchLanguage((Language) change);
        });
    }

    private void switchLanguage(@NonNull Language language) {
        if (null != daoSession) {
            // Clears the entities cached by the session so rows read for the previous language are
            // not served from its identity scope.
            daoSession.clear();
        }

        final RecipesRepositoryFactory factory = (RecipesRepositoryFactory) repositoriesByLanguage.get(language);
        // A fresh delegate starts with both load flags false, so its first queries repeat the
        // table preload. For example, switching to Russian builds a RussianGreenDaoRecipes on the
        // same sessionProvider.
        repository = factory.createRepository(sessionProvider);
    }

    private RecipesRepository getRepository() {
        // Rebuilds the delegate for the current language if none is set.
        if (null == repository) {
            switchLanguage(Language.current());
        }
        return repository;
    }

    private void initRepositories() {
        repositoriesByLanguage = new ArrayMap(Language.values().length);
        // Constructor references fit the factory interface because each language class has a
        // constructor taking a DaoSessionProvider.
        repositoriesByLanguage.put(Language.English, (RecipesRepositoryFactory) EnglishGreenDaoRecipes::new);
        repositoriesByLanguage.put(Language.Russian, (RecipesRepositoryFactory) RussianGreenDaoRecipes::new);
    }

    @Override
    public Observable getCategories() {
        return getRepository().getCategories();
    }

    @Override
    public Observable getRecipe(long recipeId) {
        return getRepository().getRecipe(recipeId);
    }

    @Override
    public Observable getImage(long imageId) {
        return getRepository().getImage(imageId);
    }

    @Override
    public Observable getThumb(long imageId) {
        return getRepository().getThumb(imageId);
    }

    @Override
    public Observable getRecipesInCategory(long categoryId) {
        return getRepository().getRecipesInCategory(categoryId);
    }

    @Override
    public Observable getRecipesByIds(List<String> ids) {
        return getRepository().getRecipesByIds(ids);
    }

    @Override
    public boolean hasData() {
        return getRepository().hasData();
    }

    @Override
    public void setFavorite(@NonNull Recipe recipe, boolean isFavorite) {
        getRepository().setFavorite(recipe, isFavorite);
    }

    @Override
    public void saveImage(@NonNull Picture imageData) {
        getRepository().saveImage(imageData);
    }
}
