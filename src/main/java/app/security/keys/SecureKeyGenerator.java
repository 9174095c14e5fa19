/*
 * Generates fresh key material from SecureRandom: a 16-byte key and a 12-byte iv, each drawn from
 * its own SecureRandom instance.
 */
package app.security.keys;

import java.security.SecureRandom;

public class SecureKeyGenerator {
    private byte[] randomBytes(int length) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] array = new byte[length];
        secureRandom.nextBytes(array);
        return array;
    }

    public final EncryptionKeyMaterial generate() {
        return new EncryptionKeyMaterial(randomBytes(16), randomBytes(12));
    }
}
