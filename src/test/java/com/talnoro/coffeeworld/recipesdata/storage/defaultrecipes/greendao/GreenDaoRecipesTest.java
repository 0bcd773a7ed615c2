/*
 * Tests the default-recipes repository end to end against the database the app ships, under
 * Robolectric with the app's own Application. start builds the repository through the provider and
 * a DbVersionChecker on the same preferences; on the first start the data is installed and version
 * 6 is recorded under "valid_db". The helpers all and one block on an Observable to collect its
 * items, titles reduces drinks and recipes to their category or title, and assertPng checks a
 * stored picture's PNG header. Other tests open DaoSessions directly to add rows, follow relations
 * and compare the table schema with what the generated DAOs create.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.picasso.Picasso;
import com.talnoro.coffeeworld.bus.BusRegistry;
import com.talnoro.coffeeworld.language.Language;
import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.recipesdata.dbversion.DbVersionChecker;
import com.talnoro.coffeeworld.recipesdata.preferences.PrefsName;
import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;
import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepositoryProvider;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.*;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

/** The data layer on the shipped database, under the app's own App. */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoRecipesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file that DbVersionChecker is given; the tests read and write its
     * "valid_db" entry to observe and to force the installed version.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("coffee_main_prefs", Context.MODE_PRIVATE);

    /** App.onCreate sets the Picasso singleton; the next test's App sets it again. */
    @After
    public void tearDown() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // The first null is the instance argument, which a static field ignores; the second clears
        // the singleton.
        singleton.set(null, null);
    }

    /** The repository as the app builds it: the database version decides on installing the data. */
    private RecipesRepository start() {
        // Each call builds a new provider, so a second start() sees only what the first left in
        // the database and the preferences.
        return new RecipesRepositoryProvider(app, new DbVersionChecker(prefs)).getRepository(PrefsName.DefaultRecipes);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> all(Observable observable) {
        // toList gathers every emitted item and toBlocking().single() waits for that one list; the
        // raw Observable is cast, unchecked, to the caller's element type.
        return (List<T>) observable.toList().toBlocking().single();
    }

    private static <T> T one(Observable observable) {
        // Takes the first item; an empty result throws IndexOutOfBoundsException.
        return GreenDaoRecipesTest.<T>all(observable).get(0);
    }

    private static List<Object> titles(List<?> items) {
        List<Object> titles = new ArrayList<>();
        for (Object item : items) {
            // Any item that is not a Drink is cast to Recipe, so another type would throw
            // ClassCastException.
            titles.add(item instanceof Drink ? ((Drink) item).getCategory() : ((Recipe) item).getTitle());
        }
        return titles;
    }

    private static void assertPng(Picture picture, int size) {
        ByteBuffer png = ByteBuffer.wrap(picture.getBytes());
        // 0x89504E47 is the first four bytes of the PNG signature; ByteBuffer reads big-endian, so
        // offsets 16 and 20 give the header's width and height, and both must equal size.
        assertEquals(0x89504E47, png.getInt(0));
        assertEquals(size, png.getInt(16));
        assertEquals(size, png.getInt(20));
    }

    @Test
    public void firstStartInstallsTheDataLaterStartsKeepItAndSaveImageReplacesBytes() {
        // No database file exists yet, so this start performs the first install.
        assertFalse(app.getDatabasePath(DaoMaster.DB_NAME).exists());
        RecipesRepository first = start();
        assertEquals(4, all(first.getCategories()).size());
        assertEquals(6, prefs.getInt("valid_db", 0));

        byte[] smaller = {1, 2, 3};
        // Image 4 is overwritten with three bytes, while image 5 keeps its 800 px PNG, so the
        // write touches only that id.
        first.saveImage(new StoredPicture(4, smaller));
        assertArrayEquals(smaller, GreenDaoRecipesTest.<Picture>one(first.getImage(4)).getBytes());
        assertPng(one(first.getImage(5)), 800);

        // A fresh start with the version still at 6 keeps the replaced bytes instead of
        // reinstalling.
        assertArrayEquals(smaller, GreenDaoRecipesTest.<Picture>one(start().getImage(4)).getBytes());

        // commit writes synchronously; with the stored version lowered to 5, the next start
        // reinstalls the shipped data and image 4's PNG comes back.
        prefs.edit().putInt("valid_db", 5).commit();
        assertPng(one(start().getImage(4)), 800);
    }

    @Test
    public void readsTheShippedRowsInEnglish() {
        RecipesRepository repository = start();
        List<Drink> categories = all(repository.getCategories());
        // titles takes each Drink's category text, and the categories arrive in this order.
        assertEquals(Arrays.asList("Espresso", "Milk coffee", "Iced coffee", "Coffee desserts"), titles(categories));
        Drink espresso = categories.get(0);
        assertEquals(1, espresso.getId());
        assertEquals("espresso_color", espresso.getName());
        assertEquals("espresso_image", espresso.getThumbnailUrl());
        assertEquals("Short, strong shots of pure coffee", espresso.getSummary());
        assertTrue(espresso.isPinned() && !espresso.isPromo() && !espresso.isSelected());
        assertTrue(categories.get(3).isPromo() && !categories.get(3).isPinned());
        assertFalse(categories.get(1).isPinned() || categories.get(1).isPromo());

        List<Recipe> milk = all(repository.getRecipesInCategory(2));
        assertEquals(Arrays.asList("Cappuccino", "Latte", "Flat white"), titles(milk));
        Recipe latte = milk.get(1);
        assertEquals(5, latte.getId());
        assertEquals(2, latte.getCategoryId());
        assertEquals("Espresso with plenty of milk", latte.getSummary());
        assertEquals("Espresso 30 ml\nMilk 200 ml\nSugar 5 g", latte.getIngredients());
        assertEquals("Steam the milk to 60-65 °C. Pour it slowly into the espresso.", latte.getPreparation());
        assertFalse(latte.isFavorite());

        assertEquals("Latte", GreenDaoRecipesTest.<Recipe>one(repository.getRecipe(5)).getTitle());
        // Ids are passed as strings.
        assertEquals(Arrays.asList("Espresso", "Affogato"), titles(all(repository.getRecipesByIds(Arrays.asList("1", "9")))));
        // Full images are 800 px square and thumbnails are 96 px square.
        assertPng(one(repository.getImage(latte.getImageId())), 800);
        assertPng(one(repository.getThumb(latte.getThumbId())), 96);
    }

    @Test
    public void readsTheRussianRowsAfterTheLanguageIsPosted() {
        RecipesRepository repository = start();
        assertEquals("Espresso", titles(all(repository.getCategories())).get(0));

        // Posting a language on the data bus switches this same repository to the Russian rows,
        // while ids stay those of the base rows, category 4 and recipe 5.
        BusRegistry.getDataBus().post(Language.Russian);
        List<Drink> categories = all(repository.getCategories());
        assertEquals(Arrays.asList("Эспрессо", "Кофе с молоком", "Холодный кофе", "Кофейные десерты"), titles(categories));
        assertEquals(4, categories.get(3).getId());
        List<Recipe> milk = all(repository.getRecipesInCategory(2));
        assertEquals(Arrays.asList("Капучино", "Латте", "Флэт уайт"), titles(milk));
        assertEquals(5, milk.get(1).getId());
        assertEquals("Эспрессо 30 ml\nМолоко 200 ml\nСахар 5 g", milk.get(1).getIngredients());
        assertEquals("Латте", GreenDaoRecipesTest.<Recipe>one(repository.getRecipe(5)).getTitle());
        assertEquals(Arrays.asList("Эспрессо", "Аффогато"), titles(all(repository.getRecipesByIds(Arrays.asList("1", "9")))));

        // Posting English switches the repository back.
        BusRegistry.getDataBus().post(Language.English);
        assertEquals("Latte", GreenDaoRecipesTest.<Recipe>one(repository.getRecipe(5)).getTitle());
    }

    @Test
    public void favouritesAreTheStoredIdsAndWritingThemKeepsTheDatabaseVersion() {
        RecipesRepository repository = start();
        // hasData is false while no recipe is a favourite; category -1 lists the favourites and is
        // empty at this point.
        assertFalse(repository.hasData());
        assertTrue(all(repository.getRecipesInCategory(-1)).isEmpty());

        // Marking recipe 5 makes hasData true and changes only that recipe, not recipe 4.
        repository.setFavorite(one(repository.getRecipe(5)), true);
        assertTrue(repository.hasData());
        assertTrue(GreenDaoRecipesTest.<Recipe>one(repository.getRecipe(5)).isFavorite());
        assertFalse(GreenDaoRecipesTest.<Recipe>one(repository.getRecipe(4)).isFavorite());
        // Writing a favourite leaves valid_db at 6, so a later start does not reinstall the data
        // and lose the favourite.
        assertEquals(6, prefs.getInt("valid_db", 0));

        RecipesRepository later = start();
        // A new repository still lists the favourite, so it was written to storage.
        List<Recipe> favourites = all(later.getRecipesInCategory(-1));
        assertEquals(Arrays.asList("Latte"), titles(favourites));
        assertTrue(favourites.get(0).isFavorite());
        later.setFavorite(favourites.get(0), false);
        // Removing the only favourite makes hasData false again.
        assertFalse(later.hasData());
    }

    @Test
    public void recipesOfACategoryAreFoundThroughItsRowWithThatBaseId() {
        RecipesRepository repository = start();
        // The categories are read through the repository once before the session below writes to
        // the same database.
        all(repository.getCategories());
        DaoSession session = new DaoMaster(app, false).newSession();
        // The category row has id 20 and base id 9, and the recipe row ends with 4 and 20; the
        // test expects it under category 9 with id 4, so the lookup goes from base id 9 to row 20.
        session.getCategoryDataEnDao().insert(new CategoryDataEn(20L, 9, "Extra", null, "milk_color", "milk_image", false, false));
        session.getRecipeDataEnDao().insert(new RecipeDataEn(null, "Mocha", null, null, null, 4, 20));

        List<Recipe> extra = all(repository.getRecipesInCategory(9));
        assertEquals(Arrays.asList("Mocha"), titles(extra));
        assertEquals(4, extra.get(0).getId());
    }

    @Test
    public void recipeRowsResolveTheirBaseRecipeByBaseIdWithinASession() {
        DaoSession session = new DaoMaster(app, true).newSession();
        RecipeDataRuDao dao = session.getRecipeDataRuDao();
        // unique() expects at most one Russian row for base recipe 5.
        RecipeDataRu latte = (RecipeDataRu) dao.queryBuilder().where(RecipeDataRuDao.Properties.BaseRecipeId.eq(5)).unique();
        // The Russian row's own id is 105, while its base recipe id is 5.
        assertEquals(105L, (long) latte.getId());
        // assertSame: the session's identity scope returns the same Recipe object from load and
        // from the relation.
        assertSame(session.getRecipeDao().load(5L), latte.getRecipe());
        try {
            new RecipeDataRu(null, "Detached", null, null, null, 5, 2).getRecipe();
            fail();
        } catch (DaoException expected) {
            // a row made outside a session cannot load its recipe
        }
    }

    @Test
    public void theShippedTablesAreThoseThatTheDaosCreate() {
        DaoSession session = new DaoMaster(app, true).newSession();
        // create(null) opens an empty in-memory database to receive the tables the DAOs create.
        SQLiteDatabase created = SQLiteDatabase.create(null);
        Database db = new StandardDatabase(created);
        // false is greenDAO's ifNotExists flag.
        RecipeDao.createTable(db, false);
        RecipeDataEnDao.createTable(db, false);
        RecipeDataRuDao.createTable(db, false);
        RecipeImageDao.createTable(db, false);
        RecipeThumbDao.createTable(db, false);
        CategoryDao.createTable(db, false);
        CategoryDataEnDao.createTable(db, false);
        CategoryDataRuDao.createTable(db, false);
        // The CREATE statements are compared as sets, so their order does not matter, but the
        // shipped database must hold exactly the statements the DAOs produce.
        assertEquals(schema(created), schema((SQLiteDatabase) session.getDatabase().getRawDatabase()));
    }

    private static Set<String> schema(SQLiteDatabase db) {
        Set<String> tables = new HashSet<>();
        // android_metadata is left out because Android adds that table to databases itself, so it
        // is not part of the DAO schema.
        try (Cursor cursor = db.rawQuery("SELECT sql FROM sqlite_master WHERE name <> 'android_metadata'", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        return tables;
    }
}
