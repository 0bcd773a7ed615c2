/*
 * Cache that stores nothing: get always returns null, so callers never receive a bitmap to reuse,
 * and put and clear have no effect.
 */
package com.talnoro.coffeeworld.presentation.utils.bitmap.cache;

import android.graphics.Bitmap;

class EmptyBitmapCache implements BitmapCache {
  @Override
  public Bitmap get() {
    return null;
  }

  @Override
  public void put(Bitmap bitmap) {
    // do nothing
  }

  @Override
  public void clear() {
    // do nothing
  }
}
