/*
 * Immutable holder for two long values named first and second.
 */
package app.crypto;

public class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
