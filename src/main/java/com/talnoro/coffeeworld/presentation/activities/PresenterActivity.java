/*
 * Base activity that owns one presenter per instance: onCreate obtains it from the subclass
 * through createPresenter, and start, stop, state saving and destruction are then forwarded to it.
 * It also holds two shared static mappers that subclasses use to turn model objects into
 * parcelables for intent extras and back.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.os.Bundle;

import com.talnoro.coffeeworld.App;
import com.talnoro.coffeeworld.presentation.presenter.Lifecycle;
import com.talnoro.coffeeworld.presentation.utils.parcel.DrinkMapper;
import com.talnoro.coffeeworld.presentation.utils.parcel.RecipeMapper;

public abstract class PresenterActivity extends android.support.v7.app.AppCompatActivity {

    static DrinkMapper categoryMapper = new DrinkMapper();
    static RecipeMapper recipeMapper = new RecipeMapper();
    protected App app;
    protected Lifecycle presenter;

    @android.support.annotation.NonNull
    protected abstract Lifecycle createPresenter(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
        // Runs after super.onCreate and after app is set, so createPresenter can use both; any
        // fields it reads must be set by the subclass before this runs.
        presenter = createPresenter(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
