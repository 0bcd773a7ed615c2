/*
 * An image view that shows every image as a circle by converting bitmap-backed drawables into
 * CircleBitmapDrawable before handing them to the parent view. The setters for bitmaps, drawables
 * and resources all go through that conversion.
 */
package com.talnoro.coffeeworld.presentation.utils.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

public class CircleImageView extends ForegroundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes a CircleBitmapDrawable through unchanged and rebuilds any BitmapDrawable from its
     * bitmap. Null stays null, and any other drawable type, such as a vector or color drawable,
     * throws IllegalArgumentException.
     */
    private CircleBitmapDrawable wrapDrawable(Drawable d) {
        if (d == null) {
            return null;
        }

        CircleBitmapDrawable circle;
        if (d instanceof CircleBitmapDrawable) {
            circle = (CircleBitmapDrawable) d;
        } else if (d instanceof BitmapDrawable) {
            circle = new CircleBitmapDrawable(((BitmapDrawable) d).getBitmap());
        } else {
            throw new IllegalArgumentException("view can only work with bitmap drawable");
        }

        return circle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap clears the image through setImageDrawable, which passes null through
        // wrapDrawable.
        if (bitmap == null) {
            setImageDrawable(null);
        } else {
            super.setImageDrawable(new CircleBitmapDrawable(bitmap));
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(wrapDrawable(drawable));
    }

    @Override
    public void setImageResource(int resId) {
        Drawable d = null;
        // Resource id 0 means no image, so the lookup is skipped.
        if (resId != 0) {
            try {
                d = ContextCompat.getDrawable(getContext(), resId);
            } catch (Resources.NotFoundException e) {
                // an unknown resource leaves the image empty
            }
        }
        // A non-bitmap resource still throws from wrapDrawable; only a missing resource is
        // swallowed above.
        super.setImageDrawable(d != null ? wrapDrawable(d) : d);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // the circle drawable fits itself, so every fitting scale type becomes FIT_XY
        if (scaleType == ScaleType.CENTER
                || scaleType == ScaleType.CENTER_CROP
                || scaleType == ScaleType.CENTER_INSIDE
                || scaleType == ScaleType.FIT_CENTER
                || scaleType == ScaleType.FIT_START
                || scaleType == ScaleType.FIT_END) {
            scaleType = ScaleType.FIT_XY;
        }

        // Other scale types, such as MATRIX, reach the parent unchanged.
        if (scaleType != ScaleType.FIT_XY) {
            super.setScaleType(scaleType);
        } else {
            super.setScaleType(ScaleType.FIT_XY);
        }

        // Forces a redraw with the new scale type.
        invalidate();
    }
}
