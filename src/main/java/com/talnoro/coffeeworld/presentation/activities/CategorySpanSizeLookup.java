package com.talnoro.coffeeworld.presentation.activities;

import android.support.v7.widget.GridLayoutManager;

final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CategoriesActivity activity;


    CategorySpanSizeLookup(CategoriesActivity activity) {
        this.activity = activity;
    }


    @Override
    public int getSpanSize(int position) {
        // With categoryCount 0 every position returns 1.
        return position < activity.categoryCount ? activity.layoutManager.getSpanCount() : 1;
    }
}
