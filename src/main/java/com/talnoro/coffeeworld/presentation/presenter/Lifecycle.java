/*
 * Lifecycle calls that a screen forwards to presenters: destroy, save, start, stop, enable.
 */
package com.talnoro.coffeeworld.presentation.presenter;

import android.os.Bundle;

public interface Lifecycle {

    void onDestroy();

    void onSaveState(Bundle outState);

    void onStart();

    void onStop();

    void setEnabled(boolean enabled);
}
