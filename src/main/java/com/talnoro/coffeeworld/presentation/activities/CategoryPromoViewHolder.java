package com.talnoro.coffeeworld.presentation.activities;

import android.view.View;

import com.talnoro.coffeeworld.model.Drink;

/**
 * Binds exactly like a regular item card; only the layout chosen by the adapter differs.
 */
class CategoryPromoViewHolder extends CategoryItemViewHolder {

    final CategoriesActivity activity5;


    CategoryPromoViewHolder(CategoriesActivity activity, View itemView) {
        super(activity, itemView);
        activity5 = activity;
    }


    @Override
    void bind(Drink drink, int cardBgResId) {
        super.bind(drink, cardBgResId);
    }
}
