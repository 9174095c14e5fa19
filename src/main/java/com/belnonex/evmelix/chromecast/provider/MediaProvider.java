/*
 * Contract for building a cast MediaInfo and reporting the kind of source and its bitmap.
 */
package com.belnonex.evmelix.chromecast.provider;

import android.graphics.Bitmap;

import com.google.android.gms.cast.MediaInfo;

public interface MediaProvider {

    enum SourceType {
        NONE,
        AUDIO,
        VIDEO,
        IMAGE
    }

    MediaInfo getMediaInfo();

    SourceType getSourceType();

    Bitmap getBitmap();

}
