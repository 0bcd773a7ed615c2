package com.talnoro.coffeeworld.model;

/**
 * Holds image bytes that ImagePresenter passes to BitmapUtils.decode for its preview.
 */
public interface Picture extends Identifiable {

    byte[] getBytes();
}
