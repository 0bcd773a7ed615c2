/*
 * Decodes picture bytes at a requested size, offering the bitmap held in BitmapCache to
 * BitmapUtils.decodeSampled for reuse, and stores each decoded bitmap back in that cache. When the
 * integer returned alongside the bitmap exceeds 1, the bitmap is re-encoded with
 * BitmapUtils.toBytes on a computation-scheduler worker and handed, wrapped in CachedBytesSource,
 * to the optional disk-cache command, off the caller's thread.
 */
package com.talnoro.coffeeworld.presentation.utils.bitmap.loader;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.talnoro.coffeeworld.commands.Command;
import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.presentation.utils.bitmap.cache.BitmapCache;
import com.talnoro.coffeeworld.presentation.utils.imaging.BitmapUtils;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class CachingBitmapLoader implements BitmapLoader {
  private final BitmapCache cache;
  private final Command diskCache;
  private final Scheduler.Worker worker;

  public CachingBitmapLoader(@NonNull BitmapCache cache, @Nullable Command diskCache) {
    this.cache = cache;
    this.diskCache = diskCache;
    this.worker = Schedulers.computation().createWorker();
  }

  private void storeOnDisk(@NonNull Picture picture, @NonNull Bitmap bitmap) {
    byte[] bytes = BitmapUtils.toBytes(bitmap);
    if (bytes != null && diskCache != null) diskCache.execute(new CachedBytesSource(this, bytes, picture));
  }

  @Override public Bitmap load(@NonNull Picture picture, int w, int h) {
    Pair<Bitmap, Integer> results;
    try {
      results = BitmapUtils.decodeSampled(picture.getBytes(), w, h, cache.get());
    } catch (Exception e) {
      // If decoding with the cached bitmap throws, the cache is cleared and decoding is retried
      // once without a reuse bitmap. For the memory cache this disables caching permanently. An
      // exception from the retry propagates to the caller.
      cache.clear();
      results = BitmapUtils.decodeSampled(picture.getBytes(), w, h, null);
    }

    if (results.first != null) {
      cache.put(results.first);
      if (results.second > 1) {
        Bitmap bitmap = results.first;
        // The bitmap is captured in a local for the lambda; a null diskCache or null bytes make
        // storeOnDisk do nothing.
        worker.schedule(() -> storeOnDisk(picture, bitmap));
      }
    }

    return results.first;
  }
}
