/*
 * Contract for a cache that lends one bitmap for reuse, accepts one and can be emptied.
 */
package com.talnoro.coffeeworld.presentation.utils.bitmap.cache;

import android.graphics.Bitmap;

public interface BitmapCache {
  Bitmap get();

  void put(Bitmap bitmap);

  void clear();
}
