/*
 * Parcelable creator that rebuilds SavedState from a Parcel through its Parcel constructor and
 * allocates typed arrays for it.
 */
package com.talnoro.coffeeworld.presentation.utils.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<SavedState> {
    @Override
    public SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
