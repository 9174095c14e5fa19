/*
 * Single shared provider that holds no media. Every method returns null, getSourceType included,
 * so callers see null rather than SourceType.NONE; the private constructor leaves INSTANCE as the
 * only object.
 */
package com.belnonex.evmelix.chromecast.provider;

import android.graphics.Bitmap;

import com.google.android.gms.cast.MediaInfo;

public class NullMediaProvider implements MediaProvider {

    private NullMediaProvider() {
    }

    public static final NullMediaProvider INSTANCE = new NullMediaProvider();

    @Override
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return null;
    }

    @Override
    public SourceType getSourceType() {
        return null;
    }

}
