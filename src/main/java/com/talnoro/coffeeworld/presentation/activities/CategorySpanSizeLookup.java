package com.talnoro.coffeeworld.presentation.activities;

import android.support.v7.widget.ax;

final class CategorySpanSizeLookup extends ax {

    final CategoriesActivity activity;


    CategorySpanSizeLookup(CategoriesActivity activity) {
        this.activity = activity;
    }


    @Override
    public int a(int position) {
        // With categoryCount 0 every position returns 1.
        return position < activity.categoryCount ? activity.layoutManager.gl() : 1;
    }
}
