package com.talnoro.coffeeworld.presentation.activities;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class CategoryGridSpacing extends android.support.v7.widget.RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;
    private int offset;
    final CategoriesActivity activity;


    CategoryGridSpacing(CategoriesActivity activity, int spacing, int spanCount) {
        this.activity = activity;
        this.spacing = spacing;
        this.spanCount = spanCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each leading full-width item counts as spanCount slots, so it starts its own row and later
        // items shift by offset*(spanCount-1). With spanCount 2 and offset 1, adapter position 1
        // becomes slot 2, which is column 0.
        int position = parent.getChildAdapterPosition(view);
        int flatPosition = position < offset ? position * spanCount : (offset * (spanCount - 1)) + position;
        int rowsCount = parent.getAdapter().getItemCount() + (offset * (spanCount - 1));
        int flatRowsCount = (int) Math.ceil(rowsCount / (float) spanCount);
        int rowSection = (flatPosition / spanCount);
        // 1 for the first `offset` items, which span the whole row; 0 otherwise
        int endRow = (offset * (spanCount - 1) + offset + (rowsCount - flatPosition - 1)) / rowsCount;
        int startRow = (1 - endRow) * flatPosition;
        int startCol = startRow % spanCount;
        int endCol = (endRow * (spanCount - 1)) + startCol;
        int squareRowSection = rowSection + 1;
        // Apply spacing:
        outRect.left = spacing - (startCol * spacing / spanCount);
        outRect.right = spacing * (endCol + 1) / spanCount;
        if (flatPosition < spanCount) { // Apply Top spacing only if it is first row
            outRect.top = spacing;
        }
        // The division is 0 except in the last row, so earlier rows get 2*spacing below and the
        // last row gets spacing. With 5 items in 2 columns, rows 1–2 get 2s and row 3 gets s.
        outRect.bottom = ((1 - (squareRowSection) / flatRowsCount) * spacing) + spacing;
    }


    /**
     * This only stores the value; offsets already laid out keep the old one.
     */
    void setOffset(int value) {
        offset = value;
    }
}
