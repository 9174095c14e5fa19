/*
 * Creates an AudioProvider, passing the URL, title factory and bitmap through unchanged, so
 * callers get audio casting by choosing this factory.
 */
package com.belnonex.evmelix.chromecast.provider;

import android.graphics.Bitmap;

import com.belnonex.evmelix.chromecast.MediaProviderFactory;
import com.belnonex.evmelix.player.TitleFactory;

public class AudioProviderFactory implements MediaProviderFactory {

    @Override
    public MediaProvider createProvider(String url, TitleFactory titleFactory, Bitmap bitmap) {
        return new AudioProvider(url, titleFactory, bitmap);
    }

}
