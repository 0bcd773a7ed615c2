/*
 * Picks the in-memory cache when RuntimeFlags.current() is true, otherwise the cache that keeps
 * nothing.
 */
package com.talnoro.coffeeworld.presentation.utils.bitmap.cache;

import com.talnoro.coffeeworld.util.RuntimeFlags;

public class BitmapCacheFactory {
  public static BitmapCache create() {
    return RuntimeFlags.current()
      ? new MemoryBitmapCache()
      : new EmptyBitmapCache();
  }
}
