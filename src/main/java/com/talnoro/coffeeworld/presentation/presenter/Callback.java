/*
 * Receives each value a presenter delivers, one call per result.
 */
package com.talnoro.coffeeworld.presentation.presenter;

public interface Callback<T> {
    void onResult(T value);
}
