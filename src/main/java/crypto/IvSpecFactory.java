/*
 * Turns raw IV bytes into cipher parameters; AesGcmCipher calls it once per message.
 */
package crypto;

import java.security.spec.AlgorithmParameterSpec;

public interface IvSpecFactory {
    public AlgorithmParameterSpec createParams(byte[] iv);
}
