/*
 * Exercises the custom views under Robolectric with the application context: the circular image
 * view and its drawable, the favourite heart's animation, and the scroll view's accessibility
 * paging and saved scroll position. The page helper builds a laid-out 500 by 1000 scroll view
 * whose child is 3000 px tall, which gives the 2000 px scroll range that the paging and state
 * tests rely on. scrollActions reports which of the two scroll actions the view's node offers at
 * its current position. After each test, tearDown calls Presenters.tearDown.
 */
package com.talnoro.coffeeworld.presentation.utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.coffeeworld.talnoro.coffeeworld.R;

import com.talnoro.coffeeworld.presentation.presenter.Presenters;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        Presenters.tearDown();
    }

    @Test
    public void circleImageViewTakesBitmapsOnly() {
        CircleImageView view = new CircleImageView(context);
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A plain bitmap is wrapped as a CircleBitmapDrawable, and so is a BitmapDrawable that is
        // passed in directly.
        view.setImageBitmap(bitmap);
        assertTrue(view.getDrawable() instanceof CircleBitmapDrawable);
        view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        assertTrue(view.getDrawable() instanceof CircleBitmapDrawable);
        try {
            // A drawable without a bitmap is refused with IllegalArgumentException; fail() runs
            // only if it was accepted.
            view.setImageDrawable(new ColorDrawable(0xff00ff00));
            fail();
        } catch (IllegalArgumentException expected) {
            // only bitmaps
        }
        // Resource id 0 clears the image and leaves no drawable.
        view.setImageResource(0);
        assertNull(view.getDrawable());

        // Every fitting scale type becomes FIT_XY; the others stay.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        assertEquals(ImageView.ScaleType.FIT_XY, view.getScaleType());
        view.setScaleType(ImageView.ScaleType.MATRIX);
        assertEquals(ImageView.ScaleType.MATRIX, view.getScaleType());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleDrawableScalesTheBitmapToFillItsBoundsCentred() {
        // Red left half, blue right half; scaled to the height, the red half's middle lands at x 25.
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // The whole bitmap is painted blue first; the clip then limits the red fill to x 0 to 9,
        // the left half.
        bitmap.eraseColor(Color.BLUE);
        Canvas halves = new Canvas(bitmap);
        halves.clipRect(0, 0, 10, 10);
        halves.drawColor(Color.RED);
        CircleBitmapDrawable circle = new CircleBitmapDrawable(bitmap);
        circle.setBounds(0, 0, 100, 100);
        Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        circle.draw(new Canvas(drawn));
        // Bounds 100 high give a scale of 100 / 10 = 10, so the bitmap is 200 wide; centring
        // shifts it left by 50, so red covers x -50 to 50 and blue 50 to 150, which puts x 25 in
        // red and x 75 in blue.
        assertEquals(Color.RED, drawn.getPixel(25, 50));
        assertEquals(Color.BLUE, drawn.getPixel(75, 50));
    }

    @Test
    public void favoriteHeartReadsItsAttributesAndAnimatesOnlyRealChanges() {
        // Built with favoriteIconVisible false, so the heart starts hidden and the first hide
        // request below changes nothing.
        FavoriteImageView view = new FavoriteImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.favoriteIconVisible, "false").build());

        view.setFavoriteIconVisible(false, true);
        assertFalse("hidden already: nothing to animate", view.animating);
        view.setFavoriteIconVisible(true, true);
        assertTrue(view.animating);
        // Advancing the main looper by 300 ms lets the show animation finish, after which
        // animating is false again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(view.animating);
        view.setFavoriteIconVisible(false, true);
        // This call changes the visibility but is made without animation, so animating stays
        // false.
        view.setFavoriteIconVisible(true, false);
        assertFalse("without animation the heart jumps", view.animating);
    }

    /** A 1000 px page over 3000 px of text, laid out. */
    private static NestedScrollView page(Context context) {
        // The text view's minimum height of 3000 exceeds the 1000 px page, so the scroll range is
        // 3000 - 1000 = 2000.
        NestedScrollView page = new NestedScrollView(context, null);
        TextView text = new TextView(context);
        text.setMinHeight(3000);
        page.addView(text);
        // Exact measure and layout give the child its height before any scroll or accessibility
        // query is made.
        page.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 500, 1000);
        return page;
    }

    private static List<Integer> scrollActions(View view) {
        List<Integer> actions = new ArrayList<>();
        AccessibilityNodeInfo info = view.createAccessibilityNodeInfo();
        // The node must report ScrollView as its class before its actions are read.
        assertEquals(ScrollView.class.getName(), info.getClassName());
        for (AccessibilityNodeInfo.AccessibilityAction action : info.getActionList()) {
            // Only the two scroll actions are kept, so the node's other actions don't affect the
            // comparisons.
            if (action.getId() == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || action.getId() == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                actions.add(action.getId());
            }
        }
        return actions;
    }

    @Test
    public void recipePageScrollsByPagesForAccessibility() {
        NestedScrollView page = page(context);
        assertEquals(2000, page.getScrollRange());

        // At the top only forward is offered, at the end only backward.
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD), scrollActions(page));
        // At the top, forward paging succeeds.
        assertTrue(page.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        // 2000 is the full scroll range, so this is the bottom.
        page.scrollTo(0, 2000);
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD), scrollActions(page));
        // At the bottom forward paging returns false, while backward paging still succeeds.
        assertFalse(page.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertTrue(page.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
        // After one backward page the view could still go back, so the false below comes from the
        // page being disabled.
        page.setEnabled(false);
        assertFalse(page.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
    }

    @Test
    public void recipePageKeepsItsPositionInSavedState() {
        NestedScrollView page = page(context);
        page.scrollTo(0, 700);

        Parcel parcel = Parcel.obtain();
        // The saved state goes through a real Parcel and is rebuilt with SavedState.CREATOR, so
        // writing and reading must handle the fields in the same order.
        page.onSaveInstanceState().writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the first value written.
        parcel.setDataPosition(0);
        Parcelable state = SavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // A fresh page of the same size, so 700 lies within its 2000 range when the state is
        // restored.
        NestedScrollView restored = page(context);
        restored.onRestoreInstanceState(state);
        assertEquals(700, restored.getScrollY());
    }
}
