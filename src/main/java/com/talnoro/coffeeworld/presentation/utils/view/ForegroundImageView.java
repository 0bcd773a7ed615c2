package com.talnoro.coffeeworld.presentation.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows a foreground (android:foreground in its layout: a scrim or a pressed
 * state) over its image; the platform draws an ImageView's foreground from API 23. Base of the
 * circle images and the detail screen's image.
 */
public class ForegroundImageView extends ImageView {

    public ForegroundImageView(Context context) {
        super(context);
    }

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
