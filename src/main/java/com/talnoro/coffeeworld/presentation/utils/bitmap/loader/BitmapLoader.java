/*
 * Contract for turning a Picture's bytes into a Bitmap for a requested width and height.
 */
package com.talnoro.coffeeworld.presentation.utils.bitmap.loader;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.model.Picture;

public interface BitmapLoader {
  Bitmap load(@NonNull Picture source, int w, int h);
}
