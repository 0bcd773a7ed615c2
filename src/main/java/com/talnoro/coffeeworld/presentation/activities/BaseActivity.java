/*
 * Builds the shared screen frame: a base layout with a toolbar, the subclass layout inflated into
 * its content area, and the toolbar installed as the action bar, with an optional up arrow.
 * Subclasses call setupLayout from onCreate in place of super.onCreate, since it runs the parent
 * onCreate that creates the presenter.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.coffeeworld.talnoro.coffeeworld.R;

public abstract class BaseActivity extends PresenterActivity {

    Toolbar toolbar;

    protected void setupLayout(Bundle savedInstanceState, @LayoutRes int layout, boolean needHome) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_layout);
        final LinearLayout content = (LinearLayout) findViewById(R.id.content_with_toolbar);
        LayoutInflater.from(this).inflate(layout, content, true);
        setupToolbar(needHome);
    }

    /**
     * Must run after setupToolbar has installed the toolbar as the action bar, so that
     * getSupportActionBar refers to it.
     */
    void enableHomeNavigation() {
        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    void setupToolbar(boolean needHome) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ViewCompat.setElevation(toolbar, getResources().getDimensionPixelSize(R.dimen.elevation));
        if (needHome) {
            enableHomeNavigation();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so a subclass override of back, such as one
        // that ignores it during a transition, also governs the arrow.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
