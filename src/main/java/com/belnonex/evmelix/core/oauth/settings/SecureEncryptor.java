package com.belnonex.evmelix.core.oauth.settings;

import crypto.StringCipher;
import crypto.cipher.CipherWrapper;

/**
 * Encrypts the values the app keeps in its secured preferences (tokens, PIN), as Base64 text.
 */
public class SecureEncryptor extends CipherWrapper {

    public SecureEncryptor(StringCipher cipher) {
        super(cipher);
    }
}
