package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.entities.interfaces.RecipeEntity;
import com.talnoro.coffeeworld.model.Recipe;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscriber for loading recipes by ids using recipes subscribe
 * Prepares data from underlying dao repository
 */

final class RecipesByIdsOnSubscribe implements Observable.OnSubscribe<Recipe> {
    final List<String> recipeIds;
    final GreenDaoRecipes repository;

    RecipesByIdsOnSubscribe(GreenDaoRecipes repo, List<String> ids) {
        repository = repo;
        recipeIds = ids;
    }

    @Override
    public void call(Subscriber<? super Recipe> data) {
        // recipesLoaded is shared with RecipesInCategoryOnSubscribe, so whichever subscribes first
        // does the load. The flag is set first, so a failure is not retried.
        if (!repository.recipesLoaded) {
            //load the recipe table once before the first query
            repository.recipesLoaded = true;
            repository.daoProvider.getDaoSession()
                    .getRecipeDao()
                    .loadAll();
        }

        // Emits in query order, then completes; an empty result only completes.
        for (final Object recipe : repository.queryRecipesByIds(recipeIds)) {
            data.onNext(new StoredRecipe((RecipeEntity) recipe));
        }

        data.onCompleted();
    }
}
