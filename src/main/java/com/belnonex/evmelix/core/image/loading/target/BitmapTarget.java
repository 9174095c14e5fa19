/*
 * Image target whose resources are Bitmaps; it adds nothing beyond the generic target contract.
 */
package com.belnonex.evmelix.core.image.loading.target;

import android.graphics.Bitmap;

public interface BitmapTarget extends ImageLoaderTarget<Bitmap> {
}
