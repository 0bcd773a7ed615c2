package com.talnoro.coffeeworld;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as its launcher does and walks the screens a user takes: splash, categories,
 * a category, a recipe. Prints what each screen shows and saves a PNG of it in target/screens.
 * Run: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class StartApp {

    private final File out = new File("target/screens");

    @Test
    public void walk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch, null);
        show("1-splash", splash);

        Activity grid = next(splash);
        RecyclerView categories = list(grid);
        show("2-categories", grid);

        // The first card that is not the favourites card.
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(
                com.coffeeworld.talnoro.coffeeworld.R.id.foregraund_view).performClick();
        Activity recipes = next(grid);
        RecyclerView recipeList = list(recipes);
        show("3-recipes", recipes);

        recipeList.getChildAt(0).performClick();
        Activity details = next(recipes);
        settle(1500);
        show("4-recipe", details);
    }

    private static Activity start(Intent intent, android.os.Bundle options) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent, options).setup().get();
    }

    /** Waits, on the screen's own timing, for the screen that this one starts, and starts it. */
    private static Activity next(Activity from) throws ClassNotFoundException {
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        return start(next.intent, next.options);
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            found[0] = find(activity.getWindow().getDecorView(), RecyclerView.class);
            return found[0] != null && found[0].isShown() && found[0].getChildCount() > 0;
        });
        settle(500);
        return found[0];
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("the screen did not come", System.currentTimeMillis() < deadline);
            settle(50);
        }
    }

    private static void settle(long millis) {
        long until = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ".png)");
        Toolbar toolbar = find(root, Toolbar.class);
        CharSequence title = activity.getTitle();
        if (toolbar != null && toolbar.getTitle() != null) {
            title = toolbar.getTitle();
        }
        net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout collapsing =
                find(root, net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout.class);
        if (collapsing != null && collapsing.getTitle() != null) {
            title = collapsing.getTitle();
        }
        System.out.println("title: " + title);
        print(root, toolbar);

        out.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream file = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    /** Prints the texts shown, one line per list item, outside the toolbar. */
    private static void print(View view, View skip) {
        if (view == skip || !view.isShown()) {
            return;
        }
        if (view.getParent() instanceof RecyclerView) {
            List<String> texts = new ArrayList<>();
            collect(view, texts);
            System.out.println("  - " + String.join(" | ", texts));
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                System.out.println("  " + text.replace("\n", "\n  "));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), skip);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
