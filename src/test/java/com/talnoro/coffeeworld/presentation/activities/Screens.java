package com.talnoro.coffeeworld.presentation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.presentation.presenter.Presenters;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Opens the app's screens as the app opens them under Robolectric: the launcher intent, then the
 * intents (and transition options) that each screen starts; closeAll ends them after a test.
 */
public final class Screens {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Destroys the screens, which unhooks their presenters from the process-wide buses. */
    public static void closeAll() throws Exception {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        Presenters.tearDown();
    }

    /** Runs the main looper and its clock until the condition holds; background work runs meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static SplashActivity startSplash() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return start(SplashActivity.class, launch, null);
    }

    /**
     * Starts the screen that the given one started, with the options it passed. As the platform's
     * ActivityThread does on a launch, the options' scene transition is handed to the new activity
     * before it starts, so its start runs the enter transition against the caller's exit.
     */
    public static Activity openNext(Activity from) {
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        try {
            Class<? extends Activity> type =
                    Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, next.intent, next.options);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Activity next = openNext(from);
        assertEquals(expected, next.getClass());
        return expected.cast(next);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent, android.os.Bundle options) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent, options);
        if (options != null) {
            try {
                Field info = Activity.class.getDeclaredField("mSceneTransitionInfo");
                info.setAccessible(true);
                info.set(controller.get(), ActivityOptions.fromBundle(options).getSceneTransitionInfo());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        started.add(controller);
        return controller.setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <H> H holder(RecyclerView list, int position) {
        return (H) list.findViewHolderForAdapterPosition(position);
    }

    public static RecyclerView shown(Activity activity, int listId, int count) {
        RecyclerView list = activity.findViewById(listId);
        waitFor("the list", () -> list.isShown() && list.getChildCount() == count);
        return list;
    }

    public static CategoriesActivity openGrid(int cardCount) {
        CategoriesActivity grid = openNext(startSplash(), CategoriesActivity.class);
        shown(grid, R.id.recycler_view, cardCount);
        return grid;
    }

    /** Taps a card of the grid and waits for that many recipes (and headers). */
    public static RecipesActivityV21 openCategory(CategoriesActivity grid, int cardPosition, int rowCount) {
        CategoryViewHolder card = holder(grid.findViewById(R.id.recycler_view), cardPosition);
        card.foregroundView.performClick();
        RecipesActivityV21 recipes = openNext(grid, RecipesActivityV21.class);
        shown(recipes, R.id.recipies_list, rowCount);
        return recipes;
    }

    /** Taps a row of the list and waits until the details screen's enter transition has ended. */
    public static RecipeDetailsActivityV21 openRecipe(RecipesActivity recipes, int rowPosition) {
        RecipeViewHolder row = holder(recipes.findViewById(R.id.recipies_list), rowPosition);
        row.row.performClick();
        RecipeDetailsActivityV21 details = openNext(recipes, RecipeDetailsActivityV21.class);
        waitFor("the enter transition", () -> !details.transitionPending);
        return details;
    }
}
