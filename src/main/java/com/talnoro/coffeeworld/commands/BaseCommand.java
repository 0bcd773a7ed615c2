/*
 * Base for commands: a subclass supplies build, and execute wraps the resulting Observable with
 * the schedulers given at construction.
 */
package com.talnoro.coffeeworld.commands;

import android.support.annotation.Nullable;

import rx.Observable;
import rx.Scheduler;

abstract class BaseCommand implements Command {
    abstract Observable build(Object data);

    @SuppressWarnings("unchecked")
    @Override
    public Observable execute(Object data) {
        // Each scheduler is applied only when it is non-null; with the no-argument constructor
        // both are null and the built Observable is returned unchanged.
        Observable builtEmitting = build(data);
        if (subscribeOn != null) {
            builtEmitting = builtEmitting.subscribeOn(subscribeOn);
        }
        if (observeOn != null) {
            builtEmitting = builtEmitting.observeOn(observeOn);
        }
        return builtEmitting;
    }

    BaseCommand() {
        this(null, null);

    }
    BaseCommand(@Nullable Scheduler subscribeOn,
                @Nullable Scheduler observeOn) {
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    final Scheduler subscribeOn;
    final Scheduler observeOn;
}
