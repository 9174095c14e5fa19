/*
 * Checked error with a fixed message for losing audio focus.
 */
package com.sellalin.zuzik.player.exception;

public class AudioFocusLostException extends Exception {
    public AudioFocusLostException() {
        super("Audio focus lost");
    }
}
