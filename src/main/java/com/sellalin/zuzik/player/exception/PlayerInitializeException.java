/*
 * Checked error with a fixed message for a player that could not be initialized.
 */
package com.sellalin.zuzik.player.exception;

public class PlayerInitializeException extends Exception {

    public PlayerInitializeException() {
        super("Can't initialize player");
    }
}
