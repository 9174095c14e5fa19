/*
 * Contract for turning plain text into encrypted text and for checking encrypted text.
 */
package settings.keys;

public interface CipherTransform {
    String transform(String plainText);

    boolean isValid(String encryptedText);
}
