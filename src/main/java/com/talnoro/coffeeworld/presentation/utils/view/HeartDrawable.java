/*
 * Draws a filled heart, optionally outlined, shaped from two cubic Bézier curves sized to the
 * drawable's bounds. onBoundsChange rebuilds the path, and draw paints the fill and then the
 * stroke. setBounds must come before draw, because the bounds field used there is created only in
 * buildPath.
 */
package com.talnoro.coffeeworld.presentation.utils.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;

class HeartDrawable extends Drawable {
    private Paint strokePaint;
    private Paint fillPaint;
    private Path path;
    private RectF bounds;
    private boolean stroked = false;

    HeartDrawable(@ColorInt int fillColor,
                  @ColorInt int strokeColor, boolean stroked) {
        this.stroked = stroked;
        initPaints(fillColor, strokeColor);
    }

    private void initPaints(@ColorInt int fillColor, @ColorInt int strokeColor) {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        // Copies the anti-alias flag and fill settings, then switches to a 2 px outline in its own
        // color.
        strokePaint = new Paint(fillPaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setColor(strokeColor);

        path = new Path();
    }

    /**
     * Coordinates start from 0,0 and use only the width and height. The shape runs from the dip
     * between the lobes at 13% of the height, down the right lobe to the bottom point, and back up
     * the left lobe. Integer division puts the center column at 12 for a width of 25.
     */
    private void buildPath(int drawableWidth, int drawableHeight) {
        path.reset();
        path.moveTo(drawableWidth / 2, drawableHeight * 0.13147411f);
        path.cubicTo(drawableWidth * 0.8484849f,
                drawableHeight * -0.2868526f,
                drawableWidth * 1.4242424f,
                drawableHeight * 0.37051794f,
                drawableWidth / 2,
                drawableHeight);
        path.cubicTo(drawableWidth * -0.42424244f,
                drawableHeight * 0.37051794f,
                drawableWidth * 0.15151516f,
                drawableHeight * -0.2868526f,
                drawableWidth / 2,
                drawableHeight * 0.13147411f);
        path.close();

        Matrix matrix = new Matrix();
        bounds = new RectF();
        path.computeBounds(bounds, true);
        // Rotates 90 degrees about the path's center. Draw rotates the canvas -90 degrees about
        // the same point, so the two cancel and the heart appears upright.
        matrix.postRotate(90, bounds.centerX(), bounds.centerY());
        path.transform(matrix);
    }

    public void setFillColor(@ColorInt int fillColor) {
        fillPaint.setColor(fillColor);
        invalidateSelf();
    }

    public void setStroked(boolean stroked) {
        if (this.stroked != stroked) {
            this.stroked = stroked;
            invalidateSelf();
        }
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        strokePaint.setColor(strokeColor);
        // An outline that is not drawn needs no redraw.
        if (stroked) {
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(-90, bounds.centerX(), bounds.centerY());
        canvas.drawPath(path, fillPaint);
        if (stroked) {
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        buildPath(bounds.width(), bounds.height());
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }
}
