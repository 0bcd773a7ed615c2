/*
 * Carries a recipe across an intent or saved state. writeToParcel writes its nine values in a
 * fixed order, and CREATOR reads them back in that order into a new instance. RecipeMapper copies
 * any Recipe into one. Since the class is itself a Recipe, mapping back returns the same object.
 */
package com.talnoro.coffeeworld.presentation.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnoro.coffeeworld.model.Recipe;

/**
 * A recipe as it travels in an intent or saved state.
 */
public class ParcelableRecipe implements Recipe, Parcelable {

    public static final Creator<ParcelableRecipe> CREATOR = new Creator<ParcelableRecipe>() {
        @Override
        public ParcelableRecipe createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads match the writes. They come as
            // the id, title, summary, ingredients and preparation, then three longs for the
            // category, image and thumbnail ids, and last the favourite flag, which is true for
            // any non-zero int.
            return new ParcelableRecipe(in.readLong(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readLong(), in.readLong(), in.readLong(), in.readInt() != 0);
        }

        @Override
        public ParcelableRecipe[] newArray(int size) {
            return new ParcelableRecipe[size];
        }
    };

    private final long id;
    private final String title;
    private final String summary;
    private final String ingredients;
    private final String preparation;
    private final long categoryId;
    private final long imageId;
    private final long thumbId;
    private final boolean favorite;

    /**
     * The constructor is package-private, so only this package's code, such as RecipeMapper,
     * builds one directly.
     */
    ParcelableRecipe(long id, String title, String summary, String ingredients, String preparation,
                     long categoryId, long imageId, long thumbId, boolean favorite) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.ingredients = ingredients;
        this.preparation = preparation;
        this.categoryId = categoryId;
        this.imageId = imageId;
        this.thumbId = thumbId;
        this.favorite = favorite;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public String getIngredients() {
        return ingredients;
    }

    @Override
    public String getPreparation() {
        return preparation;
    }

    @Override
    public long getCategoryId() {
        return categoryId;
    }

    @Override
    public long getImageId() {
        return imageId;
    }

    @Override
    public long getThumbId() {
        return thumbId;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(ingredients);
        dest.writeString(preparation);
        // The three ids are written as longs back to back. Because their types match, swapping any
        // of them here without swapping the reads would silently exchange the category, image and
        // thumbnail ids.
        dest.writeLong(categoryId);
        dest.writeLong(imageId);
        dest.writeLong(thumbId);
        dest.writeInt(favorite ? 1 : 0);
    }
}
