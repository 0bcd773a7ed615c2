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
 * Lists recipes for recipeId; FavoriteItems.isNoId chooses between position ordering and favorite
 * ordering.
 */
public class FavoritesPresenter extends SubscribingPresenter<List<Recipe>> {
    private final long recipeId;
    private final Command<Long, Observable<Recipe>> repository;
    /**
     * Chosen once in the constructor; recipeId is final, so the choice never changes.
     */
    private final Func2<Recipe, Recipe, Integer> comparator;

    public FavoritesPresenter(@NonNull Context context, long recipeId) {
        super(context);
        this.recipeId = recipeId;
        this.repository = app.getCommands().findByCategory();
        // Ascending position, compared explicitly so that large long values cannot overflow as a
        // subtraction would.
        Func2<Recipe, Recipe, Integer> positionComparator = (first, second) -> {
            if (first.getPosition() < second.getPosition()) {
                return -1;
            }
            if (first.getPosition() > second.getPosition()) {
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
        // Without an id the recipes are sorted by position, otherwise favorites come first.
        comparator = FavoriteItems.isNoId(this.recipeId) ? positionComparator : favComparator;
    }

    @Override
    Subscription createSubscription() {
        return repository.execute(recipeId)
                .onBackpressureBuffer(-1L == recipeId ? 1500 : 150)
                .subscribeOn(Schedulers.computation())
                .toSortedList(comparator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onResult(result));
    }
}
