package com.talnoro.coffeeworld.presentation.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.App;
import com.talnoro.coffeeworld.commands.Command;
import com.talnoro.coffeeworld.model.Drink;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Delivers drinks whose id equals recipeId; the field named repository holds the loadAll command.
 */
public class RecipeByIdPresenter extends SubscribingPresenter<Drink> {
    private final Command<App, Observable<Drink>> repository;
    private final long recipeId;

    public RecipeByIdPresenter(@NonNull Context context, long recipeId) {
        super(context);
        this.recipeId = recipeId;
        repository = app.getCommands().loadAll();
    }

    @Override
    Subscription createSubscription() {
        // Each matching Drink goes to the callback on its own; no ordering is applied.
        return repository.execute(app)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(drink -> (drink.getId() == recipeId))
                .subscribe(result -> callback.onResult(result));
    }
}
