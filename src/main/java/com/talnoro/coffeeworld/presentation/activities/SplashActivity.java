/*
 * Startup screen that shows a splash layout while a SplashPresenter, given the saved state, does
 * its work; its result opens the categories screen and finishes the splash.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.os.Bundle;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.presentation.presenter.Callback;
import com.talnoro.coffeeworld.presentation.presenter.SplashPresenter;

public class SplashActivity extends PresenterActivity implements Callback {

    @Override
    public void onResult(Object data) {
        navigateToCategories((Void) data);
    }

    public void navigateToCategories(Void none) {
        // A result that arrives after the splash has begun finishing does not open the categories
        // screen.
        if (isFinishing()) {
            return;
        }
        CategoriesActivity.start(this);
        finish();
    }

    @Override
    @android.support.annotation.NonNull
    protected SplashPresenter createPresenter(Bundle savedInstanceState) {
        SplashPresenter presenter = new SplashPresenter(this, savedInstanceState);
        presenter.setCallback(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);
    }
}
