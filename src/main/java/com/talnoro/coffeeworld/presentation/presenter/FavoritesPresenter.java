package com.talnoro.coffeeworld.presentation.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.commands.Command;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.recipesdata.favorites.FavoriteItems;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Lists recipes for categoryId; FavoriteItems.isNoId chooses between category ordering and favorite
 * ordering.
 */
public class FavoritesPresenter extends SubscribingPresenter<List<Recipe>> {
    private final long categoryId;
    private final Command<Long, Observable<Recipe>> command;
    /**
     * Chosen once in the constructor; categoryId is final, so the choice never changes.
     */
    private final Func2<Recipe, Recipe, Integer> comparator;

    public FavoritesPresenter(@NonNull Context context, long categoryId) {
        super(context);
        this.categoryId = categoryId;
        this.command = app.getCommands().findByCategory();
        // Ascending category id, compared explicitly so that large long values cannot overflow as a
        // subtraction would.
        Func2<Recipe, Recipe, Integer> categoryComparator = (first, second) -> {
            if (first.getCategoryId() < second.getCategoryId()) {
                return -1;
            }
            if (first.getCategoryId() > second.getCategoryId()) {
                return 1;
            }
            return 0;

        };
        // Only the favorite flag matters here: favorites come first, and two favorites or two
        // non-favorites compare equal.
        Func2<Recipe, Recipe, Integer> favComparator = (first, second) -> {
            boolean firstIsFavorite = first.isFavorite();
            boolean secondIsFavorite = second.isFavorite();
            if (firstIsFavorite && !secondIsFavorite) {
                return -1;
            }
            if (!firstIsFavorite && secondIsFavorite) {
                return 1;
            }
            return 0;
        };
        // Without an id the recipes are sorted by category, otherwise favorites come first.
        comparator = FavoriteItems.isNoId(this.categoryId) ? categoryComparator : favComparator;
    }

    @Override
    Subscription createSubscription() {
        return command.execute(categoryId)
                .onBackpressureBuffer(-1L == categoryId ? 1500 : 150)
                .subscribeOn(Schedulers.computation())
                .toSortedList(comparator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onResult(result));
    }
}
