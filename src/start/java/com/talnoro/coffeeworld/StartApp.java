/*
 * Robolectric run with native graphics on a 400 by 720 dp screen that walks the app the way a user
 * does, opening splash, grid, recipe list and details in turn through Screens. At each screen it
 * waits until the screen's list has items, prints the screen's title and visible texts, and saves
 * a PNG of the whole window. list, find and settle provide the waiting and the view search; show,
 * print and collect turn one screen into console output and an image file.
 */
package com.talnoro.coffeeworld;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.presentation.activities.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher does and walks the screens a user takes: splash, categories,
 * a category, a recipe. Prints what each screen shows and saves a PNG of it in target/screens.
 * Run: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class StartApp {

    /**
     * A relative path, resolved against the working directory of the run and created on the first
     * show.
     */
    private final File out = new File("target/screens");

    @After
    public void tearDown() throws Exception {
        // Closes every activity the walk opened, so later tests start with none.
        Screens.closeAll();
    }

    @Test
    public void walk() throws Exception {
        Activity splash = Screens.startSplash();
        show("1-splash", splash);

        // The splash opens the categories on its own timing.
        Activity grid = Screens.openNext(splash);
        // Waiting for list items before the click below matters, because a holder for position 0
        // exists only once the item has been laid out.
        RecyclerView categories = list(grid);
        show("2-categories", grid);

        // The click goes to the card's foreground view instead of the whole item view.
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.foregraund_view).performClick();
        Activity recipes = Screens.openNext(grid);
        RecyclerView recipeList = list(recipes);
        show("3-recipes", recipes);

        recipeList.getChildAt(0).performClick();
        Activity details = Screens.openNext(recipes);
        // The details screen has no list to wait for, so it gets a fixed 1.5 seconds instead.
        settle(1500);
        show("4-recipe", details);
    }

    private static RecyclerView list(Activity activity) {
        // A one-element array, because the lambda may only capture effectively final variables yet
        // has to hand the found view back.
        RecyclerView[] found = new RecyclerView[1];
        Screens.waitFor(activity.getClass().getSimpleName(), () -> {
            found[0] = find(activity.getWindow().getDecorView(), RecyclerView.class);
            // Done only when a RecyclerView is found, shown and has at least one child.
            return found[0] != null && found[0].isShown() && found[0].getChildCount() > 0;
        });
        // Gives the items half a second more to load and animate after they first appear.
        settle(500);
        return found[0];
    }

    /**
     * Depth-first search in child order, returning the first view of the type, the starting view
     * included, or null.
     */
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

    /** Lets the screen run for a while, so that what it loads and animates has arrived. */
    private static void settle(long millis) {
        long until = System.currentTimeMillis() + millis;
        // The condition turns true once the given milliseconds have passed by the wall clock.
        Screens.waitFor("time to pass", () -> System.currentTimeMillis() >= until);
    }

    private void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ".png)");
        Toolbar toolbar = find(root, Toolbar.class);
        // The last title found that is not null wins: the activity title, then the toolbar's, then
        // the collapsing toolbar's; a details screen with a collapsing toolbar therefore prints
        // that title.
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
        // Passing the toolbar skips its subtree, so the title is not printed twice.
        print(root, toolbar);

        out.mkdirs();
        // The bitmap takes the window's laid-out size, and the window draws itself into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream file = new FileOutputStream(new File(out, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    /** Prints the texts shown, one line per list item, outside the toolbar. */
    private static void print(View view, View skip) {
        // Hidden views and the skipped subtree print nothing.
        if (view == skip || !view.isShown()) {
            return;
        }
        // A direct child of a RecyclerView prints as one line of all its texts; a card with a
        // title and a summary gives "  - title | summary".
        if (view.getParent() instanceof RecyclerView) {
            List<String> texts = new ArrayList<>();
            collect(view, texts);
            System.out.println("  - " + String.join(" | ", texts));
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                // Extra lines of a multi-line text are indented like the first one.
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
        // Only TextViews with some text count, and line breaks become spaces so that the item
        // stays on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
