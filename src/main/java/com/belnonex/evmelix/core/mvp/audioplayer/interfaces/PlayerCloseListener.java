/*
 * Single-method callback for when the audio player closes.
 */
package com.belnonex.evmelix.core.mvp.audioplayer.interfaces;

public interface PlayerCloseListener {
    void onPlayerClosed();
}
