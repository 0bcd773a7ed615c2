/*
 * Adds a state bus subscription to the base presenter, so every bus emission restarts the use case
 * through onStart until onDestroy ends it.
 */
package com.talnoro.coffeeworld.presentation.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.bus.BusRegistry;

import rx.Subscription;

public abstract class SubscribingPresenter<T> extends UseCasePresenter<T> {
    private Subscription stateSubscription;

    public SubscribingPresenter(@NonNull Context context) {
        super(context);
        // Restarts the use case whenever the bus emits a recipe.
        stateSubscription = BusRegistry.getStateBus().toObservable()
                .subscribe(recipe -> onStart());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ended after the base teardown; any restart before this finds destroyed set and creates
        // nothing.
        stateSubscription.unsubscribe();
    }
}
