package com.talnoro.coffeeworld.presentation.utils.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;

/**
 * NestedScrollView's saved state: its scroll position. The state of the scroll view it extends
 * is read back with the app's class loader, which finds the support library's classes.
 */
public class SavedState extends AbsSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

    int scrollPosition;

    SavedState(Parcelable superState) {
        super(superState);
    }

    SavedState(Parcel source) {
        super(source, SavedState.class.getClassLoader());
        scrollPosition = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(scrollPosition);
    }
}
