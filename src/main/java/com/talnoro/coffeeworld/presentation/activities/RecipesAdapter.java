/*
 * Holds the recipe rows of a category list and decides for each row whether it carries a section
 * header. Rows come from setItems; header labels and drawables, keyed by category id, come from
 * addHeaders into one sparse array that every view holder receives. Holder creation is delegated
 * to the activity so the transition variant can supply its own holder.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.presentation.utils.theme.CategoryColors;
import com.talnoro.coffeeworld.recipesdata.favorites.FavoriteItems;

import java.util.ArrayList;
import java.util.List;

class RecipesAdapter extends android.support.v7.widget.RecyclerView.Adapter {

    private final Context context;
    /**
     * Untyped list of Recipe; every read casts its element to Recipe.
     */
    private final List items = new ArrayList<>(150);
    /**
     * Maps a category id to a pair of category label and header drawable; the same instance goes
     * to every holder, so addHeaders changes what they read.
     */
    private final android.support.v4.util.LongSparseArray headers = new android.support.v4.util.LongSparseArray(150);
    final RecipesActivity activity;
    private final Drink category;

    RecipesAdapter(RecipesActivity activity, Context context, @android.support.annotation.NonNull Drink category) {
        this.activity = activity;
        this.context = context;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 1 is a plain item, 2 an item with a section header above it.
    @Override
    public int getItemViewType(int position) {
        Recipe recipe;
        Recipe previous;

        if (position > 0) {
            previous = (Recipe) items.get(position - 1);
        } else {
            previous = null;
        }
        recipe = (Recipe) items.get(position);
        // For the no-id listing, a header starts each run of equal category ids: ids 3,3,5 give
        // 2,1,2. Otherwise the first non-favorite after a favorite gets it: F,F,N,N gives 1,1,2,1.
        if (FavoriteItems.isNoId(activity.categoryId)) {
            return (previous == null || recipe.getCategoryId() != previous.getCategoryId()) ?
                    2 : 1;
        } else {
            return (recipe.isFavorite() || previous == null || !previous.isFavorite()) ?
                    1 : 2;
        }
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecipeViewHolder) holder, position);
    }

    public void bindViewHolder(RecipeViewHolder holder, int position) {
        holder.bind((Recipe) items.get(position));
    }

    /**
     * Replaces all headers, then rebinds every row so that holders show the new labels.
     */
    void addHeaders(List<Drink> categories) {
        headers.clear();
        for (Drink category : categories) {
            headers.put(category.getId(), new android.support.v4.util.Pair(category.getCategory(),
                    android.support.v4.content.ContextCompat.getDrawable(context, CategoryColors.getCategoryHeaderRes(category))));
        }
        notifyDataSetChanged();
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root;
        // A type 1 row has no header, so its root is the content; a type 2 row wraps the content
        // in a header layout, and its inner main_content view is passed as the content.
        if (1 == viewType) {
            root = inflater.inflate(R.layout.recipe_list_item_layout, parent, false);
            content = root;
        } else {
            root = inflater.inflate(R.layout.recipe_list_item_with_header_layout, parent, false);
            content = root.findViewById(R.id.main_content);
        }
        return activity.createViewHolder(root, content, headers);
    }

    void setItems(List<Recipe> recipes) {
        // Replaces the list wholesale; view types are computed again from the new order when rows
        // rebind.
        items.clear();
        items.addAll(recipes);
        notifyDataSetChanged();
    }
}
