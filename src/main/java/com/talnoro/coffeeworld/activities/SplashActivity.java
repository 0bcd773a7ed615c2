/*
 * Splash screen that prefetches category images with Picasso before opening the categories grid.
 * Each category the repository emits starts a fetch with this activity as callback, and each
 * success or error counts as one finished load. On the fifth, the splash navigates, delaying if
 * needed so it stays up at least 1.5 seconds. On Lollipop and later it draws full screen and sets
 * a 500 ms fade as its exit transition.
 */
package com.talnoro.coffeeworld.activities;

import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.view.View;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.talnoro.coffeeworld.entities.interfaces.CategoryEntity;
import com.talnoro.coffeeworld.utils.ImageUrlResolver;
import com.talnoro.coffeeworld.utils.SdkUtils;
import com.talnoro.coffeeworld.utils.TransitionFactory;

public class SplashActivity extends AppCompatBaseActivity implements Callback {
    private long startTime;
    private Handler handler;
    private int loadCount = 0;

    private void onLoadComplete() {
        // moves on after five finished image loads, keeping the splash for at least 1.5 seconds
        loadCount++;
        // The comparison is exact, so navigation is triggered once, at the fifth completion.
        // Example: if the fifth load ends after 400 ms, navigation is posted 1100 ms later; after
        // 2000 ms, it runs at once.
        if (5 == loadCount) {
            final long loadTime = System.currentTimeMillis() - startTime;
            if (loadTime < 1500) {
                handler.postDelayed(this::navigateToCategories, 1500 - loadTime);
            } else {
                navigateToCategories();
            }
        }
    }

    private void navigateToCategories() {
        // A delayed post can arrive after the splash has begun finishing, or after it was
        // destroyed for a rotation (the recreated splash navigates itself).
        if (isFinishing() || isDestroyed()) {
            return;
        }
        CategoriesActivity.launch(this);
        // Below Lollipop the splash finishes right after launching; on Lollipop and later it is
        // not finished here.
        if (!SdkUtils.isLollipop()) {
            finish();
        }
    }

    @Override
    public void onSuccess() {
        // image successfully loaded
        onLoadComplete();
    }

    @Override
    public void onError() {
        // ignore load error
        onLoadComplete();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);

        if (SdkUtils.isLollipop()) {
            // These flags let the content draw behind the status bar while the bars stay visible.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            final Transition fade = TransitionFactory.createTransition(500);
            fade.addListener(new SplashTransitionListener(this));
            getWindow().setExitTransition(fade);
            getWindow().setReenterTransition(null);
        }

        handler = new Handler();

        // The start time is taken just before the fetches begin, so the 1.5 second minimum counts
        // from here.
        startTime = System.currentTimeMillis();
        loadSubscription = repository.getCategories()
                     .subscribe(det ->
                                Picasso
                                        .with(this)
                                        .load(ImageUrlResolver.resolve(this, ((CategoryEntity) det).getCategory().getImage()))
                                        .fetch(this));
    }
}
