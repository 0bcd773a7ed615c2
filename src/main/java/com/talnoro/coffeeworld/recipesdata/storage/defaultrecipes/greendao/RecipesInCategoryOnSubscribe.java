/*
 * On subscription, asks the repository for the rows of one category, emits each one as a
 * StoredRecipe, then completes.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.entities.interfaces.RecipeEntity;
import com.talnoro.coffeeworld.model.Recipe;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscriber for loading recipes in selected category using recipes subscribe
 */

final class RecipesInCategoryOnSubscribe implements Observable.OnSubscribe<Recipe> {

    final long categoryId;
    final GreenDaoRecipes repository;

    RecipesInCategoryOnSubscribe(GreenDaoRecipes repo, long categoryId) {
        repository = repo;
        this.categoryId = categoryId;
    }

    @Override
    public void call(Subscriber<? super Recipe> data) {
        // The flag is shared with RecipesByIdsOnSubscribe, so whichever helper runs first performs
        // the single preload for this repository instance.
        if (!repository.recipesLoaded) {
            //load the recipe table once before the first query
            repository.recipesLoaded = true;
            repository.daoProvider.getDaoSession()
                    .getRecipeDao()
                    .loadAll();
        }

        for (final Object recipe : repository.queryRecipesByCategory(categoryId)) {
            // The query returns untyped rows, which are cast to RecipeEntity here.
            data.onNext(new StoredRecipe((RecipeEntity) recipe));
        }

        data.onCompleted();
    }
}
