package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.RecipeImage;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscriber for image data
 * Prepares data from underlying dao repository
 */

final class ImageOnSubscribe implements Observable.OnSubscribe<RecipeImage> {

    final GreenDaoRecipes repository;
    final long recipeId;

    ImageOnSubscribe(GreenDaoRecipes repo, long recipeId) {
        repository = repo;
        this.recipeId = recipeId;
    }

    @Override
    public void call(Subscriber<? super RecipeImage> data) {
        // Looked up by the id given to getImage.
        final RecipeImage cached = (RecipeImage) repository.daoProvider.getDaoSession()
                .getRecipeImageDao()
                .load(recipeId);

        // The looked-up object goes to detach before it is emitted; exactly one item is always emitted,
        // then completion.
        repository.daoProvider.getDaoSession().getRecipeImageDao().detach(cached);

        data.onNext(cached);
        data.onCompleted();
    }
}
