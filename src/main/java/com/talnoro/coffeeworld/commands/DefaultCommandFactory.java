/*
 * Builds each command on demand over repositories from one RecipesRepositoryProvider. The
 * constructor creates the provider with the version check. It keeps every repository for loading
 * all categories, and the DefaultRecipes repository for the single-repository commands. Every
 * factory method returns a new command instance, so callers never share one.
 */
package com.talnoro.coffeeworld.commands;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.recipesdata.preferences.PrefsName;
import com.talnoro.coffeeworld.recipesdata.dbversion.DbVersionCheck;
import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;
import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepositoryProvider;

import java.util.Collection;

public class DefaultCommandFactory implements CommandFactory {
    private final RecipesRepositoryProvider source;
    /**
     * All repositories from the provider; only LoadAllCommand reads them.
     */
    private final Collection recipes;
    /**
     * Shared by every command except LoadAllCommand, so all lookups, saves and favorite changes go
     * to this one repository.
     */
    private final RecipesRepository repository;

    public DefaultCommandFactory(@NonNull Context context,
                                 @NonNull DbVersionCheck dataVersionCheck) {
        source = new RecipesRepositoryProvider(context, dataVersionCheck);
        recipes = source.getRepositories();
        repository = source.getRepository(PrefsName.DefaultRecipes);
    }

    @Override
    public Command loadAll() {
        return new LoadAllCommand(recipes);
    }

    @Override
    public Command toggleFavorite() {
        return new ToggleFavoriteCommand(repository);
    }


    @Override
    public Command findById() {
        return new FindByIdCommand(repository);
    }

    @Override
    public Command findRecipe() {
        return new FindRecipeCommand(repository);
    }

    @Override
    public Command findByTag() {
        return new FindByTagCommand(repository);
    }

    @Override
    public Command findByCategory() {
        return new FindByCategoryCommand(repository);
    }

    @Override
    public Command save() {
        return new SaveRecipeCommand(repository);
    }
}
