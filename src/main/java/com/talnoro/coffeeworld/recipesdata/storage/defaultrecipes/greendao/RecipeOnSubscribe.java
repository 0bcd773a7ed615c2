/*
 * Emits the single recipe that queryRecipe returns for the stored id, then completes. Unlike the
 * list helpers, it does no table preload.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.model.Recipe;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscriber for loading full recipe data
 */

final class RecipeOnSubscribe implements Observable.OnSubscribe<Recipe> {

    final GreenDaoRecipes repository;
    final long recipeId;

    RecipeOnSubscribe(GreenDaoRecipes repo, long recipeId) {
        repository = repo;
        this.recipeId = recipeId;
    }

    @Override
    public void call(Subscriber<? super Recipe> data) {
        data.onNext(repository.queryRecipe(recipeId));
        data.onCompleted();
    }
}
