package com.talnoro.coffeeworld.presentation.utils.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical scroll view of a recipe page, which scrolls along with the collapsing toolbar. It
 * reports itself to accessibility services as a ScrollView that scrolls by pages and keeps its
 * scroll position in its saved state.
 */
public class NestedScrollView extends android.support.v4.widget.NestedScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setAccessibilityDelegate(this, new NestedScrollViewAccessibilityDelegate());
    }

    /**
     * How far the content can scroll: the child's height beyond the space inside the padding, 0
     * when it fits.
     */
    public int getScrollRange() {
        View child = getChildAt(0);
        return Math.max(0, child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.scrollPosition = getScrollY();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        scrollTo(getScrollX(), savedState.scrollPosition);
    }
}
