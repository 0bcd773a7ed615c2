/*
 * Loads all drinks and delivers them as one list sorted for display: pinned drinks first, then
 * selected ones, then ascending id. The base class reruns the load on each start and state bus
 * event.
 */
package com.talnoro.coffeeworld.presentation.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.App;
import com.talnoro.coffeeworld.commands.Command;
import com.talnoro.coffeeworld.model.Drink;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecipeListPresenter extends SubscribingPresenter<List<Drink>> {
    private final Command<App, Observable<Drink>> command;

    public RecipeListPresenter(@NonNull Context context) {
        super(context);
        command = app.getCommands().loadAll();
    }


    @Override
    Subscription createSubscription() {
        // toSortedList follows observeOn, so sorting runs on the main thread and the list arrives
        // there once the load completes.
        return command.execute(app)
                .onBackpressureBuffer(10L)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .toSortedList((left, right) -> {
                    // Example: A (id 5, pinned), B (id 2, selected) and C (id 1) sort as A, B, C;
                    // two unpinned, unselected drinks fall back to id order.
                    if (left.isPinned() && !right.isPinned()) {
                        return -1;
                    }
                    if (!left.isPinned() && right.isPinned()) {
                        return 1;
                    }
                    if (left.isSelected() && !right.isSelected()) {
                        return -1;
                    }
                    if (!left.isSelected() && right.isSelected()) {
                        return 1;
                    }
                    if (left.getId() < right.getId()) {
                        return -1;
                    }
                    if (left.getId() > right.getId()) {
                        return 1;
                    }
                    return 0;
                })
                .subscribe(result -> callback.onResult(result));
    }
}
