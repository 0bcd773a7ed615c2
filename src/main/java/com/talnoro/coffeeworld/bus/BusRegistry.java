/*
 * Holds three process-wide buses, each created once when the class initializes. Each getter
 * returns the same instance every time, so all posters and subscribers share them.
 */
package com.talnoro.coffeeworld.bus;

import android.support.annotation.NonNull;

public final class BusRegistry {
    public static @NonNull Bus getDataBus() {
        return dataBus;
    }

    public static @NonNull Bus getEventBus() {
        return eventBus;
    }

    public static @NonNull Bus getStateBus() {
        return stateBus;
    }

    private static Bus dataBus = Bus.create();
    private static Bus eventBus = Bus.create();
    private static Bus stateBus = Bus.create();
}
