/*
 * Looks up the recipes in a category. execute must be given a Long category id, which runWith
 * passes to getRecipesInCategory; input of any other type fails the cast with ClassCastException.
 */
package com.talnoro.coffeeworld.commands;

import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;

import rx.Observable;

public class FindByCategoryCommand extends RepositoryCommand {
    public FindByCategoryCommand(@NonNull RecipesRepository repository) {
        super(repository);
    }

    Observable find(@NonNull RecipesRepository repository, @NonNull Long categoryId) {
        return repository.getRecipesInCategory(categoryId);
    }

    @Override
    Observable runWith(RecipesRepository repository, Object data) {
        return find(repository, (Long)data);
    }
}
