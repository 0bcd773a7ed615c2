/*
 * Makes the first activity.pinnedCount positions span the layout manager's full row and gives
 * every other position one column.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.support.v7.widget.GridLayoutManager;

final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CategoriesActivity activity;


    CategorySpanSizeLookup(CategoriesActivity activity) {
        this.activity = activity;
    }


    @Override
    public int getSpanSize(int position) {
        // With pinnedCount 0 every position returns 1.
        return position < activity.pinnedCount ? activity.layoutManager.getSpanCount() : 1;
    }
}
