/*
 * Robolectric tests of the app's jobs on its shipped data on a 400 by 1000 dp screen, each opening
 * screens through the Screens helpers. Favourites are changed either through the app's own
 * commands or the heart button on the details screen, and the tests then check the grid's cards,
 * the favourites list, the stored preferences, units per locale and the database kept on a later
 * start. The small helpers read titles, pages and row headers from the shown views, and tearDown
 * closes every screen after each test.
 */
package com.talnoro.coffeeworld.presentation.activities;

import static com.talnoro.coffeeworld.presentation.activities.Screens.holder;
import static com.talnoro.coffeeworld.presentation.activities.Screens.openCategory;
import static com.talnoro.coffeeworld.presentation.activities.Screens.openGrid;
import static com.talnoro.coffeeworld.presentation.activities.Screens.openRecipe;
import static com.talnoro.coffeeworld.presentation.activities.Screens.waitFor;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.App;
import com.talnoro.coffeeworld.model.Recipe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.Locale;

/**
 * The app's jobs from its launcher intent on the shipped data, each screen opened as the app
 * opens it. Starting, the grid, a category and a recipe's details are in ScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class AppJobsTest {

    /**
     * The Robolectric application, cast to the app's own class for its commands and its lifecycle
     * calls.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The preferences file where the tests read the favourites set under favorites_set and the
     * installed database version under valid_db.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("coffee_main_prefs", Context.MODE_PRIVATE);

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
    }

    private static String title(RecyclerView cards, int position) {
        // Throws ClassCastException when the holder at that position is of another type, such as
        // the favourites card.
        return ((CategoryViewHolder) holder(cards, position)).titleView.getText().toString();
    }

    private static String page(RecipeDetailsActivityV21 details, int position) {
        // Reads the first child of the pager's child view at that position as a TextView.
        return ((TextView) ((ViewGroup) details.viewPager.getChildAt(position)).getChildAt(0)).getText().toString();
    }

    private static CharSequence header(RecipeViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.header)).getText();
    }

    /** What the heart does, through the app's own command. */
    private void toggleFavorite(long recipeId) {
        // findByTag run with the recipe id returns a list whose first element is taken as that
        // recipe.
        Recipe recipe = (Recipe) run(app.getCommands().findByTag(), recipeId).get(0);
        app.getCommands().toggleFavorite().execute(recipe);
    }

    private static int version(File database) {
        // try-with-resources closes the database after the version is read; getVersion returns the
        // version number stored in the database file.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            return db.getVersion();
        }
    }

    @Test
    public void favouritesListsTheFavouriteRecipesUnderTheirCategoriesAndClosesWhenEmptied() {
        toggleFavorite(5); // Latte, a milk coffee
        toggleFavorite(1); // Espresso
        // Five here against four in tests without favourites, matching the card counts waited for
        // below.
        CategoriesActivity grid = openGrid(5);
        RecyclerView cards = grid.findViewById(R.id.recycler_view);
        // Only the pinned card comes before the favourites card.
        assertTrue(holder(cards, 1) instanceof CategoryFavoriteViewHolder);
        assertEquals("Favorites", title(cards, 1));

        // Position 1 is the favourites card checked just above.
        RecipesActivityV21 favourites = openCategory(grid, 1, 2);
        assertEquals("Favorites", favourites.getSupportActionBar().getTitle().toString());
        RecyclerView rows = favourites.findViewById(R.id.recipies_list);
        RecipeViewHolder first = holder(rows, 0);
        RecipeViewHolder second = holder(rows, 1);
        // Espresso comes first although it was favourited second, so the favourites are not listed
        // in the order they were added.
        assertEquals("Espresso / Espresso", header(first) + " / " + first.nameView.getText());
        assertEquals("Milk coffee / Latte", header(second) + " / " + second.nameView.getText());

        // A harmless mistake: every favourite goes while the list is open, and the list closes.
        toggleFavorite(1);
        toggleFavorite(5);
        waitFor("the emptied favourites to close", favourites::isFinishing);
        // Once the favourites card is gone, four cards remain.
        waitFor("the grid without favourites", () -> cards.getChildCount() == 4);
    }

    @Test
    public void theHeartStoresTheFavouriteAndTheGridFollowsIt() {
        CategoriesActivity grid = openGrid(4);
        RecipeDetailsActivityV21 latte = openRecipe(openCategory(grid, 1, 3), 1);
        latte.favoriteButton.performClick();
        assertTrue(latte.favoriteButton.isActivated());
        // Latte's id 5 is stored as the string "5" in a string set.
        assertEquals(Collections.singleton("5"), prefs.getStringSet("favorites_set", null));
        RecyclerView cards = grid.findViewById(R.id.recycler_view);
        // The grid updates while the details screen is still on top of it.
        waitFor("the favourites card", () -> cards.getChildCount() == 5
                && holder(cards, 1) instanceof CategoryFavoriteViewHolder);

        latte.favoriteButton.performClick();
        // Removing the last favourite leaves an empty set under the key, not a missing key.
        assertEquals(Collections.emptySet(), prefs.getStringSet("favorites_set", null));
        waitFor("the favourites card to go", () -> cards.getChildCount() == 4
                && !(holder(cards, 1) instanceof CategoryFavoriteViewHolder));
    }

    @Test
    public void aUsRegionShowsUsUnits() {
        // With no locale in the qualifiers the test runs as en-US, so amounts are converted: the
        // stored 18 g and 30 ml, seen in the Russian test, show as 0.6 oz and 1 fl oz.
        RecipeDetailsActivityV21 espresso = openRecipe(openCategory(openGrid(4), 0, 3), 0);
        assertEquals("Ground coffee 0.6 oz\nWater 1 fl oz", page(espresso, 0));
        assertTrue(page(espresso, 1), page(espresso, 1).startsWith("Heat the water to 200 °F."));
    }

    @Test
    @Config(qualifiers = "ru-rRU-w400dp-h1000dp")
    public void russianShowsTheRussianDataAndALocaleChangeSwitchesDataAndUnits() {
        CategoriesActivity grid = openGrid(4);
        // The Russian qualifiers pick the Russian title and Russian category data.
        assertEquals("Мир кофе", grid.getSupportActionBar().getTitle().toString());
        assertEquals("Эспрессо", title(grid.findViewById(R.id.recycler_view), 0));
        RecipeDetailsActivityV21 espresso = openRecipe(openCategory(grid, 0, 3), 0);
        assertEquals("Ингредиенты", espresso.tabs.getTabAt(0).getText().toString());
        // Outside the US the text stays as stored.
        assertEquals("Молотый кофе 18 g\nВода 30 ml", page(espresso, 0));

        // As the platform does on a locale change: the default locale, the resources, then the App.
        Locale.setDefault(Locale.US);
        RuntimeEnvironment.setQualifiers("+en-rUS");
        // The app is told of the change directly, so screens opened after this read the English
        // data with US units.
        app.onConfigurationChanged(app.getResources().getConfiguration());
        espresso = openRecipe(openCategory(openGrid(4), 0, 3), 0);
        // The recipe's title shows in the collapsing toolbar of the details screen.
        assertEquals("Espresso", espresso.collapsingToolbar.getTitle().toString());
        assertEquals("Ground coffee 0.6 oz\nWater 1 fl oz", page(espresso, 0));
    }

    @Test
    public void theFirstStartInstallsTheDatabaseAndALaterStartKeepsItAndTheFavourites() throws Exception {
        File database = app.getDatabasePath("recipes.db");
        openGrid(4);
        // The first open records the installed version, 6, the same as DaoMaster.SCHEMA_VERSION.
        assertEquals(6, prefs.getInt("valid_db", 0));
        toggleFavorite(5);
        // Marks the installed copy, which installing the bundled one again would replace.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.setVersion(42);
        }

        Screens.closeAll();
        // Calling onCreate again plays a later start on the same files; had the bundled database
        // been installed again, the version would no longer be 42.
        app.onCreate(); // a later start
        // Five cards, because the favourite added above survives the restart.
        CategoriesActivity grid = openGrid(5);
        assertEquals("Favorites", title(grid.findViewById(R.id.recycler_view), 1));
        assertEquals(42, version(database));
    }
}
