package app.io3;

import java.io.Serializable;
import java.io.Writer;

/**
 * {@link Writer} implementation that outputs to a {@link StringBuilder}.
 * <p>
 * <strong>NOTE:</strong> This implementation, as an alternative to <code>
 * java.io.StringWriter</code>,
 * does not synchronize.
 * </p>
 */
public class StringBuilderWriter extends Writer implements Serializable {

    /** The builder to write to. */
    private final StringBuilder builder;

    /**
     * Constructs a new {@link StringBuilderWriter} with a default capacity.
     */
    public StringBuilderWriter() {
        builder = new StringBuilder();
    }

    /**
     * Constructs a new {@link StringBuilderWriter} with the specified capacity.
     *
     * @param capacity
     *            the initial capacity of the builder
     */
    public StringBuilderWriter(final int capacity) {
        // A negative capacity makes StringBuilder throw NegativeArraySizeException.
        builder = new StringBuilder(capacity);
    }

    /**
     * Appends the specified character sequence to this writer.
     *
     * <p>
     * An invocation of this method of the form <tt>out.append(csq)</tt> behaves
     * in exactly the same way as the invocation
     * </p>
     *
     * <pre>
     * out.write(csq.toString())
     * </pre>
     *
     * <p>
     * Depending on the specification of <tt>toString</tt> for the character
     * sequence <tt>csq</tt>, the entire sequence may not be appended. For
     * instance, invoking the <tt>toString</tt> method of a character buffer
     * will return a subsequence whose content depends upon the buffer's
     * position and limit.
     * </p>
     *
     * @param csq
     *            The character sequence to append. If <tt>csq</tt> is
     *            <tt>null</tt>, then the four characters <tt>"null"</tt> are
     *            appended to this writer.
     * @return This writer
     */
    public Writer append(final CharSequence csq)
    {
        builder.append(csq);
        // This writer is returned rather than the builder, so chained calls keep going through the
        // Writer methods.
        return this;
    }

    /**
     * Appends a subsequence of the specified character sequence to this writer.
     * The parameters <code>start</code> and <code>end</code> specify the subsequence
     * of <code>csq</code>.
     *
     *<p>
     * An invocation of this method of the form <tt>out.append(csq, start,
     * end)</tt> when <tt>csq</tt> is not <tt>null</tt>, behaves in exactly the
     * same way as the invocation
     * </p>
     *
     * <pre>out.write(csq.subSequence(start, end).toString())</pre>
     *
     * @param csq
     *            The character sequence from which a subsequence will be
     *            appended. If <tt>csq</tt> is <tt>null</tt>, then characters
     *            will be appended as if <tt>csq</tt> contained the four
     *            characters <tt>"null"</tt>.
     * @param start
     *            The index of the first character in the subsequence
     * @param end
     *            The index of the character following the last character in the
     *            subsequence
     * @return This writer
     * @throws IndexOutOfBoundsException
     *             If <tt>start</tt> or <tt>end</tt> are negative, <tt>start</tt>
     *             is greater than <tt>end</tt>, or <tt>end</tt> is greater than
     *             <tt>csq.length()</tt>
     */
    public Writer append(final CharSequence csq, final int start, final int end)
    {
        builder.append(csq, start, end);
        return this;
    }

    /**
     * Appends a single character to this Writer.
     *
     * <p>
     * An invocation of this method of the form <tt>out.append(c)</tt> behaves
     * in exactly the same way as the invocation
     * </p>
     *
     * <pre>
     * out.write(c)
     * </pre>
     *
     * @param c
     *            The 16-bit character to append
     * @return This writer
     */
    public Writer append(final char c) {
        builder.append(c);
        return this;
    }

    /**
     * Closing this writer has no effect.
     */
    @Override
    public void close() {
    }

    /**
     * Flushing this writer has no effect.
     */
    @Override
    public void flush() {
    }

    /**
     * Writes a String to the {@link StringBuilder}.
     *
     * @param value
     *            The value to write.
     */
    @Override
    public void write(final String value) {
        // A null String is silently ignored here, whereas append(null) adds the four characters
        // "null".
        if (value != null) {
            builder.append(value);
        }
    }

    /**
     * Writes a portion of a character array to the {@link StringBuilder}.
     *
     * @param value
     *            The value to write.
     * @param offset
     *            The index of the first character.
     * @param length
     *            The number of characters to write.
     */
    @Override
    public void write(final char[] value, final int offset, final int length) {
        // A null array is ignored. A non-null array with an offset or length out of range makes
        // StringBuilder throw IndexOutOfBoundsException.
        if (value != null) {
            builder.append(value, offset, length);
        }
    }

    /**
     * Returns {@link StringBuilder#toString()}.
     *
     * @return The contents of the {@link StringBuilder}.
     */
    @Override
    public String toString() {
        // Each call builds a new String. close does nothing, so the writer can still be written to
        // and read after it.
        return builder.toString();
    }
}
