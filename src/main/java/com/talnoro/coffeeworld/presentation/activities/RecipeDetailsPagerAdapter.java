package com.talnoro.coffeeworld.presentation.activities;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.presentation.utils.view.NestedScrollView;

/**
 * Two fixed pages, ingredients at 0 and preparation at 1. Each page view is inflated once and
 * reused for the adapter's lifetime.
 */
class RecipeDetailsPagerAdapter extends android.support.v4.view.PagerAdapter {

    /**
     * The size 2 must match getCount() and titles; any other position throws
     * ArrayIndexOutOfBoundsException.
     */
    private final NestedScrollView[] pageViews = new NestedScrollView[2];
    private final CharSequence[] titles = new CharSequence[2];
    private Recipe recipe;
    final RecipeDetailsActivity activity;


    RecipeDetailsPagerAdapter(RecipeDetailsActivity activity, Context context, Recipe recipe) {
        this.activity = activity;
        titles[0] = context.getString(R.string.ingridients_title);
        titles[1] = context.getString(R.string.preparation_title);
        this.recipe = recipe;
    }


    /**
     * Does nothing until the page is inflated, and getOrCreatePage fills it then. Child 0 of the
     * scroll view must be a TextView.
     */
    private void updatePage(int position) {
        if (pageViews[position] == null) {
            return;
        }
        TextView textView = (TextView) pageViews[position].getChildAt(0);
        if (position == 0) {
            textView.setText(recipe.getIngredients());
        } else {
            textView.setText(recipe.getPreparation());
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in pageViews, so instantiateItem later adds back the same instance.
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    /**
     * The page is inflated unattached and instantiateItem adds it. Text is refreshed on every call, so a recipe
     * set while the page was detached still appears.
     */
    View getOrCreatePage(int position, ViewPager pager) {
        if (pageViews[position] == null) {
                pageViews[position] = (NestedScrollView) LayoutInflater.from(pager.getContext()).inflate(R.layout.recipe_pager_item_layout, pager, false);
        }
        updatePage(position);
        return pageViews[position];
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager pager = (ViewPager) container;
        View view = getOrCreatePage(position, pager);
        // addView throws if the cached view still has a parent, so destroyItem must have removed it first.
        pager.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * Only pages already inflated are updated; others get the recipe when getOrCreatePage creates
     * them.
     */
    void setRecipe(Recipe value) {
        recipe = value;
        updatePage(0);
        updatePage(1);
    }
}
