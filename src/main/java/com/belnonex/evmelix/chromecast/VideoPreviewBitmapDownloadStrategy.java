/*
 * Supplies preview bitmaps by grabbing a video frame synchronously on the calling thread.
 */
package com.belnonex.evmelix.chromecast;

import android.content.Context;
import android.graphics.Bitmap;

public class VideoPreviewBitmapDownloadStrategy implements PreviewBitmapDownloadStrategy {

    @Override
    public Bitmap loadPreviewBitmap(String uri, Context context) {
        return new VideoFrameRetriever().byUri(uri, context);
    }
}
