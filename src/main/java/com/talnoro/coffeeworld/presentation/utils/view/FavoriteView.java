/*
 * A plain view that draws a single heart filling its padded content area. onLayout gives the heart
 * its bounds and onDraw paints it. The color and outline setters forward to the drawable, which
 * invalidates itself.
 */
package com.talnoro.coffeeworld.presentation.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.talnoro.coffeeworld.Styleable;

public class FavoriteView extends View {

    private HeartDrawable heartDrawable;

    public FavoriteView(Context context) {
        super(context);
        initHeart(ContextCompat.getColor(context, android.R.color.white), ContextCompat.getColor(context, android.R.color.transparent), false);
    }

    public FavoriteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavoriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 decides whether the outline is drawn. Index 1 supplies the outline color only in
        // that case, and a hidden outline gets transparent.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FavoriteView);

        int heartColor = a.getColor(0, ContextCompat.getColor(context, android.R.color.white));
        boolean outlineVisible = a.getBoolean(2, false);
        int heartOutlineColor = outlineVisible ? a.getColor(1, ContextCompat.getColor(context, android.R.color.black)) : ContextCompat.getColor(context, android.R.color.transparent);
        a.recycle();

        initHeart(heartColor, heartOutlineColor, outlineVisible);
    }

    private void initHeart(@ColorInt int heartColor, @ColorInt int heartOutlineColor, boolean outlineVisible) {
        heartDrawable = new HeartDrawable(heartColor, heartOutlineColor, outlineVisible);
        // Together with verifyDrawable, lets the drawable's invalidateSelf calls redraw this view.
        heartDrawable.setCallback(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        heartDrawable.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are updated only when the layout changed. They are in view-local coordinates, so
        // a 100x100 view with 10 px padding on each side gives the heart (10, 10, 90, 90).
        if (changed) {
            heartDrawable.setBounds(getPaddingLeft(), getPaddingTop(), right - left - getPaddingRight(), bottom - top - getPaddingBottom());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setHeartBorderColor(@ColorInt int borderColor) {
        // The new color shows only while the border is visible.
        heartDrawable.setStrokeColor(borderColor);
    }

    public void setHeartBorderVisibility(boolean visible) {
        heartDrawable.setStroked(visible);
    }

    public void setHeartColor(@ColorInt int heartColor) {
        heartDrawable.setFillColor(heartColor);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepts the heart so invalidation requests from its setters are not ignored.
        return super.verifyDrawable(who) || heartDrawable == who;
    }
}
