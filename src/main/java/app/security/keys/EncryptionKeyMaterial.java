/*
 * Holds a key and an iv byte array, and the constructor takes the key first.
 */
package app.security.keys;

public class EncryptionKeyMaterial {
    public final byte[] iv;
    public final byte[] key;

    public EncryptionKeyMaterial(byte[] bytes, byte[] bytes2) {
        this.key = bytes;
        this.iv = bytes2;
    }
}
