/*
 * Shows images through Picasso, set up so that recipe thumbnails are served by
 * ThumbnailRequestHandler. The constructor, reached only through create, reads the thumbnail size
 * and both placeholders once and installs a Picasso singleton that carries that handler. Every
 * later Picasso.with call returns that singleton. URLs go through BitmapUtils.resolveImageSource
 * before loading, while recipes become custom-scheme URIs via ThumbnailRequestHandler.uriFor.
 */
package com.talnoro.coffeeworld.presentation.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.coffeeworld.talnoro.coffeeworld.R;
import com.squareup.picasso.Picasso;
import com.talnoro.coffeeworld.commands.CommandFactory;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.presentation.utils.image.handler.ThumbnailRequestHandler;
import com.talnoro.coffeeworld.presentation.utils.imaging.BitmapUtils;

public class ImageDisplayer implements ImageDisplay {
  private final Context context;
  private final int thumbSize;

  private final Drawable loadingPlaceholder;
  private final Drawable errorPlaceholder;

  private ImageDisplayer(@NonNull Context context, @NonNull CommandFactory commands) {
    this.context = context;
    this.thumbSize = context.getResources().getDimensionPixelSize(R.dimen.thumb_size);
    this.loadingPlaceholder = ContextCompat.getDrawable(context, R.drawable.thumb_loading_placeholder);
    this.errorPlaceholder = ContextCompat.getDrawable(context, R.drawable.thumb_error_placeholder);

    // side effect: replaces the global Picasso instance
    Picasso.setSingletonInstance(new Picasso.Builder(context).addRequestHandler(new ThumbnailRequestHandler(commands)).build());
  }

  public static ImageDisplay create(@NonNull Context context, @NonNull CommandFactory commands) {
    return new ImageDisplayer(context, commands);
  }

  @Override public void displayUrl(@NonNull String url, @NonNull ImageView to) {
    Picasso.with(to.getContext())
      .load(BitmapUtils.resolveImageSource(this.context, url))
      .into(to);
  }

  @Override public void display(@NonNull Recipe recipe, @NonNull ImageView to) {
    // The square resize to thumbSize pixels becomes request.targetWidth and targetHeight in
    // ThumbnailRequestHandler.load, so thumbnails are decoded at that size.
    Picasso.with(this.context)
      .load(ThumbnailRequestHandler.uriFor(recipe))
      .noFade()
      .placeholder(loadingPlaceholder)
      .error(errorPlaceholder)
      .resize(this.thumbSize, this.thumbSize)
      .into(to);
  }

  /**
   * fetch loads the image into Picasso's caches without a target, so a later displayUrl with the
   * same URL can be served from them.
   */
  @Override public void prefetch(@NonNull String url) {
    Picasso.with(this.context)
      .load(BitmapUtils.resolveImageSource(this.context, url))
      .fetch();
  }
}
