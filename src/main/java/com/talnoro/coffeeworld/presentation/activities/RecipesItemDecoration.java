/*
 * Draws horizontal dividers under recipe list rows. Each row's view type is read from a view tag,
 * and a line is drawn under a row when the row after it is a plain row. The line runs in the
 * divider colour from the text margin to the right edge, with a white segment over the part left
 * of the margin.
 */
package com.talnoro.coffeeworld.presentation.activities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.coffeeworld.talnoro.coffeeworld.R;

class RecipesItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {

    private final Paint backgroundPaint;
    private final Paint dividerPaint;
    private final int textLeftMargin;
    final RecipesActivity activity;

    RecipesItemDecoration(RecipesActivity activity, Context context) {
        this.activity = activity;
        Resources resources = context.getResources();
        textLeftMargin = resources.getDimensionPixelSize(R.dimen.recipes_item_text_left_margin);
        dividerPaint = new Paint();
        dividerPaint.setColor(android.support.v4.content.ContextCompat.getColor(context, R.color.list_divider_color));
        TypedValue typedValue = new TypedValue();
        resources.getValue(R.dimen.recipes_item_paint_height, typedValue, true);
        // The stroke width is the resource's float value scaled by display density, for example
        // 0.5 at density 3.0 gives 1.5 pixels; both paints use it.
        float paintWidth = resources.getDisplayMetrics().density * typedValue.getFloat();
        dividerPaint.setStrokeWidth(paintWidth);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStrokeWidth(paintWidth);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Every visible row must carry an Integer under this tag, or this unboxing fails.
            int childType = (Integer) child.getTag(R.id.recipe_list_item_type);
            boolean drawHeader = false;
            int nextChildType;
            if (i == childCount - 1) {
                // The last visible row counts as followed by a row of its own type, so a plain
                // last row gets a divider and a header last row does not.
                nextChildType = childType;
            } else {
                nextChildType = (Integer) parent.getChildAt(i + 1).getTag(R.id.recipe_list_item_type);
            }
            // Divider only when the next item has no header of its own.
            if (childType == 1 &&
                    nextChildType == 1) {
                drawHeader = true;
            } else if (childType == 2 &&
                    nextChildType == 1) {
                drawHeader = true;
            }
            // Example: visible types 1, 2, 1, 1 draw lines under the second, third and fourth
            // rows, but not under the first, which is followed by a header row.
            if (drawHeader) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line sits at the row's bottom edge plus its bottom margin.
                int childBottomBorder = child.getBottom() + layoutParams.bottomMargin;
                canvas.drawLine(textLeftMargin + left, childBottomBorder, right, childBottomBorder, dividerPaint);
                canvas.drawLine(left, childBottomBorder, textLeftMargin + left, childBottomBorder, backgroundPaint);
            }
        }
    }
}
