package com.talnoro.coffeeworld.presentation.presenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.squareup.picasso.Picasso;
import com.talnoro.coffeeworld.App;
import com.talnoro.coffeeworld.commands.Command;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * What the use-case tests share: the app, a command's output, a presenter's results, waiting.
 */
public final class Presenters {
    private static final List<Lifecycle> live = new ArrayList<>();

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Everything the command emits for data, in order. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> run(Command command, Object data) {
        return (List<T>) command.execute(data).toList().toBlocking().single();
    }

    /** Collects what the presenter hands its callback; tearDown destroys it. */
    static <T> List<T> results(UseCasePresenter<T> presenter) {
        List<T> results = new CopyOnWriteArrayList<>();
        presenter.setCallback(results::add);
        live.add(presenter);
        return results;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, so that anything more that was due has arrived. */
    public static void settle() {
        long until = System.currentTimeMillis() + 200;
        await(() -> System.currentTimeMillis() >= until);
    }

    /**
     * Unhooks presenters from the process-wide buses, and drops the Picasso singleton that
     * App.onCreate sets, so that the next test's App can set it again (statics outlive a test).
     */
    public static void tearDown() throws Exception {
        for (Lifecycle presenter : live) {
            presenter.onDestroy();
        }
        live.clear();
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        singleton.set(null, null);
        if (picasso != null) {
            picasso.shutdown();
        }
    }
}
