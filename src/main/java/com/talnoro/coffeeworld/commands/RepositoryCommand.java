/*
 * Base for commands bound to one repository: the final build hands that repository and the execute
 * input to runWith, so each subclass only maps its input to a repository call.
 */
package com.talnoro.coffeeworld.commands;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;

import rx.Observable;
import rx.Scheduler;

abstract class RepositoryCommand extends BaseCommand {
    abstract Observable runWith(RecipesRepository repository, Object data);

    RepositoryCommand(@NonNull RecipesRepository repository) {
        // Passes no schedulers, so the Observable from runWith is returned exactly as built.
        this(repository, null, null);
    }

    RepositoryCommand(@NonNull RecipesRepository repository,
                      @Nullable Scheduler subscribeOn,
                      @Nullable Scheduler observeOn) {
        super(subscribeOn, observeOn);
        this.repository = repository;
    }

    @Override
    final Observable build(Object data) {
        return runWith(repository, data);
    }

    private final RecipesRepository repository;
}
