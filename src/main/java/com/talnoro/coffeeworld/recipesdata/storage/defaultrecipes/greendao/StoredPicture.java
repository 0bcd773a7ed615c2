package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.model.Picture;

/**
 * The bytes of a stored image or thumbnail with its id.
 */
final class StoredPicture implements Picture {

    final long id;
    final byte[] bytes;

    StoredPicture(long id, byte[] bytes) {
        this.id = id;
        this.bytes = bytes;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }
}
