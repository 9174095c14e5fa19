package crypto;

import app.security.keys.EncryptionKeyMaterial;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The key is fixed at construction; each encrypt call draws a fresh random IV of the key
 * material's IV length and puts it in front of the ciphertext, where decrypt reads it back. Text
 * sealed before that, under the key material's own IV, still decrypts.
 */
public class AesGcmCipher
implements StringCipher {
    private final SecretKey key;
    private final AlgorithmParameterSpec params;
    private final IvSpecFactory factory;
    private final int ivLength;
    private final SecureRandom random = new SecureRandom();

    public AesGcmCipher(EncryptionKeyMaterial material, IvSpecFactory factory) {
        // The key length must be a valid AES length (16, 24 or 32 bytes), or cipher initialization
        // fails.
        this.key = new SecretKeySpec(material.key, "AES");
        this.params = factory.createParams(material.iv);
        this.factory = factory;
        this.ivLength = material.iv.length;
    }

    private Cipher initCipher(int mode, AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // A new Cipher is created per call, so instances are not shared between threads.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, this.key, params);
        return cipher;
    }

    @Override
    public byte[] encrypt(String plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Mode 1 is Cipher.ENCRYPT_MODE. The output is the fresh IV, then the ciphertext followed
        // by the 16-byte tag, so it is the IV length plus 16 bytes longer than the UTF-8 input.
        byte[] iv = new byte[this.ivLength];
        this.random.nextBytes(iv);
        byte[] sealed = this.initCipher(1, this.factory.createParams(iv)).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] output = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, output, iv.length, sealed.length);
        return output;
    }

    @Override
    public String decrypt(byte[] cipherText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Mode 2 is Cipher.DECRYPT_MODE. A tampered input or wrong key fails tag verification and
        // throws instead of returning text.
        if (cipherText.length >= this.ivLength + 16) {
            try {
                return new String(this.initCipher(2, this.factory.createParams(Arrays.copyOf(cipherText, this.ivLength)))
                        .doFinal(cipherText, this.ivLength, cipherText.length - this.ivLength), StandardCharsets.UTF_8);
            } catch (AEADBadTagException e) {
                // Not sealed under the IV in front of it: text stored before, read below.
            }
        }
        // Text stored before each message carried its own IV was sealed under the key material's
        // IV, with nothing in front of the ciphertext.
        return new String(this.initCipher(2, this.params).doFinal(cipherText), StandardCharsets.UTF_8);
    }
}
