/*
 * Loads a bitmap for a file asynchronously, delivered as one value or an error.
 */
package com.belnonex.evmelix.core.views.pictureviewer;

import android.graphics.Bitmap;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import io.reactivex.Single;

public interface ImagePreviewLoader {

    Single<Bitmap> loadImage(FileInfo file);

}
