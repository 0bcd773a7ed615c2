/*
 * Times SplashPresenter's single signal in three cases: a fresh start waits the full delay, a
 * recreated presenter waits only for what is left, and one whose saved time is already past the
 * delay signals at once. The time already passed travels in a Bundle under passed_time, which
 * passed builds by hand.
 */
package com.talnoro.coffeeworld.presentation.presenter;

import static com.talnoro.coffeeworld.presentation.presenter.Presenters.app;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.await;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.results;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {
    @After
    public void tearDown() throws Exception {
        Presenters.tearDown();
    }

    private static Bundle passed(long millis) {
        Bundle state = new Bundle();
        state.putLong("passed_time", millis);
        return state;
    }

    /** Starts the presenter and returns the ms until its one signal. */
    private static long timeToSignal(SplashPresenter presenter) {
        // The callback is registered before onStart, and the clock is read just before the start.
        List<Void> signals = results(presenter);
        long start = System.currentTimeMillis();
        presenter.onStart();
        await(() -> signals.size() == 1);
        long elapsed = System.currentTimeMillis() - start;
        Presenters.settle();
        // settle first, so a second signal would be counted here.
        assertEquals(1, signals.size());
        return elapsed;
    }

    @Test
    public void signalsOnceAfterPrefetchingTheCategoryImagesAndTheFullDelay() {
        // A null state means a fresh start.
        long elapsed = timeToSignal(new SplashPresenter(app(), null));
        assertTrue(elapsed + " ms", elapsed >= 2000);
        // The four shipped categories' images were fetched (the favourites card has none yet).
        await(() -> Picasso.with(app()).getSnapshot().originalBitmapCount == 4);
    }

    @Test
    public void afterRecreationWaitsOnlyForWhatIsLeft_alsoWhenRecreatedAgain() {
        Bundle again = new Bundle();
        // A presenter restored with 1500 ms passed saves its state again, so the time must survive
        // a second save.
        new SplashPresenter(app(), passed(1500)).onSaveState(again);
        long elapsed = timeToSignal(new SplashPresenter(app(), again));
        // With the 2000 ms delay from the first test and 1500 ms carried over, about 500 ms
        // remain. The bounds check that the saved time counted without dropping the wait to zero.
        assertTrue(elapsed + " ms", elapsed >= 400 && elapsed < 1500);
    }

    @Test
    public void signalsAtOnceWhenTheSavedTimeIsPastTheDelay() {
        SplashPresenter presenter = new SplashPresenter(app(), passed(2500));
        List<Void> signals = results(presenter);
        // The signal has already arrived when the callback is set, before any start.
        assertEquals(1, signals.size());
        presenter.onStart();
        Presenters.settle();
        // A start afterwards does not signal again.
        assertEquals(1, signals.size());
    }
}
