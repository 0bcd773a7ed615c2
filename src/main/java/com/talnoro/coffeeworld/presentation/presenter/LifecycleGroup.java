/*
 * Forwards each lifecycle call to a fixed set of members in array order, so one screen can drive
 * several presenters as one.
 */
package com.talnoro.coffeeworld.presentation.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class LifecycleGroup implements Lifecycle {
    private final Lifecycle[] lifecycles;

    /**
     * Members are called in the order given, and none are added later; an empty group ignores
     * every call.
     */
    public LifecycleGroup(@NonNull Lifecycle... lifecycles) {
        this.lifecycles = lifecycles;
    }

    @Override
    public void onDestroy() {
        for (Lifecycle lifecycle : lifecycles) {
            lifecycle.onDestroy();
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        for (Lifecycle lifecycle : lifecycles) {
            // All members write into the same bundle, so their keys must not collide.
            lifecycle.onSaveState(outState);
        }
    }

    @Override
    public void onStart() {
        for (Lifecycle lifecycle : lifecycles) {
            lifecycle.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Lifecycle lifecycle : lifecycles) {
            lifecycle.onStop();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (Lifecycle lifecycle : lifecycles) {
            lifecycle.setEnabled(enabled);
        }
    }
}
