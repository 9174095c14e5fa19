package app.text4;

import java.io.Serializable;

/**
 * Appends characters into an array that grows on demand; toString copies only the first size
 * characters.
 */
public final class GrowableCharBuffer
        implements  Serializable {

    // ----------------------------------------------------------- Constructors

    /**
     * Constructs an empty buffer with the specified initial capacity.
     *
     * @param capacity  the capacity
     *
     * @throws IllegalArgumentException if capacity is negative
     */
    public GrowableCharBuffer(final int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException(
                    "Buffer capacity may not be negative");
        }
        this.buffer = new char[capacity];
    }

    // --------------------------------------------------------- Public Methods

    /**
     * Grows the buffer to at least <code>required</code> characters, doubling it if that is larger.
     *
     * @param required the minimum new size
     */
    private void grow(final int required) {
        // The array doubles unless more is required: length 8 and required 9 give 16, while
        // required 30 gives 30. Length 0 gives exactly required.
        final char[] tmp = new char[Math.max((buffer.length << 1), required)];
        // Only the first size characters are copied; anything past them is unused.
        System.arraycopy(buffer, 0, tmp, 0, size);
        buffer = tmp;
    }

    /**
     * Appends the character to the buffer.
     *
     * @param ch the character to append
     */
    public void append(final char ch) {

        final int required = (size + 1);
        if (required > buffer.length) {
            grow(required);
        }
        buffer[size] = ch;
        // size is updated only after the character is stored.
        size = required;

    }

    /**
     * Appends the <code>String</code> to the buffer; <code>null</code> is appended as "null".
     *
     * @param str the string to append
     */
    public void append(String str) {
        if (str == null) {
            // A null string adds the four characters of "null".
            str = "null";
        }
        final int strLen = str.length();
        final int required = (size + strLen);
        if (required > buffer.length) {
            grow(required);
        }
        str.getChars(0, strLen, buffer, size);
        size = required;
    }

    /**
     * Clears the buffer (sets {@link #size} to zero).
     */
    public void clear() {
        // The array is kept, so capacity is not released.
        size = 0;
    }

    /**
     * Ensures room for at least <code>capacity</code> more characters.
     *
     * @param capacity the number of additional characters
     */
    public void ensureCapacity(final int capacity) {
        // A zero or negative request does nothing.
        if (capacity <= 0) {
            return;
        }
        // For example, length 10, size 7 and capacity 5 leave only 3 free, so grow(12) runs and
        // makes the length 20.
        if (capacity > (buffer.length - size)) {
            grow(size + capacity);
        }
    }

    @Override
    public String toString() {
        return new String(buffer, 0, size);
    }

    // ---------------------------------------------------------- Data members
    /**
     * The buffer.
     */
    private char buffer[];

    /**
     * Current size.
     */
    private int size;
}
