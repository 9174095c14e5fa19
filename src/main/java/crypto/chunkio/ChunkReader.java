/*
 * Contract for filling a caller's buffer with length bytes from an offset.
 */
package crypto.chunkio;

public interface ChunkReader {
    public int read(long offset, int length, byte[] buffer);
}
