package com.talnoro.coffeeworld.commands;

import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;

import rx.Observable;

public class FindByTagCommand extends RepositoryCommand {

    public FindByTagCommand(@NonNull RecipesRepository repository) {
        super(repository);
    }

    Observable find(@NonNull RecipesRepository repository, @NonNull Long tagId) {
        return repository.getRecipe(tagId);
    }

    @Override
    Observable runWith(RecipesRepository repository, Object data) {
        return find(repository, (Long) data);
    }
}
