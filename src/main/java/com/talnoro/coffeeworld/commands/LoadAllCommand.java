/*
 * Joins the categories from every repository into one Observable by concatenation, so repositories
 * emit in collection order and each one starts only after the previous one completes; execute must
 * be given a Context.
 */
package com.talnoro.coffeeworld.commands;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.recipesdata.favorites.FavoriteItems;
import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;

import java.util.Collection;

import rx.Observable;

public class LoadAllCommand extends BaseCommand {
    private final Collection recipes;

    public LoadAllCommand(@NonNull Collection recipes) {
        this.recipes = recipes;
    }

    /**
     * Example: if hasData is false for A and true for B and C, the order is A's categories, then
     * the favorites category, then B's, then C's. hasData is read when execute runs, not on
     * subscription, and an empty collection yields an Observable that only completes.
     */
    Observable loadAll(Context context) {
        Observable categories =  Observable.empty();
        boolean added = false;
        for (RecipesRepository data : (Collection<RecipesRepository>) recipes) {
            // The favorites category goes in once, before the first repository that has data.
            if (!added && data.hasData()) {
                added = true;
                categories = categories.concatWith(
                        Observable.just(FavoriteItems.createCategory(context)));
            }

            categories = categories.concatWith(data.getCategories());
        }

        return categories;
    }

    @Override
    Observable build(Object data) {
        return loadAll((Context) data);
    }
}
