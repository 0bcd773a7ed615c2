package com.talnoro.coffeeworld.presentation.presenter;

import static com.talnoro.coffeeworld.presentation.presenter.Presenters.app;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.await;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.results;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.run;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.model.Recipe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The grid, a category's header source and recipe lists, on the shipped data (1 is pinned). */
@RunWith(RobolectricTestRunner.class)
public class ListPresentersTest {
    @After
    public void tearDown() throws Exception {
        Presenters.tearDown();
    }

    private static List<Recipe> recipesIn(long categoryId) {
        return run(app().getCommands().findByCategory(), categoryId);
    }

    private static void toggle(Recipe recipe) {
        app().getCommands().toggleFavorite().execute(recipe);
    }

    private static List<Long> ids(List<Drink> drinks) {
        List<Long> ids = new ArrayList<>();
        for (Drink drink : drinks) ids.add(drink.getId());
        return ids;
    }

    @Test
    public void gridIsPinnedThenFavoritesThenById_favoritesOnlyWhileThereAreAny() {
        RecipeListPresenter presenter = new RecipeListPresenter(app());
        List<List<Drink>> grids = results(presenter);
        presenter.onStart();
        await(() -> grids.size() == 1);
        assertEquals(asList(1L, 2L, 3L, 4L), ids(grids.get(0)));

        // The state bus restarts the presenter on each change of favourites.
        toggle(recipesIn(3L).get(0));
        await(() -> grids.size() == 2);
        assertEquals(asList(1L, -1L, 2L, 3L, 4L), ids(grids.get(1)));

        toggle(recipesIn(3L).get(0));
        await(() -> grids.size() == 3);
        assertEquals(asList(1L, 2L, 3L, 4L), ids(grids.get(2)));
    }

    @Test
    public void categoryScreenGetsItsCategory_favoritesGetEveryCategoryAfterTheirOwn() {
        FilteredRecipePresenter one = new FilteredRecipePresenter(app(), 3L);
        List<List<Drink>> oneResults = results(one);
        one.onStart();
        await(() -> oneResults.size() == 1);
        assertEquals(asList(3L), ids(oneResults.get(0)));

        toggle(recipesIn(2L).get(0));
        FilteredRecipePresenter favorites = new FilteredRecipePresenter(app(), -1L);
        List<List<Drink>> favResults = results(favorites);
        favorites.onStart();
        await(() -> favResults.size() == 1);
        assertEquals(asList(-1L, 1L, 2L, 3L, 4L), ids(favResults.get(0)));

        RecipeByIdPresenter byId = new RecipeByIdPresenter(app(), 4L);
        List<Drink> drinks = results(byId);
        byId.onStart();
        await(() -> drinks.size() == 1);
        assertEquals(4L, drinks.get(0).getId());
    }

    @Test
    public void categoryListsFavoritesFirst_favoritesListIsSortedByCategory() {
        List<Recipe> inTwo = recipesIn(2L);
        Recipe last = inTwo.get(inTwo.size() - 1);
        toggle(last);
        FavoritesPresenter category = new FavoritesPresenter(app(), 2L);
        List<List<Recipe>> lists = results(category);
        category.onStart();
        await(() -> lists.size() == 1);
        assertEquals(inTwo.size(), lists.get(0).size());
        assertEquals(last.getId(), lists.get(0).get(0).getId());
        assertTrue(lists.get(0).get(0).isFavorite());

        toggle(recipesIn(1L).get(0));
        FavoritesPresenter favorites = new FavoritesPresenter(app(), -1L);
        List<List<Recipe>> favLists = results(favorites);
        favorites.onStart();
        await(() -> favLists.size() == 1);
        List<Long> categories = new ArrayList<>();
        for (Recipe recipe : favLists.get(0)) {
            assertTrue(recipe.isFavorite());
            categories.add(recipe.getPosition());
        }
        assertEquals(asList(1L, 2L), categories);
    }
}
