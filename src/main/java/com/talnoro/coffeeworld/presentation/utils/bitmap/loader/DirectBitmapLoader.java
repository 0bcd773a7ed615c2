/*
 * Decodes the picture's bytes at the requested size with BitmapUtils.decode on each call, with no
 * caching and no disk write.
 */
package com.talnoro.coffeeworld.presentation.utils.bitmap.loader;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.presentation.utils.imaging.BitmapUtils;

public class DirectBitmapLoader implements BitmapLoader {
  @Override public Bitmap load(@NonNull Picture picture, int w, int h) {
    return BitmapUtils.decode(picture.getBytes(), w, h);
  }
}
