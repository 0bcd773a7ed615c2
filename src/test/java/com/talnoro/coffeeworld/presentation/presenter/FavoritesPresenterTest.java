package com.talnoro.coffeeworld.presentation.presenter;

import static com.talnoro.coffeeworld.presentation.presenter.Presenters.app;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.await;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.results;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.run;
import static org.junit.Assert.assertEquals;

import com.talnoro.coffeeworld.model.Recipe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A category's list; the favourites list and the other screens are tested in presentation/activities. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesPresenterTest {
    @After
    public void tearDown() throws Exception {
        Presenters.tearDown();
    }

    @Test
    public void aCategoryListsItsFavoritesFirst() {
        List<Recipe> inTwo = run(app().getCommands().findByCategory(), 2L);
        Recipe last = inTwo.get(inTwo.size() - 1);
        app().getCommands().toggleFavorite().execute(last);
        FavoritesPresenter category = new FavoritesPresenter(app(), 2L);
        List<List<Recipe>> lists = results(category);
        category.onStart();
        await(() -> lists.size() == 1);
        assertEquals(inTwo.size(), lists.get(0).size());
        assertEquals(last.getId(), lists.get(0).get(0).getId());
    }
}
