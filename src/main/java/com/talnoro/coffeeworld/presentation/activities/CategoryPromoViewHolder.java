/*
 * Holder for promo cards: inherits the summary, stripe and thumbnail binding, and its bind
 * override adds nothing.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.view.View;

import com.talnoro.coffeeworld.model.Drink;

class CategoryPromoViewHolder extends CategoryItemViewHolder {

    CategoryPromoViewHolder(CategoriesActivity activity, View itemView) {
        super(activity, itemView);
    }


    @Override
    void bind(Drink drink, int cardBgResId) {
        super.bind(drink, cardBgResId);
    }
}
