/*
 * Base for the presenters: holds the callback, the enabled and destroyed flags, and the current
 * subscription. onStart replaces that subscription with a fresh one from createSubscription when
 * enabled and not destroyed; onStop and onDestroy end it, and setEnabled reruns onStart when the
 * flag changes.
 */
package com.talnoro.coffeeworld.presentation.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.App;

import rx.Subscription;

abstract class UseCasePresenter<T> implements Lifecycle {

    protected final App app;
    protected Callback<T> callback;
    protected boolean active;
    private boolean enabled;
    private boolean destroyed;
    /**
     * Package-private so subclasses in this package can set it; at most one is kept, and a
     * replaced one is unsubscribed first.
     */
    Subscription subscription;

    UseCasePresenter(@NonNull Context context) {
        // Cast to App, so the context's application must be an App, or a ClassCastException
        // follows.
        app = (App) context.getApplicationContext();
        enabled = true;
    }

    @Override
    public void onDestroy() {
        // After this, onStart never creates a subscription again, and a running one ends.
        destroyed = true;
        callback = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
    }

    @Override
    public void onStart() {
        // Recomputed on every start; for example, enabled true and destroyed false give active
        // true, and both true give false.
        active = enabled && !destroyed;
        // A running subscription ends first, so only the one created here delivers.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (active) {
            subscription = createSubscription();
        }
    }

    /**
     * Called by onStart when active; returns the subscription that later lifecycle calls end.
     */
    abstract Subscription createSubscription();

    @Override
    public void onStop() {
        active = false;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only a change triggers onStart: disabling ends the subscription without a new one, and
        // enabling starts one.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            onStart();
        }
    }

    public void setCallback(@NonNull Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public String toString() {
        return "UseCasePresenter{ " +
                " mCallback=" + callback +
                ", mIsActive=" + active +
                ", mEnabled=" + enabled +
                ", mDestroyed=" + destroyed +
                ", mSubscription=" + subscription +
                '}';
    }

}
