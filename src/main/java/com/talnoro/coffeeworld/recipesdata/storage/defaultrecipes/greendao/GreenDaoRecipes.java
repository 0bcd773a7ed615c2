/*
 * Base for language-specific database repositories. Each public read builds a cold Observable
 * whose OnSubscribe helper calls back into an abstract query method or a DAO on subscription, so
 * no database work happens until a subscriber arrives. The two load flags are shared with those
 * helpers, so each table preload runs only once per instance.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.RecipeImage;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Gets recipes from greendao data
 */

abstract class GreenDaoRecipes implements RecipesRepository {
    /**
     * Set by CategoriesOnSubscribe on its first run and never reset within an instance.
     * recipesLoaded is shared the same way by both recipe-list helpers.
     */
    boolean categoriesLoaded = false;
    boolean recipesLoaded = false;

    final DaoSessionProvider daoProvider;

    GreenDaoRecipes(DaoSessionProvider sessionProvider) {
        daoProvider = sessionProvider;
    }

    @Override
    public Observable getCategories() {
        return Observable.create(new CategoriesOnSubscribe(this));
    }

    abstract ArrayList queryCategories();

    @Override
    public Observable getRecipe(long recipeId) {
        return Observable.create(new RecipeOnSubscribe(this, recipeId));
    }

    abstract Recipe queryRecipe(long recipeId);

    @Override
    public Observable getImage(long recipeId) {
        // The image row is looked up by the given id and mapped to a StoredPicture made from its
        // id and image bytes.
        return Observable.create(new ImageOnSubscribe(this, recipeId))
                .map(image -> new StoredPicture(image.getId(), image.getImage()));
    }

    @Override
    public Observable getThumb(long recipeId) {
        return Observable.create(new ThumbOnSubscribe(this, recipeId))
                .map(thumb -> new StoredPicture(thumb.getId(), thumb.getThumb()));
    }

    @Override
    public Observable getRecipesInCategory(long categoryId) {
        return Observable.create(new RecipesInCategoryOnSubscribe(this, categoryId));
    }

    abstract ArrayList queryRecipesByCategory(long categoryId);

    @Override
    public Observable getRecipesByIds(List<String> ids) {
        return Observable.create(new RecipesByIdsOnSubscribe(this, ids));
    }

    abstract ArrayList queryRecipesByIds(List<String> ids);

    @Override
    public boolean hasData() {
        // Always false here; RecipesRepositoryImpl answers hasData from the favorites source
        // instead.
        return false;
    }

    @Override
    public void setFavorite(@NonNull Recipe recipe, boolean isFavorite) {
        //favorites are not stored here
    }

    @Override
    public void saveImage(@NonNull Picture imageData) {
        final RecipeImage image = new RecipeImage(imageData.getId(), imageData.getBytes());
        // insertOrReplace overwrites an existing row with the same key instead of failing on it.
        daoProvider.getDaoSession()
                .getRecipeImageDao()
                .insertOrReplace(image);
    }
}
