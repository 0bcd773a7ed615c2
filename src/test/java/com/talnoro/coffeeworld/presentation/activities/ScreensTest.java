/*
 * Drives the real screens under Robolectric on the shipped data, starting from the launcher intent
 * and opening each later screen through Screens, which replays the intent and transition options
 * the previous screen started. The tests check the splash hand-off, the category grid, a
 * category's recipe list and a recipe's details. The last test checks that a details screen closed
 * before its full image loads never shows that image. Every test runs on a screen tall enough that
 * all cards and rows are laid out, so each position has a view holder. tearDown destroys every
 * started screen and resets the RxJava hooks, because the presenters hook into process-wide buses
 * and a test may swap in a scheduler.
 */
package com.talnoro.coffeeworld.presentation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.talnoro.coffeeworld.presentation.activities.Screens.holder;
import static com.talnoro.coffeeworld.presentation.activities.Screens.openGrid;
import static com.talnoro.coffeeworld.presentation.activities.Screens.openNext;
import static com.talnoro.coffeeworld.presentation.activities.Screens.openRecipe;
import static com.talnoro.coffeeworld.presentation.activities.Screens.startSplash;
import static com.talnoro.coffeeworld.presentation.activities.Screens.waitFor;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.run;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.presentation.presenter.Presenters;
import com.talnoro.coffeeworld.presentation.utils.view.CircleBitmapDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The screens on the shipped data, each opened from the one before as the app opens it: the
 * launcher intent, then the intents (and transition options) that each screen starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp") // a phone tall enough to show every card and row at once
public class ScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Runs first and destroys the screens, which also unhooks their presenters; a scheduler
        // swapped in by a test is still in place while this happens.
        Screens.closeAll();
        // Puts the real schedulers back, so a TestScheduler installed by one test does not hold
        // back the next test's background work.
        RxJavaHooks.reset();
    }

    /**
     * Goes splash, then the grid with its four cards, then taps the given card. It waits until the
     * list has recipeCount rows, and section headers count as rows.
     */
    private RecipesActivityV21 openRecipes(int cardPosition, int recipeCount) {
        return Screens.openCategory(openGrid(4), cardPosition, recipeCount);
    }

    private int color(int id) {
        // Resolves the resource to an ARGB int so it can be compared with a ColorDrawable's colour
        // or the window's status bar colour.
        return ContextCompat.getColor(context, id);
    }

    @Test
    public void splashOpensTheGridAfterItsDelayAndFinishes() {
        // Read before the splash starts, so the measured gap includes the whole of the splash's
        // delay.
        long start = System.currentTimeMillis();
        SplashActivity splash = startSplash();
        // openNext keeps running the main looper until the splash has started its next activity,
        // so it returns only after the delay has passed.
        openNext(splash, CategoriesActivity.class);
        assertTrue(System.currentTimeMillis() - start >= 1900);
        // The splash must have finished itself after starting the grid, rather than staying on the
        // back stack.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gridShowsTheShippedCategories() {
        CategoriesActivity grid = openGrid(4);
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // The title views are read from the holders the grid actually bound, so the text
            // includes any line break the adapter inserted.
            titles.add(((CategoryViewHolder) holder(list, i)).titleView.getText().toString());
        }
        // Pinned first, then by id; the last space of a title breaks the line.
        assertEquals(Arrays.asList("Espresso", "Milk\ncoffee", "Iced\ncoffee", "Coffee\ndesserts"), titles);
        // The pinned card sits at position 0 and is expected to span the row.
        CategoryItemViewHolder pinned = holder(list, 0);
        // Must match the list's width to within a tenth of it, which shows the card takes the full
        // row.
        assertEquals(list.getWidth(), pinned.itemView.getWidth(), list.getWidth() / 10f);
        // Narrower than half the list, so this card is not a full-row card.
        assertTrue(((CategoryViewHolder) holder(list, 1)).itemView.getWidth() < list.getWidth() / 2);
        // The fourth card is bound with the promo holder type rather than the plain card type.
        assertTrue(holder(list, 3) instanceof CategoryPromoViewHolder);

        assertEquals("Short, strong shots of pure coffee", ((TextView) pinned.itemView.findViewById(R.id.description)).getText().toString());
        assertEquals(color(R.color.espresso_color), ((ColorDrawable) pinned.itemView.findViewById(R.id.colored_line).getBackground()).getColor());
        // The category image is loaded in the background, so the test polls until the drawable is
        // set instead of checking it at once.
        waitFor("the category image", () -> pinned.imageView.getDrawable() != null);
    }

    @Test
    public void tappingACardOpensItsRecipes() {
        // Opens card 1 and waits for its three rows.
        RecipesActivityV21 recipes = openRecipes(1, 3);
        // The action bar shows the title with a space, while the grid card shows the same title
        // broken across two lines.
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
            // Thumbnails arrive in the background. Each row is polled until its drawable has been
            // replaced by the round CircleBitmapDrawable.
            waitFor("a thumbnail", () -> row.thumbImage.getDrawable() instanceof CircleBitmapDrawable);
        }
        assertEquals(Arrays.asList("Cappuccino", "Latte", "Flat white"), names);
    }

    @Test
    public void tappingARecipeOpensItsDetails() {
        RecipesActivityV21 recipes = openRecipes(0, 3);
        // openRecipe returns only once the details screen's enter transition has ended, so
        // everything held back until then can now start.
        RecipeDetailsActivityV21 details = openRecipe(recipes, 0);
        // The full image is held back until the enter transition ends.
        waitFor("the full image", () -> details.image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) details.image.getDrawable()).getBitmap().getWidth() >= details.imageLoader.getImageHeight());

        // The image was sampled down for the screen, so a smaller copy went back to the database.
        waitFor("the smaller copy", () -> {
            // Read back through the app's own command on every poll, because the smaller copy is
            // written in the background.
            byte[] stored = ((Picture) run(details.app.getCommands().findById(), 1L).get(0)).getBytes();
            return BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth() < 800;
        });
        // The collapsing toolbar carries the recipe's category name.
        assertEquals("Espresso", details.collapsingToolbar.getTitle().toString());
        assertEquals(View.VISIBLE, details.favoriteButton.getVisibility());
        // The first espresso recipe is expected not to be marked as a favourite, so the button
        // starts unactivated.
        assertEquals(false, details.favoriteButton.isActivated());
        // The scrim is transparent while the picture is expanded; its colour is the category's.
        assertEquals(color(R.color.espresso_color) & 0xffffff, ((ColorDrawable) details.collapsingToolbar.getContentScrim()).getColor() & 0xffffff);
        // Both scrims are compared with the alpha masked off, so only the RGB of the category
        // colours has to match.
        assertEquals(color(R.color.espresso_color_dark) & 0xffffff, ((ColorDrawable) details.collapsingToolbar.getStatusBarScrim()).getColor() & 0xffffff);
        assertEquals(2, details.tabs.getTabCount());
        assertEquals("Ingredients", details.tabs.getTabAt(0).getText().toString());
        assertEquals("Preparation", details.tabs.getTabAt(1).getText().toString());
        // The ingredients text is the first child of the pager's first page.
        TextView ingredients = (TextView) ((ViewGroup) details.viewPager.getChildAt(0)).getChildAt(0);
        assertTrue(ingredients.getText().toString(), ingredients.getText().toString().startsWith("Ground coffee"));
    }

    @Test
    public void leavingTheDetailsBeforeTheFullImageArrivesDropsItsLoad() throws Exception {
        RecipesActivityV21 recipes = openRecipes(0, 3);
        // The details screen's background work waits until the screens are gone.
        TestScheduler held = new TestScheduler();
        // Every request for the computation scheduler now gets the held TestScheduler, so work
        // queued there runs only when triggerActions is called.
        RxJavaHooks.setOnComputationScheduler(scheduler -> held);
        RecipeDetailsActivityV21 details = openRecipe(recipes, 0);
        // Closes the screens while the image work is still queued, and tears down their
        // presenters.
        Screens.closeAll();
        // Lets the queued work run only now, after destruction.
        held.triggerActions();
        // Runs the main looper long enough for any result that was posted to arrive.
        Presenters.settle();
        Bitmap shown = ((BitmapDrawable) details.image.getDrawable()).getBitmap();
        // The view still holds a bitmap narrower than the full image's target, so the load that
        // finished after destruction never reached it.
        assertTrue(shown.getWidth() < details.imageLoader.getImageHeight());
    }
}
