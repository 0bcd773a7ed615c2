/*
 * Base holder for all category cards shown here. The constructor finds the shared child views
 * once. bind stamps a card with its drink, background and title. onClick opens the recipe list for
 * the drink stored in the tag. The Drink travels from bind to onClick through the foreground
 * view's tag, so a card must be bound before its click can work. Each subclass shown calls
 * super.bind before filling its own views.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.util.RegexUtils;
import com.talnoro.coffeeworld.util.RuntimeFlags;
import com.talnoro.coffeeworld.model.Drink;

abstract class CategoryViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder implements View.OnClickListener {

    private final View card;
    final Resources resources;
    final View contentView;
    final ImageView imageView;
    final TextView titleView;
    final View foregroundView;
    final CategoriesActivity activity;


    CategoryViewHolder(CategoriesActivity activity, View card) {
        super(card);
        this.activity = activity;
        resources = card.getResources();
        this.card = card;
        // Before Lollipop the root is cast to CardView, so every category layout needs a CardView
        // root or this throws ClassCastException.
        if (!RuntimeFlags.isLollipopOrLater()) {
            ((CardView) this.card).setPreventCornerOverlap(false);
        }
        contentView = this.card.findViewById(R.id.category_content);
        imageView = (ImageView) contentView.findViewById(R.id.image);
        titleView = (TextView) contentView.findViewById(R.id.title);
        foregroundView = this.card.findViewById(R.id.foregraund_view);
        // Clicks are caught by the foreground overlay, not the card, so onClick's view is that
        // overlay and its tag holds the Drink.
        foregroundView.setOnClickListener(this);
    }


    void bind(Drink drink, int cardBgResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The drink's name becomes the shared-element transition name of the overlay that is
            // passed to RecipesActivity.start on click.
            foregroundView.setTransitionName(drink.getName());
        }
        foregroundView.setTag(drink);
        foregroundView.setBackgroundResource(cardBgResId);
        titleView.setText(RegexUtils.replaceLast(drink.getCategory(), " ", "\n"));
    }


    @Override
    public void onClick(View v) {
        if (RuntimeFlags.isLollipopOrLater()) {
            // The clicked overlay loses its background here, and only bind sets it again, so it
            // stays cleared until the card is rebound.
            v.setBackground(null);
        }
        RecipesActivity.start(activity, v, (Drink) v.getTag());
    }
}
