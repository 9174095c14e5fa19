/*
 * Creates a VideoProvider from the URL, title factory and bitmap. VideoProvider keeps the bitmap
 * as its preview and scales it only when building metadata.
 */
package com.belnonex.evmelix.chromecast.provider;

import android.graphics.Bitmap;

import com.belnonex.evmelix.chromecast.MediaProviderFactory;
import com.belnonex.evmelix.player.TitleFactory;

public class VideoProviderFactory implements MediaProviderFactory {

    @Override
    public MediaProvider createProvider(String url, TitleFactory titleFactory, Bitmap bitmap) {
        return new VideoProvider(url, titleFactory, bitmap);
    }

}
