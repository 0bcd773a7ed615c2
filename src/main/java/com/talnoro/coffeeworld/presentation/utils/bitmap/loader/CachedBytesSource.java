/*
 * Picture that carries already-encoded bytes but reports the id of the wrapped source picture.
 * CachingBitmapLoader builds it to hand a re-encoded bitmap to its disk-cache command.
 */
package com.talnoro.coffeeworld.presentation.utils.bitmap.loader;

import com.talnoro.coffeeworld.model.Picture;

final class CachedBytesSource implements Picture {
  final CachingBitmapLoader owner;

  final byte[] bytes;
  final Picture source;

  CachedBytesSource(CachingBitmapLoader owner, byte[] bytes, Picture source) {
    this.owner = owner;
    this.bytes = bytes;
    this.source = source;
  }

  @Override
  public byte[] getBytes() {
    return bytes;
  }

  @Override
  public long getId() {
    return source.getId();
  }
}
