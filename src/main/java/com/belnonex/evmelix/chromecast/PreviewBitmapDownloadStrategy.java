/*
 * Contract for loading a preview Bitmap from a direct link using a Context.
 */
package com.belnonex.evmelix.chromecast;

import android.content.Context;
import android.graphics.Bitmap;

public interface PreviewBitmapDownloadStrategy {
    Bitmap loadPreviewBitmap(String directLink, Context context);
}
