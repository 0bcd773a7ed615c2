/*
 * Feeds a RecyclerView grid of Drink cards. getItemViewType sorts each drink into promo, favorite
 * or normal. onCreateViewHolder inflates the matching layout and holder. onBindViewHolder gives
 * each holder its Drink and a background resource from ThemeHelper. The adapter owns its list:
 * setItems replaces the whole contents and refreshes the full grid. Every holder gets the
 * activity, which holders use for click navigation and image loading.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.presentation.utils.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

class CategoriesAdapter extends android.support.v7.widget.RecyclerView.Adapter {

    /**
     * onCreateViewHolder maps each id to its own layout and holder, so the three values must stay distinct.
     */
    private final int typeNormal = 1;
    private final int typeFavorite = 2;
    private final int typePromo = 3;
    /**
     * The list is untyped, but every element must be a Drink, or the casts in getItemViewType and
     * bindItem throw ClassCastException; 10 is only the starting capacity.
     */
    private final List items = new ArrayList<>(10);
    final CategoriesActivity activity;


    CategoriesAdapter(CategoriesActivity activity) {
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Promo wins over selected. A drink that is both promo and selected gets typePromo (3);
        // isPromo false with isSelected true gives typeFavorite (2); both false give typeNormal
        // (1).
        return ((Drink) items.get(position)).isPromo() ? typePromo : ((Drink) items.get(position)).isSelected() ? typeFavorite : typeNormal;
    }


    public void bindItem(CategoryViewHolder holder, int position) {
        Drink drink = (Drink) items.get(position);
        holder.bind(drink, ThemeHelper.getBackgroundResource(drink));
    }


    /**
     * The elements are copied into the adapter's own list, so later changes to the passed list
     * don't show until setItems is called again. The list is cleared before addAll, so a null
     * argument leaves the grid's list empty when addAll throws.
     */
    void setItems(List newItems) {
        items.clear();
        items.addAll(newItems);
        // A full refresh is used because no finer change positions are worked out.
        notifyDataSetChanged();
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (typePromo == viewType) {
            return new CategoryPromoViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_promo_layout, parent, false));
        } else if (typeFavorite == viewType) {
            return new CategoryFavoriteViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_favorite_layout, parent, false));
        } else {
            // Any view type other than 2 or 3 falls back to the normal layout and holder.
            return new CategoryItemViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_layout, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder subclasses.
        bindItem((CategoryViewHolder) viewHolder, position);
    }
}
