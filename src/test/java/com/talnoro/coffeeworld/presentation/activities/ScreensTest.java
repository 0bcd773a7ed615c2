package com.talnoro.coffeeworld.presentation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.presentation.presenter.Presenters;
import com.talnoro.coffeeworld.presentation.utils.view.CircleBitmapDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The screens on the shipped data, each opened from the one before as the app opens it: the
 * launcher intent, then the intents (and transition options) that each screen starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp") // a phone tall enough to show every card and row at once
public class ScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Destroys the screens, which unhooks their presenters from the process-wide buses. */
    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        Presenters.tearDown();
    }

    /** Runs the main looper and its clock until the condition holds; background work runs meanwhile. */
    private static void waitFor(String what, BooleanSupplier condition) {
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

    /**
     * Starts the screen that the given one started, with the options it passed. As the platform's
     * ActivityThread does on a launch, the options' scene transition is handed to the new activity
     * before it starts, so its start runs the enter transition against the caller's exit.
     */
    private static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(expected.getName(), next.intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, next.intent, next.options);
        if (next.options != null) {
            try {
                Field info = Activity.class.getDeclaredField("mSceneTransitionInfo");
                info.setAccessible(true);
                info.set(controller.get(), ActivityOptions.fromBundle(next.options).getSceneTransitionInfo());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        started.add(controller);
        return controller.setup().get();
    }

    private SplashActivity startSplash() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch);
        started.add(controller);
        return controller.setup().get();
    }

    private static <H> H holder(RecyclerView list, int position) {
        return (H) list.findViewHolderForAdapterPosition(position);
    }

    private static RecyclerView shown(Activity activity, int listId, int count) {
        RecyclerView list = activity.findViewById(listId);
        waitFor("the list", () -> list.isShown() && list.getChildCount() == count);
        return list;
    }

    private CategoriesActivity openGrid() {
        CategoriesActivity grid = openNext(startSplash(), CategoriesActivity.class);
        shown(grid, R.id.recycler_view, 4);
        return grid;
    }

    private RecipesActivityV21 openRecipes(int cardPosition, int recipeCount) {
        CategoriesActivity grid = openGrid();
        CategoryViewHolder card = holder(grid.findViewById(R.id.recycler_view), cardPosition);
        card.foregroundView.performClick();
        RecipesActivityV21 recipes = openNext(grid, RecipesActivityV21.class);
        shown(recipes, R.id.recipies_list, recipeCount);
        return recipes;
    }

    private int color(int id) {
        return ContextCompat.getColor(context, id);
    }

    @Test
    public void splashOpensTheGridAfterItsDelayAndFinishes() {
        long start = System.currentTimeMillis();
        SplashActivity splash = startSplash();
        openNext(splash, CategoriesActivity.class);
        assertTrue(System.currentTimeMillis() - start >= 1900);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gridShowsTheShippedCategories() {
        CategoriesActivity grid = openGrid();
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(((CategoryViewHolder) holder(list, i)).titleView.getText().toString());
        }
        // Pinned first, then by id; the last space of a title breaks the line.
        assertEquals(Arrays.asList("Espresso", "Milk\ncoffee", "Iced\ncoffee", "Coffee\ndesserts"), titles);
        CategoryItemViewHolder pinned = holder(list, 0);
        assertEquals(list.getWidth(), pinned.itemView.getWidth(), list.getWidth() / 10f);
        assertTrue(((CategoryViewHolder) holder(list, 1)).itemView.getWidth() < list.getWidth() / 2);
        assertTrue(holder(list, 3) instanceof CategoryPromoViewHolder);

        assertEquals("Short, strong shots of pure coffee", ((TextView) pinned.itemView.findViewById(R.id.description)).getText().toString());
        assertEquals(color(R.color.espresso_color), ((ColorDrawable) pinned.itemView.findViewById(R.id.colored_line).getBackground()).getColor());
        waitFor("the category image", () -> pinned.imageView.getDrawable() != null);
    }

    @Test
    public void tappingACardOpensItsRecipes() {
        RecipesActivityV21 recipes = openRecipes(1, 3);
        assertEquals("Milk coffee", recipes.getSupportActionBar().getTitle().toString());
        assertEquals(color(R.color.milk_color), ((ColorDrawable) recipes.toolbar.getBackground()).getColor());
        assertEquals(color(R.color.milk_color_dark), recipes.getWindow().getStatusBarColor());
        // Revealed by the end of the enter transition: the colour view gone, home navigation on.
        assertEquals(View.GONE, recipes.transitionView.getVisibility());
        assertTrue((recipes.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        RecyclerView list = recipes.findViewById(R.id.recipies_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RecipeViewHolder row = holder(list, i);
            names.add(row.nameView.getText().toString());
            waitFor("a thumbnail", () -> row.thumbImage.getDrawable() instanceof CircleBitmapDrawable);
        }
        assertEquals(Arrays.asList("Cappuccino", "Latte", "Flat white"), names);
    }

    @Test
    public void tappingARecipeOpensItsDetails() {
        RecipesActivityV21 recipes = openRecipes(0, 3);
        RecipeViewHolder espresso = holder(recipes.findViewById(R.id.recipies_list), 0);
        espresso.row.performClick();
        RecipeDetailsActivityV21 details = openNext(recipes, RecipeDetailsActivityV21.class);
        // The full image is held back until the enter transition ends.
        waitFor("the full image", () -> details.image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) details.image.getDrawable()).getBitmap().getWidth() >= details.imageLoader.getImageHeight());

        assertEquals("Espresso", details.collapsingToolbar.getTitle().toString());
        assertEquals(View.VISIBLE, details.favoriteButton.getVisibility());
        assertEquals(false, details.favoriteButton.isActivated());
        // The scrim is transparent while the picture is expanded; its colour is the category's.
        assertEquals(color(R.color.espresso_color) & 0xffffff, ((ColorDrawable) details.collapsingToolbar.getContentScrim()).getColor() & 0xffffff);
        assertEquals(color(R.color.espresso_color_dark) & 0xffffff, ((ColorDrawable) details.collapsingToolbar.getStatusBarScrim()).getColor() & 0xffffff);
        assertEquals(2, details.tabs.getTabCount());
        assertEquals("Ingredients", details.tabs.getTabAt(0).getText().toString());
        assertEquals("Preparation", details.tabs.getTabAt(1).getText().toString());
        TextView ingredients = (TextView) ((ViewGroup) details.viewPager.getChildAt(0)).getChildAt(0);
        assertTrue(ingredients.getText().toString(), ingredients.getText().toString().startsWith("Ground coffee"));
    }
}
