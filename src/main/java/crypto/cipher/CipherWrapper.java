/*
 * Wraps a StringCipher with Base64 so ciphertext can be passed around as text: encrypt encodes the
 * cipher's output bytes, and decrypt decodes its input before deciphering.
 */
package crypto.cipher;

import app.log.Log2;

import android.util.Base64;

import crypto.StringCipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CipherWrapper {
    private final StringCipher cipher;

    public CipherWrapper(final StringCipher cipher) {
        this.cipher = cipher;
    }

    /**
     * Crypto exceptions reach the caller; malformed Base64 input makes Base64.decode throw
     * IllegalArgumentException.
     */
    public String decrypt(final String content) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return cipher.decrypt(Base64.decode(content, Base64.DEFAULT));
    }

    /**
     * Never throws: any failure is logged under the class's simple name and the empty string is
     * returned instead.
     */
    public String encrypt(final String content) {
        try {
            return Base64.encodeToString(cipher.encrypt(content), Base64.DEFAULT);
        } catch (final Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }
        return "";
    }
}
