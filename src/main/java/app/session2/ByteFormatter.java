/*
 * Turns a byte count into whole gibibytes, rounded to nearest, as text.
 */
package app.session2;

public final class ByteFormatter {
    // bytes per GiB
    private final float bytesPerUnit = 1.0737418E9f;

    public final String format(long bytes) {
        return String.valueOf(Math.round(bytes / this.bytesPerUnit));
    }
}
