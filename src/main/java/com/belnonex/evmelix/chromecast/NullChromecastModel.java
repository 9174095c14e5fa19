/*
 * A ChromecastModel that does nothing. Registration calls are ignored, and state always reports no
 * devices, no media and source NONE. Each requestFocus returns a fresh NullFocus whose commands
 * have no effect, preview is always empty, and the device name is an empty string.
 */
package com.belnonex.evmelix.chromecast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.belnonex.evmelix.chromecast.preview.EmptyPreviewSourceStrategy;
import com.belnonex.evmelix.chromecast.preview.PreviewSourceStrategy;
import com.belnonex.evmelix.chromecast.provider.MediaProvider;
import com.belnonex.evmelix.chromecast.provider.NullMediaProvider;
import com.belnonex.evmelix.core.optional.Optional;

public class NullChromecastModel implements ChromecastModel{
    @Override
    public void addListener(Listener listener) {

    }

    @Override
    public void removeListener(Listener listener) {

    }

    @Override
    public Focus requestFocus(FocusChangeListener focusChangeListener) {
        return new NullFocus();
    }

    @Override
    public void abandonFocus(Focus focus, FocusChangeListener focusChangeListener) {

    }

    @Override
    public void addOnMediaProviderUpdateListener(OnMediaProviderUpdateListener listener) {

    }

    @Override
    public void removeOnMediaProviderUpdateListener(OnMediaProviderUpdateListener listener) {

    }

    @Override
    public ModelState state() {
        // Builds a new snapshot on each call instead of keeping one.
        return new ModelState(Optional.<MediaInfo>absent(), Optional.<MediaStatus>absent(), ReceiverState.NO_DEVICES_AVAILABLE, MediaProvider.SourceType.NONE, false);
    }

    @Override
    public void onCreate() {

    }

    /**
     * Not part of the overridden contract; it returns the shared NullMediaProvider instance.
     */
    public MediaProvider getCurrentMediaProvider(){
        return NullMediaProvider.INSTANCE;
    }

    @Override
    public PreviewSourceStrategy getPreviewSourceStrategy() {
        return new EmptyPreviewSourceStrategy();
    }

    @Override
    public void addReceiverStateChangeListener(ReceiverStateChangeListener listener) {

    }

    @Override
    public void removeReceiverStateChangeListener(ReceiverStateChangeListener listener) {

    }

    @Override
    public String getCastDeviceName() {
        return "";
    }
}
