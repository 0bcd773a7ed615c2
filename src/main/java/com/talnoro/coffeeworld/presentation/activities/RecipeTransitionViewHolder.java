/*
 * Recipe row holder for the transition screens: before binding it names each thumbnail after its
 * recipe id, and it runs the parent click handling 100 ms after the tap instead of at once.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.talnoro.coffeeworld.model.Recipe;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class RecipeTransitionViewHolder extends RecipeViewHolder {

    RecipeTransitionViewHolder(RecipesActivityV21 activity, View root, View mainContent, android.support.v4.util.LongSparseArray headersCache) {
        super(activity, root, mainContent, headersCache);
    }

    @Override
    void bind(Recipe recipe) {
        thumbImage.setTransitionName(String.valueOf(recipe.getId()));
        super.bind(recipe);
    }

    @Override
    public void onClick(View v) {
        v.postDelayed(() -> super.onClick(v), 100L);
    }
}
