package app.scan;

import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.log.Log2;

import com.belnonex.evrimex.EvriMexNative;

import kotlin.Pair;

/**
 * Imports an encrypted key pair from the held bytes with a password.
 */
public class KeyPairImporter {
    private final byte[] keyData;

    public KeyPairImporter(byte[] keyData) {
        this.keyData = keyData;
    }

    public void importKeyPair(String password, ValueConsumer onSuccess, Releasable onFailure) {
        try {
            // A wrong password surfaces as EvriMexException, which is logged and reported through
            // onFailure.
            EvriMexNative.evrimex_key_pair keyPair = EvriMexNative.importKeyPair(this.keyData, password);
            // Only EvriMexException is caught; other exceptions from the native call reach the
            // caller.
            onSuccess.accept(new Pair(keyPair.public_key_only, keyPair.key_data));
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            onFailure.release();
        }
    }
}
