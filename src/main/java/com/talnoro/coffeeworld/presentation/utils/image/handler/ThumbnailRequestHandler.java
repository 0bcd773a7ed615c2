/*
 * Picasso request handler for the thumbnail URIs built by uriFor. It claims any request whose
 * scheme is coffee_thumb_content and parses the thumbnail id from the last path segment. It runs
 * the findRecipe command with that id to get a Picture, then decodes it with DirectBitmapLoader at
 * the request's target size. The result is reported as loaded from disk.
 */
package com.talnoro.coffeeworld.presentation.utils.image.handler;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.talnoro.coffeeworld.commands.Command;
import com.talnoro.coffeeworld.commands.CommandFactory;
import com.talnoro.coffeeworld.model.Picture;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.presentation.utils.bitmap.loader.BitmapLoader;
import com.talnoro.coffeeworld.presentation.utils.bitmap.loader.DirectBitmapLoader;

public class ThumbnailRequestHandler extends RequestHandler {
  private final BitmapLoader bitmapLoader;
  private final Command thumbCommand;

  public ThumbnailRequestHandler(@NonNull CommandFactory commands) {
    this.thumbCommand = commands.findRecipe();
    this.bitmapLoader = new DirectBitmapLoader();
  }

  /**
   * The last path segment is the recipe's thumbnail id, which load reads back.
   */
  public static Uri uriFor(@NonNull Recipe recipe) {
    return Uri.parse("coffee_thumb_content://coffeeworld@recipe/" + recipe.getThumbId());
  }

  @Override public boolean canHandleRequest(Request request) {
    return "coffee_thumb_content".equals(request.uri.getScheme());
  }

  @Override public Result load(Request request, int networkPolicy) {
    // The one-element array lets the subscribe lambda hand back the picture. It is read right
    // after subscribe returns, so the command must emit on the calling thread. If nothing is
    // emitted, null reaches the loader.
    Picture[] pictures = new Picture[1];
    // A last segment that is not a valid long makes Long.parseLong throw NumberFormatException out
    // of load.
    thumbCommand
      .execute(Long.parseLong(request.uri.getLastPathSegment()))
      .subscribe(it -> pictures[0] = (Picture) it);

    return new Result(bitmapLoader.load(pictures[0], request.targetWidth, request.targetHeight), Picasso.LoadedFrom.DISK);
  }
}
