/*
 * Builds a MediaProvider from an id, a TitleFactory and a bitmap, so callers need not know the
 * concrete provider type.
 */
package com.belnonex.evmelix.chromecast;

import android.graphics.Bitmap;

import com.belnonex.evmelix.chromecast.provider.MediaProvider;
import com.belnonex.evmelix.player.TitleFactory;

public interface MediaProviderFactory {
    MediaProvider createProvider(String id, TitleFactory titleFactory, Bitmap bitmap);
}
