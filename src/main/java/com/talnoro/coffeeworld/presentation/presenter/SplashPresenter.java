package com.talnoro.coffeeworld.presentation.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talnoro.coffeeworld.App;
import com.talnoro.coffeeworld.commands.Command;
import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.presentation.utils.image.ImageDisplay;
import com.talnoro.coffeeworld.recipesdata.favorites.FavoriteItems;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Prefetches drink thumbnails and signals the callback once the splash delay ends; the delay is
 * carried across recreation through saved state.
 */
public class SplashPresenter extends UseCasePresenter<Void> {
    private final ImageDisplay tracker;
    private Command<App, Observable<Drink>> command;
    private long startTime;
    private long remainingDelay;

    public SplashPresenter(@NonNull Context context, @Nullable Bundle savedInstanceState) {
        super(context);
        if (savedInstanceState == null) {
            startTime = System.currentTimeMillis();
            // On first creation the full splash delay is 2000 ms.
            remainingDelay = 2000L;
        } else {
            // Only the part of the splash delay not yet shown remains.
            long passedTime = savedInstanceState.getLong("passed_time");
            // Counted from the first creation, so a further recreation saves the whole time passed.
            startTime = System.currentTimeMillis() - passedTime;
            // If more than 2000 ms have passed, remainingDelay stays 0 and setCallback fires at
            // once.
            if (2000L >= passedTime) {
                remainingDelay = 2000L - passedTime;
            }
        }
        tracker = app.getImageCache();
    }

    @Override
    Subscription createSubscription() {
        // Runs at most once: a non-null command marks it as started, and with a zero delay
        // setCallback has already answered.
        if (command != null || remainingDelay <= 0L) {
            return null;
        }

        command = app.getCommands().loadAll();
        return command.execute(app)
                .subscribeOn(Schedulers.computation())
                .filter(result -> !FavoriteItems.isNoId(result.getId()))
                .doOnNext(recipe -> tracker.prefetch(recipe.getThumbnailUrl()))
                .toList()
                .delay(remainingDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // The null check is needed because onDestroy may clear the callback
                            // before the delay ends.
                            if (callback != null) callback.onResult(null);
                        }
                );
    }

    /**
     * Empty, so the splash work keeps running across onStop.
     */
    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        super.onStop();
        super.onDestroy();
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Time elapsed since startTime, read back in the constructor to shorten the delay; for
        // example, 1200 ms passed leaves 800.
        outState.putLong("passed_time", System.currentTimeMillis() - startTime);
    }

    @Override
    public void onStart() {
        // Skips the enabled and destroyed checks of the base onStart. The subscription is kept, so
        // that onDestroy ends it.
        if (subscription == null) {
            subscription = createSubscription();
        }
    }

    @Override
    public void setCallback(@NonNull Callback<Void> callback) {
        super.setCallback(callback);
        // A zero delay means the splash has already finished, so the callback fires immediately.
        if (0L == remainingDelay) {
            callback.onResult(null);
        }
    }
}
