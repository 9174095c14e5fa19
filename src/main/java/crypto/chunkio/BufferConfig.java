/*
 * Shares one static buffer size, BinaryUnit.MiB's multiplier cast to int.
 */
package crypto.chunkio;

import app.units.BinaryUnit;

public abstract class BufferConfig {
    private static final int bufferSize = (int)BinaryUnit.MiB.getMultiplier();

    public static final int getBufferSize() {
        return bufferSize;
    }
}
