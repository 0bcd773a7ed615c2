package com.talnoro.coffeeworld.presentation.utils.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.util.RuntimeFlags;

/**
 * A category's colours are resources named by its colour key (Drink.getName()): the colour is
 * named exactly by the key, its dark variant by the key and "_dark".
 */
public final class CategoryColors {

    private CategoryColors() {
    }

    /**
     * The resource of the given type named exactly name, or 0 when there is none. For callers
     * that have no Context at hand.
     */
    static int resourceByName(Class<?> type, String name) {
        try {
            return type.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }

    @ColorInt
    public static int getCategoryColor(Context context, Drink category) {
        return ContextCompat.getColor(context, getCategoryColorRes(context, category.getName()));
    }

    /**
     * 0 when no colour has that name.
     */
    @ColorRes
    public static int getCategoryColorRes(Context context, String colorKey) {
        return context.getResources().getIdentifier(colorKey, "color", context.getPackageName());
    }

    @ColorRes
    public static int getCategoryDarkColorRes(Context context, String colorKey) {
        return context.getResources().getIdentifier(colorKey + "_dark", "color", context.getPackageName());
    }

    /**
     * The background of a category's section header in the favourites list: its colour, which
     * ContextCompat.getDrawable turns into a ColorDrawable.
     */
    @ColorRes
    public static int getCategoryHeaderRes(Drink category) {
        return resourceByName(R.color.class, category.getName());
    }

    /**
     * Paints the action bar in the category colour and, from Lollipop, the status bar in its dark
     * variant.
     */
    public static void applyCategoryTheme(AppCompatActivity activity, String colorKey) {
        activity.getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(activity, getCategoryColorRes(activity, colorKey))));
        if (RuntimeFlags.isLollipopOrLater()) {
            activity.getWindow().setStatusBarColor(
                    ContextCompat.getColor(activity, getCategoryDarkColorRes(activity, colorKey)));
        }
    }
}
