/*
 * Tests FavoritesPresenter for one category against the shipped database: that favourites come
 * first, and which starts deliver a list. Presenters.results registers the callback and the
 * presenter, so tearDown destroys it and unhooks it from the process-wide buses. await and settle
 * run the main looper, where the results land.
 */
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

import java.util.ArrayList;
import java.util.Collections;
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
        // Takes category 2's last recipe and marks it as a favourite, so that moving it to the
        // front is visible.
        List<Recipe> inTwo = run(app().getCommands().findByCategory(), 2L);
        Recipe last = inTwo.get(inTwo.size() - 1);
        app().getCommands().toggleFavorite().execute(last);
        FavoritesPresenter category = new FavoritesPresenter(app(), 2L);
        // The callback is set before onStart, so the first delivery cannot be missed.
        List<List<Recipe>> lists = results(category);
        category.onStart();
        await(() -> lists.size() == 1);
        assertEquals(inTwo.size(), lists.get(0).size());
        // Every recipe is still listed, and the one just marked as a favourite now comes first.
        assertEquals(last.getId(), lists.get(0).get(0).getId());
    }

    @Test
    public void onlyTheLatestStartDelivers_andNothingAfterDisablingOrDestroying() {
        Object recipe = run(app().getCommands().findByCategory(), 2L).get(0);
        FavoritesPresenter category = new FavoritesPresenter(app(), 2L);
        List<List<Recipe>> lists = results(category);
        category.onStart();
        // Two starts in a row must still yield only one list.
        category.onStart();
        await(() -> lists.size() == 1);
        // settle runs the looper on, so a late second delivery would show up in the count below.
        Presenters.settle();
        assertEquals(1, lists.size());

        category.onStart();
        // Disabling before the result arrives suppresses the delivery of that start.
        category.setEnabled(false);
        Presenters.settle();
        assertEquals(1, lists.size());

        // Enabled and stopped, it is started by a favourite's change on the state bus, then
        // destroyed: a late result would crash the main thread.
        category.setEnabled(true);
        // Re-enabling alone brings the second list.
        await(() -> lists.size() == 2);
        category.onStop();
        app().getCommands().toggleFavorite().execute(recipe);
        category.onDestroy();
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // Swapped in to catch anything thrown on the main thread during settle. It is restored
        // right after, so later tests keep the original handler.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Presenters.settle();
        main.setUncaughtExceptionHandler(handler);
        assertEquals(Collections.emptyList(), crashes);
        assertEquals(2, lists.size());
    }
}
