/*
 * A Focus whose commands do nothing and whose progress and duration are always 0.
 * NullChromecastModel.requestFocus returns it.
 */
package com.belnonex.evmelix.chromecast;

import com.belnonex.evmelix.chromecast.provider.MediaProvider;

public class NullFocus implements ChromecastModel.Focus {
    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void init(MediaProvider mediaProvider, boolean autoPlay) {

    }

    @Override
    public void seekTo(int position) {

    }

    @Override
    public long getProgress() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void release() {

    }

}
