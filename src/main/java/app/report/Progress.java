/*
 * Mutable counter of items and bytes processed against fixed overall totals, with a copy
 * constructor for taking snapshots and value-based equality.
 */
package app.report;

public class Progress {
    public int overall;
    public int processed;
    public long overallBytes;
    public long processedBytes;

    public Progress(int overall, int processed, long overallBytes, long processedBytes) {
        this.overall = overall;
        this.processed = processed;
        this.overallBytes = overallBytes;
        this.processedBytes = processedBytes;
    }

    /**
     * Copies the four numbers, so later add calls on either object leave the other unchanged.
     */
    public Progress(Progress other) {
        this.overall = other.overall;
        this.processed = other.processed;
        this.overallBytes = other.overallBytes;
        this.processedBytes = other.processedBytes;
    }

    /**
     * Only the processed side grows and nothing caps it at overall; e.g. Progress(10, 3, 1000,
     * 300) after add(2, 150) has processed 5 and processedBytes 450.
     */
    public void add(int count, long memory) {
        this.processed += count;
        this.processedBytes += memory;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Progress
                && overall == ((Progress) obj).overall
                && processed == ((Progress) obj).processed
                && overallBytes == ((Progress) obj).overallBytes
                && processedBytes == ((Progress) obj).processedBytes;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal progress values hash alike.
        int result = 31 * overall + processed;
        result = 31 * result + (int) (overallBytes ^ (overallBytes >>> 32));
        result = 31 * result + (int) (processedBytes ^ (processedBytes >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "overall=" + overall
                + " processed=" + processed
                + " overallBytes=" + overallBytes
                + " processedBytes=" + processedBytes;
    }
}
