/*
 * Loads every drink, keeps either all of them or only the one whose id equals categoryId, and
 * delivers the result as one sorted list. The filter mode is fixed in the constructor, and the
 * comparator puts a selected drink ahead of the other, then orders by ascending id.
 */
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
 * With no id every drink passes; otherwise only the drink whose id equals categoryId passes.
 */
public class FilteredRecipePresenter extends SubscribingPresenter<List<Drink>> {
    private final long categoryId;
    private final Command<App, Observable<Drink>> command;
    private final boolean filterFavorites;
    /**
     * A selected left drink sorts first, else a selected right drink does; otherwise ids are
     * compared without subtraction, so long values cannot overflow. Example: unselected ids 3 and
     * 7 give -1, so 3 comes first.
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

    public FilteredRecipePresenter(@NonNull Context context, long categoryId) {
        super(context);
        this.categoryId = categoryId;
        // Computed once; categoryId is final.
        this.filterFavorites = FavoriteItems.isNoId(categoryId);
        this.command = app.getCommands().loadAll();
    }

    @Override
    Subscription createSubscription() {
        // Filtering and sorting run on the computation scheduler; only the finished list is
        // delivered on the main thread, once per start.
        return command.execute(app)
                .onBackpressureBuffer(10L)
                .subscribeOn(Schedulers.computation())
                .filter(drink -> (filterFavorites || categoryId == drink.getId()))
                .toSortedList(comparator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onResult(result));
    }
}
