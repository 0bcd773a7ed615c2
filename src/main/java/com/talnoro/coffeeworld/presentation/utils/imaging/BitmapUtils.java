package com.talnoro.coffeeworld.presentation.utils.imaging;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import java.io.ByteArrayOutputStream;

/**
 * Decodes and encodes image bytes. A requested width or height of 0 leaves that side free.
 */
public final class BitmapUtils {
  /**
   * Decodes bytes and scales the result to w x h; with one side 0 that side keeps the aspect ratio.
   */
  @NonNull
  public static Bitmap decode(@NonNull byte[] bytes, int w, int h) {
    Bitmap bitmap = decodeSampled(bytes, w, h, null).first;
    float aspect = (float) bitmap.getWidth() / bitmap.getHeight();
    int width = w > 0 ? w : Math.round(h * aspect);
    int height = h > 0 ? h : Math.round(w / aspect);
    return Bitmap.createScaledBitmap(bitmap, width, height, true);
  }

  /**
   * Decodes bytes with the largest power-of-two sample size that keeps the image at least w x h,
   * into reuse when given (it then must fit the result). Returns the bitmap (null when the bytes
   * are no image) and the sample size used.
   */
  @NonNull
  public static Pair<Bitmap, Integer> decodeSampled(@NonNull byte[] bytes, int w, int h,
                                                    @Nullable Bitmap reuse) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

    int sampleSize = 1;
    while ((w > 0 || h > 0)
        && (w <= 0 || options.outWidth / (sampleSize * 2) >= w)
        && (h <= 0 || options.outHeight / (sampleSize * 2) >= h)) {
      sampleSize *= 2;
    }

    options.inJustDecodeBounds = false;
    options.inSampleSize = sampleSize;
    options.inBitmap = reuse;
    return new Pair<>(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options), sampleSize);
  }

  /**
   * Encodes the bitmap as PNG; returns null when encoding fails.
   */
  @Nullable
  public static byte[] toBytes(@NonNull Bitmap bitmap) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? out.toByteArray() : null;
  }

  /**
   * Maps an image key to the drawable of that name, as a Uri that Picasso loads.
   */
  @NonNull
  public static Uri resolveImageSource(@NonNull Context context, @NonNull String key) {
    return new Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.getPackageName())
        .appendPath("drawable")
        .appendPath(key)
        .build();
  }
}
