/*
 * Keeps one mutable ARGB_8888 copy of the first non-null bitmap it is given, and ignores later
 * puts while that copy is held. Once clear has run, the cache recycles the copy and stays empty
 * for good: get returns null and put ignores everything.
 */
package com.talnoro.coffeeworld.presentation.utils.bitmap.cache;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

class MemoryBitmapCache implements BitmapCache {
  private boolean recycled;
  private Bitmap bitmap;

  @Nullable
  @Override
  public Bitmap get() {
    return recycled ? null : bitmap;
  }

  @Override
  public void put(@Nullable Bitmap bitmap) {
    if (bitmap == null || recycled) return;
    if (this.bitmap == null) this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
  }

  @Override
  public void clear() {
    recycled = true;
    if (bitmap != null) {
      bitmap.recycle();
      bitmap = null;
    }
  }
}
