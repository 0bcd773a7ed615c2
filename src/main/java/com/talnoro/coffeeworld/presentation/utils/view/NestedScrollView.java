package com.talnoro.coffeeworld.presentation.utils.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical scroll view of a recipe page, which scrolls along with the collapsing toolbar. It
 * reports itself to accessibility services as a ScrollView that scrolls by pages, tells a
 * ScrollChangeListener of scroll changes, and keeps its scroll position in its saved state.
 */
public class NestedScrollView extends android.support.v4.widget.NestedScrollView {

    private ScrollChangeListener scrollChangeListener;

    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setAccessibilityDelegate(this, new NestedScrollViewAccessibilityDelegate());
    }

    /**
     * How far the content can scroll: the child's height beyond the space inside the padding, 0
     * when it fits or there is no child.
     */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        return Math.max(0, child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.scrollPosition = getScrollY();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        scrollTo(getScrollX(), savedState.scrollPosition);
    }
}
