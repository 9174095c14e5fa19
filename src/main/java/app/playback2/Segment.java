/*
 * Immutable range record that pairs a start index and an item count with start and end times in
 * milliseconds.
 */
package app.playback2;

public class Segment {
    public final int startIndex;
    public final int count;
    public final long startMs;
    public final long endMs;

    public Segment(int startIndex, int count, long startMs, long endMs) {
        this.startIndex = startIndex;
        this.count = count;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
