/*
 * Loads a recipe image in two steps: on the first start, a thumbnail decoded at a quarter of the
 * image height goes to the callback, then the full image follows on the main thread, decoded
 * through a caching loader. Both queries use the same findById command, once with thumbId and once
 * with imageId.
 */
package com.talnoro.coffeeworld.presentation.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.talnoro.coffeeworld.commands.Command;
import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.presentation.utils.bitmap.cache.BitmapCacheFactory;
import com.talnoro.coffeeworld.presentation.utils.bitmap.loader.CachingBitmapLoader;
import com.talnoro.coffeeworld.presentation.utils.imaging.BitmapUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImagePresenter extends UseCasePresenter<Bitmap> {
    private final Command<Long, Observable<Picture>> command;
    private final CachingBitmapLoader bitmapLoader;
    private final long thumbId;
    private final long imageId;
    private final int imageHeight;
    /**
     * Non-null until the first preview is requested, then cleared so later starts load only the
     * full image.
     */
    private Command<Long, Observable<Picture>> previewCommand;

    public ImagePresenter(@NonNull Context context, long thumbId, long imageId) {
        super(context);
        this.thumbId = thumbId;
        this.imageId = imageId;
        command = app.getCommands().findById();
        this.previewCommand = command;
        this.bitmapLoader = new CachingBitmapLoader(BitmapCacheFactory.create(),
                app.getCommands().save());
        // Pixel height used for both decodes; for example, 400 px gives a preview height of 100 px
        // and a full height of 400 px.
        imageHeight = context.getResources().getDimensionPixelSize(R.dimen.image_height);
    }

    @Override
    Subscription createSubscription() {
        // A low-resolution preview is delivered once before the full image.
        if (this.previewCommand != null) {
            // This subscription is not returned, so onStop and onDestroy do not end it; it
            // delivers through the same callback as the full image.
            this.previewCommand.execute(thumbId)
                    .map(entity -> BitmapUtils.decode(entity.getBytes(), 0, imageHeight / 4))
                    .subscribe(bitmap -> callback.onResult(bitmap));
            // Cleared right after starting the preview, so a restart through onStart does not
            // decode the thumbnail again.
            this.previewCommand = null;
        }
        // Queried with imageId, while the preview is queried with thumbId.
        return command.execute(imageId)
                .subscribeOn(Schedulers.computation())
                .map(entity -> bitmapLoader.load(entity, 0, imageHeight))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onResult(result));
    }

    /**
     * Returns the pixel height read once in the constructor.
     */
    public int getImageHeight() {
        return imageHeight;
    }
}
