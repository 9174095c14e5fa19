package com.belnonex.evmelix.core.utils.thumbnails;

import android.graphics.Bitmap;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Loads the thumbnail bitmap of an item; an item without a thumbnail gives an error.
 */
public abstract class ThumbnailsLoader<T> {

    public Single<Bitmap> load(T item) {
        return getThumbnailBitmap(item).toSingle();
    }

    protected abstract Maybe<Bitmap> getThumbnailBitmap(T item);
}
