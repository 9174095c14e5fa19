/*
 * Wraps an IV in GCM parameters with a 128-bit authentication tag, covering the whole array from
 * offset zero.
 */
package crypto;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.GCMParameterSpec;

public class GcmIvSpecFactory
implements IvSpecFactory {
    private AlgorithmParameterSpec buildSpec(byte[] iv, int length) {
        return new GCMParameterSpec(128, iv, 0, length);
    }

    @Override
    public AlgorithmParameterSpec createParams(byte[] iv) {
        return this.buildSpec(iv, iv.length);
    }
}
