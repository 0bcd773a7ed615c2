/*
 * A circular image view that overlays a heart icon on the circle's top-right edge. setFrame
 * computes where the heart sits and sizes its drawable, and onDraw paints it over the image.
 * setFavoriteIconVisible toggles the heart either at once or with a 200 ms scale animation. The
 * animating flag is set when the animation starts and is cleared by AnimationResetListener at its
 * end, so onDraw keeps drawing a shrinking heart after favoriteIconVisible is already false.
 */
package com.talnoro.coffeeworld.presentation.utils.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.Styleable;

public class FavoriteImageView extends CircleImageView {

    /**
     * Static, so all instances share the heart size, and each initHeart call rewrites it.
     */
    private static int heartHalfWidth;
    private static int heartHalfHeight;
    private boolean favoriteIconVisible = true;
    private float animationScale = 1.0f;
    /**
     * Package-private so AnimationResetListener can clear it when the animation ends.
     */
    boolean animating;
    private HeartDrawable heartDrawable;
    private int heartX;
    private int heartY;

    public FavoriteImageView(Context context) {
        super(context);
        initHeart(context, ContextCompat.getColor(context, android.R.color.white), ContextCompat.getColor(context, android.R.color.transparent), false);
    }

    public FavoriteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleable.FavoriteImageView, 0, 0);

        // Attribute indexes follow the order in Styleable.FavoriteImageView. Index 2 is read only
        // when index 3 enables the outline; otherwise the outline color is transparent.
        favoriteIconVisible = a.getBoolean(0, true);
        int heartColor = a.getColor(1, ContextCompat.getColor(context, android.R.color.white));
        boolean outlineVisible = a.getBoolean(3, false);
        int heartOutlineColor = outlineVisible ? a.getColor(2, ContextCompat.getColor(context, android.R.color.black)) : ContextCompat.getColor(context, android.R.color.transparent);
        a.recycle();
        initHeart(context, heartColor, heartOutlineColor, outlineVisible);
    }

    private void startScaleAnimation() {
        animating = true;
        // Grows from 0 to 1 when the heart becomes visible and shrinks from 1 to 0 when it is
        // hidden; each frame stores the value and redraws.
        ValueAnimator anim = ValueAnimator.ofFloat(favoriteIconVisible ? 0.0f : 1.0f, favoriteIconVisible ? 1.0f : 0.0f).setDuration(200);
        anim.addListener(new AnimationResetListener(this));
        anim.addUpdateListener(animation -> {
            animationScale = (Float) animation.getAnimatedValue();
            invalidate();
        });
        anim.start();
    }

    private void initHeart(@NonNull Context context, @ColorInt int heartColor,
                           @ColorInt int heartOutlineColor, boolean outlineVisible) {
        heartDrawable = new HeartDrawable(heartColor, heartOutlineColor, outlineVisible);
        heartDrawable.setCallback(this);
        // Half of the configured indicator size in pixels, used for both axes, so the heart's box
        // is square.
        FavoriteImageView.heartHalfHeight = heartHalfWidth = context.getResources().getDimensionPixelSize(R.dimen.heart_image_indicator_size) / 2;

        if (favoriteIconVisible) {
            setFavoriteIconVisible(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (favoriteIconVisible || animating) {
            canvas.save();
            // Moves the origin so the heart's box is centered on (heartX, heartY).
            canvas.translate(heartX - heartHalfWidth, heartY - heartHalfHeight);
            if (animating) {
                // Scales about the box center, which after the translate is (heartHalfWidth,
                // heartHalfHeight).
                canvas.scale(animationScale, animationScale, FavoriteImageView.heartHalfWidth, heartHalfHeight);
            }
            heartDrawable.draw(canvas);
            canvas.restore();
        }
    }

    public void setFavoriteIconVisible(boolean visible) {
        setFavoriteIconVisible(visible, false);
    }

    public void setFavoriteIconVisible(boolean visible, boolean animate) {
        boolean oldValue = favoriteIconVisible;
        if (visible) {
            if (!favoriteIconVisible) {
                favoriteIconVisible = true;
            }
        } else {
            if (favoriteIconVisible) {
                favoriteIconVisible = false;
            }
        }
        // Nothing happens when the value does not change, so repeated calls neither restart the
        // animation nor redraw.
        if (oldValue != favoriteIconVisible) {
            if (animate) {
                startScaleAnimation();
            } else {
                animating = false;
                invalidate();
            }
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        final int w = r - l;
        final int h = b - t;

        // the heart sits on the circle at -45 degrees (top right)
        int rad = Math.min(w / 2, h / 2);
        double angle = -Math.PI / 4;

        // For a 200x100 frame, rad is 50, so xRel is about 35.36 and yRel about -35.36, which puts
        // the heart center at (135, 14).
        double xRel = Math.cos(angle) * rad;
        double yRel = Math.sin(angle) * rad;

        heartX = (int) ((w / 2) + xRel);
        heartY = (int) ((h / 2) + yRel);

        // The heart's bounds start at 0,0 because onDraw translates the canvas to the heart
        // position.
        heartDrawable.setBounds(0, 0, heartHalfWidth * 2, heartHalfHeight * 2);

        return super.setFrame(l, t, r, b);
    }
}
