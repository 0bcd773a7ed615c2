package com.talnoro.coffeeworld.bus;

import android.support.annotation.NonNull;

import rx.Observable;

public final class Bus {
    private final rx.g.a_2 subject = rx.g.a_2.a();

    public static Bus create() {
        return new Bus();
    }

    /**
     * Every posted event goes to the one subject that observable() exposes.
     */
    public final void post(@NonNull Object event) {
        subject.d(event);
    }

    @NonNull
    public final Observable observable() {
        return subject;
    }
}
