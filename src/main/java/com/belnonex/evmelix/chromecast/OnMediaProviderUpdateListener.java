/*
 * Callback that receives each MediaProvider the model publishes before loading it.
 */
package com.belnonex.evmelix.chromecast;

import com.belnonex.evmelix.chromecast.provider.MediaProvider;

public interface OnMediaProviderUpdateListener {
    void onUpdate(MediaProvider mediaProvider);
}
