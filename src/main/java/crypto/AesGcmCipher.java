package crypto;

import app.security.keys.EncryptionKeyMaterial;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The key and GCM parameters are fixed at construction, so every encrypt call uses the same IV
 * from the key material.
 */
public class AesGcmCipher
implements StringCipher {
    private final SecretKey key;
    private final AlgorithmParameterSpec params;

    public AesGcmCipher(EncryptionKeyMaterial material, IvSpecFactory factory) {
        // The key length must be a valid AES length (16, 24 or 32 bytes), or cipher initialization
        // fails.
        this.key = new SecretKeySpec(material.key, "AES");
        this.params = factory.createParams(material.iv);
    }

    private Cipher initCipher(int mode) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // A new Cipher is created per call, so instances are not shared between threads.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, this.key, this.params);
        return cipher;
    }

    @Override
    public byte[] encrypt(String plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Mode 1 is Cipher.ENCRYPT_MODE. The output is the ciphertext followed by the 16-byte tag,
        // so it is 16 bytes longer than the UTF-8 input.
        return this.initCipher(1).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String decrypt(byte[] cipherText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Mode 2 is Cipher.DECRYPT_MODE. A tampered input or wrong key fails tag verification and
        // throws instead of returning text.
        return new String(this.initCipher(2).doFinal(cipherText), StandardCharsets.UTF_8);
    }
}
