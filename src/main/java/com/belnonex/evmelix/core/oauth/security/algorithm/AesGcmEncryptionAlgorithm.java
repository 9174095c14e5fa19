package com.belnonex.evmelix.core.oauth.security.algorithm;

import app.security.keys.EncryptionKeyMaterial;
import crypto.AesGcmCipher;
import crypto.IvSpecFactory;

/**
 * AES in GCM mode with the app's own key and a fresh IV for each message.
 */
public class AesGcmEncryptionAlgorithm extends AesGcmCipher {

    public AesGcmEncryptionAlgorithm(EncryptionKeyMaterial key, IvSpecFactory parameterSpecFactory) {
        super(key, parameterSpecFactory);
    }
}
