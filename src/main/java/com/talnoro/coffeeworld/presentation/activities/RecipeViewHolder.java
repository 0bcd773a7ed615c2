/*
 * Binds one row of the recipe list, with or without a category header, and opens recipe details on
 * tap. The Recipe travels from bind to onClick through the row's tag. The header text and
 * background come from a LongSparseArray of Pairs keyed by category id, which the caller passes
 * in. headerView is null when the root layout has no header view, and that is what tells header
 * rows from plain rows in bind.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.presentation.utils.theme.ThemeHelper;
import com.talnoro.coffeeworld.presentation.utils.view.FavoriteImageView;

class RecipeViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder implements View.OnClickListener {

    final View row;
    final FavoriteImageView thumbImage;
    final TextView nameView;
    final TextView descriptionView;
    final RecipesActivity activity;
    private final TextView headerView;
    /**
     * Each entry must be a Pair whose first is a CharSequence and second is a Drawable, or the
     * casts in bind throw.
     */
    private final android.support.v4.util.LongSparseArray headerCache;


    /**
     * root becomes itemView and is the only view searched for the header. The name, description
     * and thumbnail are searched for in row, which also takes the clicks.
     */
    RecipeViewHolder(RecipesActivity activity, View root, View row, android.support.v4.util.LongSparseArray cache) {
        super(root);
        this.activity = activity;
        this.row = row;
        thumbImage = (FavoriteImageView) this.row.findViewById(R.id.thumb_image);
        nameView = (TextView) this.row.findViewById(R.id.name);
        descriptionView = (TextView) this.row.findViewById(R.id.description);
        this.row.setOnClickListener(this);
        // The background is taken from the activity's category once, when the holder is created,
        // not on each bind.
        this.row.setBackgroundResource(ThemeHelper.getBackgroundResource(activity.category));
        headerView = (TextView) root.findViewById(R.id.header);
        headerCache = cache;
    }


    void bind(Recipe recipe) {
        // Tag value 2 marks a row built with a header, 1 a plain row.
        itemView.setTag(R.id.recipe_list_item_type, headerView != null ? 2 : 1);
        row.setTag(recipe);
        nameView.setText(recipe.getTitle());
        descriptionView.setText(recipe.getSummary());
        // For a selected category the favorite icon is not touched here.
        if (!activity.category.isSelected()) {
            thumbImage.setFavoriteIconVisible(recipe.isFavorite());
        }
        activity.app.getImageCache().display(recipe, thumbImage);
        // The header is filled only when the root has one and the category is selected. The cache
        // entry for the recipe's category id holds the text in first and the drawable in second.
        if (headerView != null && activity.category.isSelected()) {
            // An entry must exist for every category id shown in a header row; a missing one gives
            // a null pair and a NullPointerException on the next line.
            android.support.v4.util.Pair pair = (android.support.v4.util.Pair) headerCache.get(recipe.getCategoryId());
            headerView.setText((CharSequence) pair.first);
            // Left padding is read before setBackground, because a drawable with its own padding
            // can replace the view's padding. It is then set again, with the other sides set to 0.
            int startPadding = headerView.getPaddingLeft();
            headerView.setBackground((Drawable) pair.second);
            headerView.setPadding(startPadding, 0, 0, 0);
        }
    }


    @Override
    public void onClick(View v) {
        Recipe recipe = (Recipe) v.getTag();
        RecipeDetailsActivity.start(activity, activity.category, recipe);
    }
}
