/*
 * Carries a category across an intent or saved state. writeToParcel writes its eight values to a
 * Parcel in a fixed order, and CREATOR reads them back in that same order into a new instance.
 * DrinkMapper builds one from any Drink. Because the class is itself a Drink, the mapper's way
 * back returns the same instance unchanged.
 */
package com.talnoro.coffeeworld.presentation.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnoro.coffeeworld.model.Drink;

/**
 * A category as it travels in an intent or saved state.
 */
public class ParcelableDrink implements Drink, Parcelable {

    public static final Creator<ParcelableDrink> CREATOR = new Creator<ParcelableDrink>() {
        @Override
        public ParcelableDrink createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads follow the order of
            // writeToParcel: the id, four strings, then three flags. Each flag is true for any
            // non-zero int.
            return new ParcelableDrink(in.readLong(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public ParcelableDrink[] newArray(int size) {
            return new ParcelableDrink[size];
        }
    };

    private final long id;
    private final String name;
    private final String summary;
    private final String thumbnailUrl;
    private final String category;
    private final boolean selected;
    private final boolean pinned;
    private final boolean promo;

    /**
     * The constructor is package-private, so only this package's code, such as DrinkMapper, builds
     * one directly.
     */
    ParcelableDrink(long id, String name, String summary, String thumbnailUrl, String category,
                    boolean selected, boolean pinned, boolean promo) {
        this.id = id;
        this.name = name;
        this.summary = summary;
        this.thumbnailUrl = thumbnailUrl;
        this.category = category;
        this.selected = selected;
        this.pinned = pinned;
        this.promo = promo;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    @Override
    public boolean isPromo() {
        return promo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(summary);
        dest.writeString(thumbnailUrl);
        dest.writeString(category);
        // Flags travel as 1 or 0, which matches the != 0 test in createFromParcel. Adding a field
        // or changing the order means changing both methods together.
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(pinned ? 1 : 0);
        dest.writeInt(promo ? 1 : 0);
    }
}
