/*
 * Holder for favorite cards; bind only forwards to CategoryViewHolder, so it shows the shared
 * title, background and tag without further views.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.view.View;

import com.talnoro.coffeeworld.model.Drink;

class CategoryFavoriteViewHolder extends CategoryViewHolder {

    CategoryFavoriteViewHolder(CategoriesActivity activity, View itemView) {
        super(activity, itemView);
    }


    @Override
    void bind(Drink drink, int cardBgResId) {
        super.bind(drink, cardBgResId);
    }
}
