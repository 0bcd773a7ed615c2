/*
 * Flips a recipe's favorite flag through the repository; execute must be given a Recipe.
 */
package com.talnoro.coffeeworld.commands;

import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;

import rx.Observable;

public class ToggleFavoriteCommand extends RepositoryCommand {
    public ToggleFavoriteCommand(@NonNull RecipesRepository repository) {
        super(repository);
    }

    Observable toggle(@NonNull RecipesRepository repository, @NonNull Recipe categoryItem) {
        // The new value is the negation of the passed Recipe's own isFavorite. It is written while
        // execute runs, before any subscription.
        repository.setFavorite(categoryItem, !categoryItem.isFavorite());
        return Observable.empty();
    }

    @Override
    Observable runWith(RecipesRepository repository, Object data) {
        return toggle(repository, (Recipe) data);
    }
}
