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
    private final String imageUrl;
    private final String description;
    private final String source;
    private final long position;
    private final long createdAt;
    private final long updatedAt;
    private final boolean favorite;

    ParcelableRecipe(long id, String title, String imageUrl, String description, String source,
                     long position, long createdAt, long updatedAt, boolean favorite) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.source = source;
        this.position = position;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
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
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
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
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(source);
        dest.writeLong(position);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeInt(favorite ? 1 : 0);
    }
}
