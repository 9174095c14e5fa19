/*
 * Checked exception signalling that no encryption key has been imported, always with one fixed
 * message.
 */
package com.belnonex.evmelix.api.bll.encrypting.exception;

public class EncryptionKeyNotImportedException extends Exception {
    public EncryptionKeyNotImportedException() {
        super("Encryption key has not been imported");
    }
}
