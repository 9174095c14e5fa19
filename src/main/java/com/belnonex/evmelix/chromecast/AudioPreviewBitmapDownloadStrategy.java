/*
 * Preview strategy for audio that ignores the URL and decodes the bundled album-cover drawable on
 * every call.
 */
package com.belnonex.evmelix.chromecast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belnonex.evmelix.R;

public class AudioPreviewBitmapDownloadStrategy implements PreviewBitmapDownloadStrategy {
    @Override
    public Bitmap loadPreviewBitmap(String previewUrl, Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.audio_player_album_cover);
    }
}
