/*
 * Checks ImagePresenter on category 1's first recipe: its first start delivers a preview and then
 * the full image, and a later start delivers the full image only. Native graphics mode makes the
 * bitmaps really decode, so their heights show the sampling.
 */
package com.talnoro.coffeeworld.presentation.presenter;

import static com.talnoro.coffeeworld.presentation.presenter.Presenters.app;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.await;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.results;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.talnoro.coffeeworld.model.Recipe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ImagePresenterTest {
    @After
    public void tearDown() throws Exception {
        Presenters.tearDown();
    }

    @Test
    public void previewOnceAtAQuarterHeight_thenTheFullImageSampledDown() {
        Recipe recipe = (Recipe) run(app().getCommands().findByCategory(), 1L).get(0);
        ImagePresenter presenter = new ImagePresenter(app(), recipe.getThumbId(), recipe.getImageId());
        int height = presenter.getImageHeight();
        List<Bitmap> shown = results(presenter);
        presenter.onStart();
        await(() -> shown.size() == 2);
        // The preview is a quarter of the target height; for example, a 400 px target gives 100
        // px.
        assertEquals(height / 4, shown.get(0).getHeight());
        int full = shown.get(1).getHeight();
        // The full image is sampled down, but never below the target height and never as high as
        // twice it.
        assertTrue(full + " px", full >= height && full < 2 * height);

        // A later start shows the full image only.
        presenter.onStop();
        presenter.onStart();
        await(() -> shown.size() == 3);
        assertEquals(full, shown.get(2).getHeight());
        Presenters.settle();
        // After settling no extra preview has followed, so the later start delivered exactly one
        // bitmap.
        assertEquals(3, shown.size());
    }
}
