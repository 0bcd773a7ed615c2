/*
 * Streams all drinks and passes each one whose id equals categoryId to the callback, one call per
 * match.
 */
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
 * Delivers drinks whose id equals categoryId (from the loadAll command).
 */
public class RecipeByIdPresenter extends SubscribingPresenter<Drink> {
    private final Command<App, Observable<Drink>> command;
    private final long categoryId;

    public RecipeByIdPresenter(@NonNull Context context, long categoryId) {
        super(context);
        this.categoryId = categoryId;
        command = app.getCommands().loadAll();
    }

    @Override
    Subscription createSubscription() {
        // The filter follows observeOn, so the id comparison runs on the main thread; with no
        // match the callback is never called, and several matches give several calls.
        return command.execute(app)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(drink -> (drink.getId() == categoryId))
                .subscribe(result -> callback.onResult(result));
    }
}
