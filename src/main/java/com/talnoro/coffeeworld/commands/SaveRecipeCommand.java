/*
 * Saves a Picture through the repository's saveImage; execute must be given a Picture.
 */
package com.talnoro.coffeeworld.commands;

import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;

import rx.Observable;

public class SaveRecipeCommand extends RepositoryCommand {
    public SaveRecipeCommand(@NonNull RecipesRepository repository) {
        super(repository);
    }

    Observable save(@NonNull RecipesRepository repository, @NonNull Picture picture) {
        // The save runs while execute builds the Observable, before any subscription. The returned
        // Observable carries no result and only completes.
        repository.saveImage(picture);
        return Observable.empty();
    }

    @Override
    Observable runWith(RecipesRepository repository, Object data) {
        return this.save(repository, (Picture) data);
    }
}
