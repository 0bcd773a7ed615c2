/*
 * Accessibility support for NestedScrollView. It reports the host as a ScrollView, publishes its
 * scroll position and range, and performs scroll-backward and scroll-forward actions by one
 * viewport height. Each method casts the host, so the delegate works only on a NestedScrollView.
 */
package com.talnoro.coffeeworld.presentation.utils.view;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        final NestedScrollView nsvHost = (NestedScrollView) host;
        event.setClassName(ScrollView.class.getName());
        final AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
        // Scrollable only when the content extends past the viewport, that is, when the scroll
        // range is positive.
        record.setScrollable(nsvHost.getScrollRange() > 0);
        record.setScrollX(nsvHost.getScrollX());
        record.setScrollY(nsvHost.getScrollY());
        record.setMaxScrollX(nsvHost.getScrollX());
        record.setMaxScrollY(nsvHost.getScrollRange());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        final NestedScrollView nsvHost = (NestedScrollView) host;
        info.setClassName(ScrollView.class.getName());
        // A disabled host keeps the class name but offers no scroll actions.
        if (!nsvHost.isEnabled()) {
            return;
        }
        final int scrollRange = nsvHost.getScrollRange();
        if (scrollRange > 0) {
            info.setScrollable(true);
            // Backward is offered only away from the top, and forward only before the end of the
            // range.
            if (nsvHost.getScrollY() > 0) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
            }
            if (nsvHost.getScrollY() < scrollRange) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Actions handled by the default delegate take priority.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        final NestedScrollView nsvHost = (NestedScrollView) host;
        if (!nsvHost.isEnabled()) {
            return false;
        }
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD: {
                // Viewport height excludes vertical padding. A 1000 px host with 50 px padding top
                // and bottom scrolls by 900, so from scrollY 500 the target is max(-400, 0) = 0.
                final int viewportHeight = nsvHost.getHeight() - nsvHost.getPaddingBottom()
                        - nsvHost.getPaddingTop();
                final int targetScrollY = Math.max(nsvHost.getScrollY() - viewportHeight, 0);
                // Returns false when already at the top, so the action reports that nothing
                // scrolled.
                if (targetScrollY != nsvHost.getScrollY()) {
                    nsvHost.smoothScrollTo(0, targetScrollY);
                    return true;
                }
            } return false;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD: {
                final int viewportHeight = nsvHost.getHeight() - nsvHost.getPaddingBottom()
                        - nsvHost.getPaddingTop();
                // Clamped to the range: with range 1200, scrollY 500 and a 900 viewport, the
                // target is min(1400, 1200) = 1200.
                final int targetScrollY = Math.min(nsvHost.getScrollY() + viewportHeight, nsvHost.getScrollRange());
                if (targetScrollY != nsvHost.getScrollY()) {
                    nsvHost.smoothScrollTo(0, targetScrollY);
                    return true;
                }
            } return false;
        }
        return false;
    }
}
