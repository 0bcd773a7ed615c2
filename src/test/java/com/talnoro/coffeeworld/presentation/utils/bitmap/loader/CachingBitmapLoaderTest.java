/*
 * Checks that CachingBitmapLoader drops a cached bitmap too small to decode into and decodes the
 * picture afresh. The picture is the full image of category 2's first recipe, read through the
 * app's commands, and native graphics mode makes the decoding real.
 */
package com.talnoro.coffeeworld.presentation.utils.bitmap.loader;

import static com.talnoro.coffeeworld.presentation.presenter.Presenters.app;
import static com.talnoro.coffeeworld.presentation.presenter.Presenters.run;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.presentation.presenter.Presenters;
import com.talnoro.coffeeworld.presentation.utils.bitmap.cache.BitmapCache;
import com.talnoro.coffeeworld.presentation.utils.bitmap.cache.BitmapCacheFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CachingBitmapLoaderTest {
    @After
    public void tearDown() throws Exception {
        Presenters.tearDown();
    }

    @Test
    public void aCachedBitmapTooSmallToDecodeIntoIsDropped_andTheImageDecodedAfresh() {
        Recipe recipe = (Recipe) run(app().getCommands().findByCategory(), 2L).get(0);
        Picture picture = (Picture) run(app().getCommands().findById(), recipe.getImageId()).get(0);
        BitmapCache cache = BitmapCacheFactory.create();
        // The cache's only entry is a 1×1 bitmap, far smaller than an image at least 50 px high.
        cache.put(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

        Bitmap bitmap = new CachingBitmapLoader(cache, null).load(picture, 0, 50);

        // The result was decoded at the requested size rather than squeezed into the cached
        // bitmap.
        assertTrue(bitmap.getHeight() + " px", bitmap.getHeight() >= 50);
        // The cache is empty afterwards, so the small bitmap was discarded and not kept for reuse.
        assertNull(cache.get());
    }
}
