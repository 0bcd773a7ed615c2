package com.talnoro.coffeeworld.bus;

import android.support.annotation.NonNull;

import rx.Observable;

public final class Bus {
    private final rx.subjects.PublishSubject subject = rx.subjects.PublishSubject.create();

    public static Bus create() {
        return new Bus();
    }

    /**
     * Every posted event goes to the one subject that toObservable() exposes.
     */
    public final void post(@NonNull Object event) {
        subject.onNext(event);
    }

    @NonNull
    public final Observable toObservable() {
        return subject;
    }
}
