/*
 * Signals that no directory key was found, directly or by recursive lookup.
 */
package com.belnonex.evmelix.api.bll.pause_uploading.encryption;

public class EncryptionKeyNotImportedException extends Exception {
    public EncryptionKeyNotImportedException() {
        super("Encryption key has not been imported");
    }
}
