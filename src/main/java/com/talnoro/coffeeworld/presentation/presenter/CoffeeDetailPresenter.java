/*
 * Loads one recipe by id, localizes its units on the computation scheduler and hands it to the
 * callback on the main thread; the base class reruns that load on each start and state bus event.
 * A separate event bus subscription keeps the localizer's locale current and is ended in
 * onDestroy.
 */
package com.talnoro.coffeeworld.presentation.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.commands.Command;
import com.talnoro.coffeeworld.bus.BusRegistry;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.presentation.utils.units.UnitLocalizer;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one recipe by id with localized units, and toggles favorites through toggleFavorite.
 */
public class CoffeeDetailPresenter extends SubscribingPresenter<Recipe> {
    private final Command<Long, Observable<Recipe>> command;
    private final Command toggleFavoriteCommand;
    private final Subscription refreshSubscription;
    private final UnitLocalizer localizer;
    private final long recipeId;

    public CoffeeDetailPresenter(@NonNull Context context, long recipeId) {
        super(context);
        this.recipeId = recipeId;
        command = app.getCommands().findByTag();
        toggleFavoriteCommand = app.getCommands().toggleFavorite();
        localizer = new UnitLocalizer();
        // Each event only updates the locale and does not reload; the next load localizes with the
        // new locale.
        refreshSubscription = BusRegistry.getEventBus().toObservable()
                .subscribe(event -> {
                    localizer.updateLocale();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ended after the base teardown, so the locale stops following events once the presenter
        // is destroyed.
        refreshSubscription.unsubscribe();
    }

    public void saveRecipe(Recipe recipe) {
        // Passes the recipe as given to the toggle favorite command; nothing is reloaded here.
        toggleFavoriteCommand.execute(recipe);
    }

    @Override
    Subscription createSubscription() {
        return command.execute(recipeId)
                .map(recipe -> localizer.localize(recipe))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onResult(result));
    }
}
