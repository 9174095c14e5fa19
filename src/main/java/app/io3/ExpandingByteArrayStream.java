package app.io3;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The {@code ExpandingByteArrayStream} class implements an dynamic byte array.
 * Data can be written into this array using write commands,
 * while the stream is expanding dynamically.
 * At any point after data is written, the contents of the stream
 * can be retrieved using the {@code toByteArray} and
 * {@code toString} method. Contents of the raw buffers it keeps inside
 * are never exposed.
 */
public class ExpandingByteArrayStream extends OutputStream {

    /**
     * The current buffer where data is written.
     */
    private byte[] buffer;

    /**
     * The number of valid bytes in the stream.
     */
    private int count;

    /**
     * All byte arrays allocated so far.
     */
    private final List buffers = new ArrayList();

    /**
     * The current 'index' of the buffer.
     */
    private int blockIndex;

    /**
     * The buffer 'start'.
     */
    private int blockOffset;

    /**
     * The default block size 1kb.
     */
    private static final int BLOCK_SIZE = 1024;

    /** Reused in several places instead of allocating new empty spaces. */
    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Creates a new byte array output stream.
     * The buffer capacity is initially 1024 bytes, though its size increases
     * if necessary.
     */
    public ExpandingByteArrayStream() {
        this(BLOCK_SIZE);
    }

    /**
     * Creates a new byte array output stream, with a buffer capacity of
     * the specified size, in bytes.
     *
     * @param size
     *            the initial size
     * @throws IllegalArgumentException
     *             if size is negative
     */
    public ExpandingByteArrayStream(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: "
                    + size);
        }
        synchronized (this) {
            // A size of 0 is allowed. The first write then allocates a 1-byte block, and blocks
            // grow by doubling from there.
            allocateBlock(size);
        }
    }

    /**
     * Allocates a new block
     * Grows the current buffer and saves the current copy and allocates
     * a new block to write.
     * @param size
     *            the minimum space required
     */
    private void allocateBlock(int size) {
        if (blockIndex < (buffers.size() - 1)) {
            // Recycling old buffer
            blockOffset += buffer.length;
            buffer = (byte[]) buffers.get(++blockIndex);
        } else {
            // Creating new buffer
            if (buffer == null) {
                blockOffset = 0;
            } else {
                // The new block is at least twice the current one and large enough for the rest of
                // the requested total. With a 1024-byte block at offset 0 and newcount 3000, the
                // next block is max(2048, 3000) = 3000 bytes and starts at offset 1024.
                size = Math.max(buffer.length << 1, size - blockOffset);
                // blockOffset is the stream position of the current block's first byte, so count -
                // blockOffset is the write position inside it.
                blockOffset += buffer.length;
            }

            blockIndex++;
            buffer = new byte[size];
            buffers.add(buffer);
        }
    }

    /**
     * Returns a copy of the bytes written so far.
     * @return the byte array
     */
    public synchronized byte[] toByteArray() {
        final int cnt = count;

        if (cnt == 0) {
            // The shared zero-length array has no contents a caller could change.
            return EMPTY_BYTES;
        }

        byte[] newbuf = new byte[cnt];
        int pos = 0;
        int remaining = cnt;
        int n;

        for (Iterator iter = buffers.iterator(); iter.hasNext();) {
            byte[] buf = (byte[]) iter.next();
            // Every block but the last is full. Limiting by remaining stops the copy exactly at
            // count.
            n = Math.min(buf.length, remaining);
            System.arraycopy(buf, 0, newbuf, pos, n);
            pos += n;
            remaining -= n;

            if (remaining == 0) {
                break;
            }
        }

        return newbuf;
    }

    /**
     * {@inheritDoc}
     * This is a no-op for this class.
     * @see java.io.ByteArrayOutputStream#close()
     */
    public void close() {
        // no-op, as stated by ByteArrayOutputStream
    }

    /**
     * Converts the buffered bytes into a string.
     * <p>
     * <p>
     * Calling this method is an equivalent to {@code new
     * String(baos.toByteArray())}
     *
     * @return the contents of the stream as a String
     */
    public String toString() {
        // This decodes with the platform default charset.
        return new String(toByteArray());
    }

    /**
     * Writes the contents of len bytes from the specified byte array starting
     * at offset to this stream.
     * @param b
     *            the data
     * @param off
     *            the start offset in the data
     * @param len
     *            the number of bytes to write
     */
    public void write(byte[] b, int off, int len) {
        // Arguments are checked before taking the lock. (off + len) < 0 catches int overflow of
        // the sum.
        if ((off < 0) || (off > b.length) || (len < 0)
                || ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }

        if (len == 0) {
            return;
        }
        synchronized (this) {
            int newcount = count + len;
            int remaining = len;
            int inBufferPos = count - blockOffset;
            while (remaining > 0) {
                int part = Math.min(remaining, buffer.length - inBufferPos);
                // off + len - remaining is the number of source bytes already copied.
                System.arraycopy(b, off + len - remaining, buffer,
                        inBufferPos, part);
                remaining -= part;
                if (remaining > 0) {
                    // Passing the final total lets the new block take all remaining bytes in one
                    // copy.
                    allocateBlock(newcount);
                    inBufferPos = 0;
                }
            }
            // count changes only after every byte is copied, so toByteArray never sees a partly
            // written range.
            count = newcount;
        }
    }

    /**
     * Writes the specified byte to this stream.
     * @param b
     *            the byte <p>
     *
     */
    public synchronized void write(int b) {
        int inBufferPos = count - blockOffset;
        // When the current block is full, a new block is allocated with room for at least one more
        // byte.
        if (inBufferPos == buffer.length) {
            allocateBlock(count + 1);
            inBufferPos = 0;
        }
        // Only the low 8 bits of b are stored.
        buffer[inBufferPos] = (byte) b;
        count++;
    }
}
