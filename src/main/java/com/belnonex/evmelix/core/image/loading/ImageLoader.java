/*
 * Entry point for image requests. Each load overload takes one kind of source (file, URI, drawable
 * resource, bitmap or drawable) and returns a builder to configure, and getCache exposes cache
 * control.
 */
package com.belnonex.evmelix.core.image.loading;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import java.io.File;

public interface ImageLoader {

    ImageRequestBuilder load(File imageFile);

    ImageRequestBuilder load(Uri imageUri);

    ImageRequestBuilder load(@DrawableRes int drawableRes);

    ImageRequestBuilder load(Bitmap bitmap);

    ImageRequestBuilder load(Drawable drawable);

    ImageLoaderCache getCache();

}
