package com.talnoro.coffeeworld.presentation.presenter;

import static com.talnoro.coffeeworld.presentation.presenter.Presenters.app;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.await;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.results;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.model.Recipe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CoffeeDetailPresenterTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() throws Exception {
        Locale.setDefault(locale);
        Presenters.tearDown();
    }

    /** A shipped recipe whose ingredients have ml and whose preparation has °C. */
    private static Recipe metricRecipe() {
        for (long category = 1; category <= 4; category++) {
            for (Object recipe : run(app().getCommands().findByCategory(), category)) {
                Recipe r = (Recipe) recipe;
                if (r.getDescription().contains(" ml") && r.getSource().contains(" °C")) return r;
            }
        }
        throw new AssertionError("no recipe with ml and °C");
    }

    @Test
    public void deliversTheRecipeInUsUnits_andSaveRecipeTogglesItsFavoriteForEveryPresenter() {
        Locale.setDefault(Locale.US);
        Recipe stored = metricRecipe();
        CoffeeDetailPresenter detail = new CoffeeDetailPresenter(app(), stored.getId());
        List<Recipe> shown = results(detail);
        RecipeListPresenter grid = new RecipeListPresenter(app());
        List<List<Drink>> grids = results(grid);
        detail.onStart();
        grid.onStart();
        await(() -> shown.size() == 1 && grids.size() == 1);

        Recipe recipe = shown.get(0);
        assertEquals(stored.getTitle(), recipe.getTitle());
        assertTrue(recipe.getDescription().contains(" fl oz"));
        assertFalse(recipe.getDescription().contains(" ml"));
        assertTrue(recipe.getSource().contains(" °F"));
        assertFalse(recipe.getSource().contains(" °C"));
        assertFalse(recipe.isFavorite());

        detail.saveRecipe(recipe);
        await(() -> shown.size() == 2 && grids.size() == 2);
        assertTrue(shown.get(1).isFavorite());
        assertEquals(-1L, grids.get(1).get(1).getId());
    }

    @Test
    public void outsideTheUsTheTextStaysAsStored() {
        Locale.setDefault(Locale.UK);
        Recipe stored = metricRecipe();
        CoffeeDetailPresenter detail = new CoffeeDetailPresenter(app(), stored.getId());
        List<Recipe> shown = results(detail);
        detail.onStart();
        await(() -> shown.size() == 1);
        assertEquals(stored.getDescription(), shown.get(0).getDescription());
        assertEquals(stored.getSource(), shown.get(0).getSource());
    }
}
