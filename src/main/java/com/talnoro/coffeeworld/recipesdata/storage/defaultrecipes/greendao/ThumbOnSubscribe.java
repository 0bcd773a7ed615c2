package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.RecipeThumb;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscriber for image data
 * Prepares data from underlying dao repository
 */

final class ThumbOnSubscribe implements Observable.OnSubscribe<RecipeThumb> {

    final GreenDaoRecipes repository;
    final long recipeId;

    ThumbOnSubscribe(GreenDaoRecipes repo, long recipeId) {
        repository = repo;
        this.recipeId = recipeId;
    }

    @Override
    public void call(Subscriber<? super RecipeThumb> data) {
        // Looked up by the id given to getThumb.
        final RecipeThumb cached = (RecipeThumb) repository.daoProvider.getDaoSession()
                .getRecipeThumbDao()
                .load(recipeId);

        // The looked-up object goes to detach before it is emitted; exactly one item is always emitted,
        // then completion.
        repository.daoProvider.getDaoSession().getRecipeThumbDao().detach(cached);

        data.onNext(cached);
        data.onCompleted();
    }
}
