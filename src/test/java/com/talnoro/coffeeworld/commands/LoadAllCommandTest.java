package com.talnoro.coffeeworld.commands;

import static com.talnoro.coffeeworld.presentation.presenter.Presenters.app;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnoro.coffeeworld.model.Drink;
import com.talnoro.coffeeworld.presentation.presenter.Presenters;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadAllCommandTest {
    @After
    public void tearDown() throws Exception {
        Presenters.tearDown();
    }

    @Test
    public void favoritesCategoryComesFirstAndOnlyWhileThereAreFavorites() {
        CommandFactory commands = app().getCommands();
        List<Drink> categories = run(commands.loadAll(), app());
        for (Drink drink : categories) assertTrue(drink.getId() > 0);

        commands.toggleFavorite().execute(run(commands.findByCategory(), 4L).get(0));
        List<Drink> withFavorites = run(commands.loadAll(), app());
        assertEquals(categories.size() + 1, withFavorites.size());
        assertEquals(-1L, withFavorites.get(0).getId());
    }
}
