/*
 * Command whose execute takes a Long id and returns the repository's getImage Observable for that
 * id. Input of any other type fails the cast in runWith with ClassCastException.
 */
package com.talnoro.coffeeworld.commands;

import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;

import rx.Observable;

public class FindByIdCommand extends RepositoryCommand {
    public FindByIdCommand(@NonNull RecipesRepository repository) {
        super(repository);
    }

    Observable find(@NonNull RecipesRepository repository, @NonNull Long recipeId) {
        return repository.getImage(recipeId);
    }

    @Override
    Observable runWith(RecipesRepository repository, Object data) {
        return find(repository, (Long)data);
    }
}
