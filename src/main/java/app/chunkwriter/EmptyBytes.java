/*
 * Hands out one shared zero-length byte array instead of allocating new ones.
 */
package app.chunkwriter;

public abstract class EmptyBytes
 {
  private static final byte[] EMPTY = {};

  public static final byte[] getEmpty()
   {
    return EMPTY;
   }
 }
