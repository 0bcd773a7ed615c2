/*
 * On subscription, emits every category of the current language's repository one by one, then
 * completes.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.recipesdata.common.DefaultsHelper;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscriber for loading categories into subscription
 */

final class CategoriesOnSubscribe implements Observable.OnSubscribe<Drink> {

    final GreenDaoRecipes repository;

    CategoriesOnSubscribe(GreenDaoRecipes repo) {
        repository = repo;
    }

    @Override
    public void call(Subscriber<? super Drink> data) {
        final ArrayList categoryData = new ArrayList<>();

        // The flag lives on the repository instance, so this preload runs only on the first
        // subscription. Its result is discarded, and the emitted categories come from
        // queryCategories. A language switch creates a new instance and so runs the preload again.
        if (!repository.categoriesLoaded) {
            //load the category table once before the first query
            repository.categoriesLoaded = true;
            repository.daoProvider.getDaoSession()
                    .getCategoryDao()
                    .loadAll();
        }

        categoryData.addAll(repository.queryCategories());

        for (Object category : categoryData) {
            // DefaultsHelper.asItem passes the drink through unchanged.
            data.onNext(DefaultsHelper.asItem((Drink) category));
        }

        data.onCompleted();
    }
}
