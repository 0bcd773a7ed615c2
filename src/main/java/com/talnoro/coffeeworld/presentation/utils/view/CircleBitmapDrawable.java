/*
 * Draws a bitmap clipped to a circle by filling a circle with a BitmapShader whose matrix
 * center-crops the bitmap into the bounds. setBitmap and onBoundsChange both rebuild the shader
 * matrix through refreshMatrix, and draw applies the shader just before painting.
 */
package com.talnoro.coffeeworld.presentation.utils.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleBitmapDrawable extends Drawable {
    private float centerY;
    private float centerX;
    private Shader shader;
    private Paint paint;
    private float radius;
    private Bitmap bitmap;
    private Matrix matrix = new Matrix();

    public CircleBitmapDrawable(Bitmap bitmap) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setBitmap(bitmap);
    }

    /**
     * Scales uniformly so the bitmap covers the bounds on both axes, then centers the overflow.
     * For a 200x100 bitmap in 100x100 bounds, 200*100 > 100*100, so scale is 1 and dx is -50,
     * leaving the middle 100 columns inside. Cross-multiplying compares the aspect ratios without
     * dividing.
     */
    private void computeMatrix() {
        float scale;
        float dx = 0, dy = 0;

        if (bitmap.getWidth() * getBounds().height() > getBounds().width() * bitmap.getHeight()) {
            scale = (float) getBounds().height() / (float) bitmap.getHeight();
            dx = (getBounds().width() - bitmap.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) getBounds().width() / (float) bitmap.getWidth();
            dy = (getBounds().height() - bitmap.getHeight() * scale) * 0.5f;
        }

        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
    }

    private void refreshMatrix() {
        if (shader == null) {
            return;
        }

        // Resets to identity so no earlier transform carries over.
        matrix.set(null);
        computeMatrix();
        shader.setLocalMatrix(matrix);
    }

    public void setBitmap(Bitmap bitmap) {

        if (this.bitmap == bitmap) {
            return;
        }

        this.bitmap = bitmap;
        paint.setShader(null);
        if (this.bitmap != null) {
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            // Before the drawable has bounds, the else branch yields scale 0; onBoundsChange
            // recomputes the matrix once bounds arrive.
            refreshMatrix();
        }

        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }

        // Reattached on every draw because setBitmap clears the paint's shader.
        paint.setShader(shader);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        int w = bounds.width();
        int h = bounds.height();

        // Radius and center are set only while radius is still zero or less, so later bounds
        // changes keep them. For 120x80 bounds the radius is 40 and the center is (60, 40).
        if (radius <= 0) {
            radius = w > h ? h / 2f : w / 2f;
            centerX = w / 2f;
            centerY = h / 2f;
        }

        refreshMatrix();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
