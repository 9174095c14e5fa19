/*
 * Checked error with a fixed message, mapped to the provider's fake-error text.
 */
package com.sellalin.zuzik.player.exception;

public class FakeMediaPlayerException extends Exception {
    public FakeMediaPlayerException() {
        super("Fake media player exception");
    }
}
