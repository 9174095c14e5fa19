/*
 * Immutable tally of processed items split into success and failure, with byte totals and
 * duplicate counts. Totals are derived in the constructor rather than passed in, forOutcome builds
 * the tally for a single item, and merge adds two tallies into a new one, so results accumulate by
 * folding merges starting from empty.
 */
package app.report;

public class ItemStatistics {
    public final int overall;
    public final int success;
    public final int failed;

    public final long overallBytes;
    public final long successBytes;
    public final long failedBytes;

    public final int duplicates;
    public final long duplicatesBytes;

    public ItemStatistics(int success, int failed, long successBytes, long failedBytes,
                          int duplicates, long duplicatesBytes) {
        this.duplicates = duplicates;
        this.duplicatesBytes = duplicatesBytes;

        // overall and overallBytes are sums, so they stay consistent with their parts; int and
        // long addition wraps silently on overflow.
        this.overall = success + failed;
        this.success = success;
        this.failed = failed;

        this.overallBytes = successBytes + failedBytes;
        this.successBytes = successBytes;
        this.failedBytes = failedBytes;
    }

    public static ItemStatistics empty() {
        return new ItemStatistics(0, 0, 0, 0, 0, 0);
    }

    /**
     * Counts one item on the side given by success and puts all its bytes there; e.g.
     * forOutcome(false, 500) gives failed 1, failedBytes 500, overall 1, overallBytes 500.
     */
    public static ItemStatistics forOutcome(boolean success, long bytes) {
        return new ItemStatistics(
                success ? 1 : 0,
                success ? 0 : 1,
                success ? bytes : 0,
                success ? 0 : bytes,
                0, 0
        );
    }

    public ItemStatistics merge(ItemStatistics other) {
        return new ItemStatistics(
                success + other.success,
                failed + other.failed,
                successBytes + other.successBytes,
                failedBytes + other.failedBytes,
                duplicates + other.duplicates,
                duplicatesBytes + other.duplicatesBytes
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass makes an ItemStatistics never equal an ItemResult, even with the same numbers.
        if (o == null || getClass() != o.getClass()) return false;
        ItemStatistics that = (ItemStatistics) o;
        return overall == that.overall && success == that.success && failed == that.failed
                && overallBytes == that.overallBytes && failedBytes == that.failedBytes && successBytes == that.successBytes
                && duplicates == that.duplicates && duplicatesBytes == that.duplicatesBytes;
    }

    @Override
    public int hashCode() {
        // Uses the fields equals compares, combined with the usual multiply-by-31 scheme; each
        // long is folded to int by XOR of its high and low halves.
        int result = 31 * overall + success;
        result = 31 * result + failed;
        result = 31 * result + duplicates;
        result = 31 * result + (int) (overallBytes ^ (overallBytes >>> 32));
        result = 31 * result + (int) (successBytes ^ (successBytes >>> 32));
        result = 31 * result + (int) (failedBytes ^ (failedBytes >>> 32));
        result = 31 * result + (int) (duplicatesBytes ^ (duplicatesBytes >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ReportSection{" +
                "overall=" + overall +
                ", success=" + success +
                ", failed=" + failed +
                ", overallBytes=" + overallBytes +
                ", successBytes=" + successBytes +
                ", failedBytes=" + failedBytes +
                ", duplicates =" + duplicates +
                ", duplicatesBytes=" + duplicatesBytes +
                '}';
    }
}
