/*
 * Callback receiving a NestedScrollView's new and previous scroll offsets.
 */
package com.talnoro.coffeeworld.presentation.utils.view;

public interface ScrollChangeListener {
    void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
