/*
 * Adds a summary text, a colored stripe and a remote thumbnail to the shared card binding. The
 * extra views are looked up once, inside the contentView that the base constructor has already
 * set.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.view.View;
import android.widget.TextView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Drink;

class CategoryItemViewHolder extends CategoryViewHolder {

    private final TextView descriptionView;
    private final View coloredLine;


    CategoryItemViewHolder(CategoriesActivity activity, View itemView) {
        super(activity, itemView);
        descriptionView = (TextView) contentView.findViewById(R.id.description);
        coloredLine = contentView.findViewById(R.id.colored_line);
    }


    @Override
    void bind(Drink drink, int cardBgResId) {
        super.bind(drink, cardBgResId);
        descriptionView.setText(drink.getSummary());
        // The color is looked up at runtime by the drink's name; if no color has that name,
        // getIdentifier returns 0, and the stripe's background is removed.
        coloredLine.setBackgroundResource(resources.getIdentifier(drink.getName(), "color", activity.getPackageName()));
        // The thumbnail goes into the base class's imageView through the app-wide image cache.
        activity.app.getImageCache().displayUrl(drink.getThumbnailUrl(), imageView);
    }
}
