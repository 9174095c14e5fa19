/*
 * Checked error with a fixed message for a media player in its error state.
 */
package com.sellalin.zuzik.player.exception;

public class MediaPlayerStateException extends Exception {

    public MediaPlayerStateException() {
        super("Media player set to error state");
    }
}
