/*
 * Exposes one buffer size, the MiB multiplier cast to int, fixed at class load.
 */
package app.chunkwriter;

import app.units.BinaryUnit;

public abstract class BufferSizes
 {
  private static final int bufferSize = (int) BinaryUnit.MiB.getMultiplier();

  public static final int getBufferSize()
   {
    return bufferSize;
   }
 }
