package com.talnoro.coffeeworld.presentation.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.App;
import com.talnoro.coffeeworld.commands.Command;
import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.recipesdata.favorites.FavoriteItems;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * With no id every drink passes; otherwise only the drink whose id equals recipeId passes.
 */
public class FilteredRecipePresenter extends SubscribingPresenter<List<Drink>> {
    private final long recipeId;
    private final Command<App, Observable<Drink>> repository;
    private final boolean filterFavorites;
    /**
     * A selected left drink ranks first, then a selected right one; otherwise drinks are ordered
     * by ascending id.
     */
    private Func2<Drink, Drink, Integer> comparator = (left, right) -> {
        if (left.isSelected()) {
            return -1;
        }
        if (right.isSelected()) {
            return 1;
        }
        if (left.getId() < right.getId()) {
            return -1;
        }
        if (left.getId() > right.getId()) {
            return 1;
        }
        return 0;
    };

    public FilteredRecipePresenter(@NonNull Context context, long recipeId) {
        super(context);
        this.recipeId = recipeId;
        // Computed once; recipeId is final.
        this.filterFavorites = FavoriteItems.isNoId(recipeId);
        this.repository = app.getCommands().loadAll();
    }

    @Override
    Subscription createSubscription() {
        return repository.execute(app)
                .onBackpressureBuffer(10L)
                .subscribeOn(Schedulers.computation())
                .filter(drink -> (filterFavorites || recipeId == drink.getId()))
                .toSortedList(comparator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onResult(result));
    }
}
