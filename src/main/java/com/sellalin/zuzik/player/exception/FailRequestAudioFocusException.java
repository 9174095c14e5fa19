/*
 * Unchecked error with a fixed message for a refused audio focus request.
 */
package com.sellalin.zuzik.player.exception;

public class FailRequestAudioFocusException extends RuntimeException {
    public FailRequestAudioFocusException() {
        super("Fail request audio focus");
    }
}
