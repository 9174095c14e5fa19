/*
 * Immutable tally of successful and failed items and their byte sizes, plus a separate duplicate
 * tally. The constructor always derives overall and overallBytes. file builds a one-item section
 * and add merges two sections into a new one, so per-file results can be folded into a running
 * total that starts from empty.
 */
package de.belnonex.backupsdk.HDAdapter.Models;

public class ReportSection {
    public final int overall;
    public final int success;
    public final int failed;
    public final long overallBytes;
    public final long successBytes;
    public final long failedBytes;
    public final int duplicates;
    public final long duplicatesBytes;

    /**
     * Duplicates are stored apart and do not count towards overall or overallBytes. Only success
     * plus failed make up the totals.
     */
    public ReportSection(int success, int failed, long successBytes, long failedBytes, int duplicates, long duplicatesBytes) {
        this.duplicates = duplicates;
        this.duplicatesBytes = duplicatesBytes;
        this.overall = success + failed;
        this.success = success;
        this.failed = failed;
        this.overallBytes = successBytes + failedBytes;
        this.successBytes = successBytes;
        this.failedBytes = failedBytes;
    }

    public static  ReportSection empty() {
        return new ReportSection(0, 0, 0, 0, 0, 0);
    }

    /**
     * Puts the single file and its size on either the success side or the failed side. Example:
     * file(false, 500) gives failed 1, failedBytes 500, overall 1, overallBytes 500, and zeros
     * elsewhere.
     */
    public static  ReportSection file(boolean success, long fileSize) {
        return new ReportSection(
            success ? 1 : 0,
            success ? 0 : 1,
            success ? fileSize : 0,
            success ? 0 : fileSize,
            0,
            0
        );
    }

    /**
     * Sums each field pairwise into a new instance and leaves both inputs unchanged. The
     * constructor recomputes the totals, and the sums wrap on int or long overflow as Java
     * arithmetic does.
     */
    public ReportSection add(ReportSection rs) {
        return new ReportSection(
                this.success + rs.success,
                this.failed + rs.failed,
                this.successBytes + rs.successBytes,
                this.failedBytes + rs.failedBytes,
                this.duplicates + rs.duplicates,
                this.duplicatesBytes + rs.duplicatesBytes
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReportSection)) return false;

        ReportSection that = (ReportSection) o;

        if ((this.overall != that.overall) ||
            (this.success != that.success) ||
            (this.failed != that.failed) ||
            (this.overallBytes != that.overallBytes) ||
            (this.failedBytes != that.failedBytes) ||
            (this.successBytes != that.successBytes) ||
            (this.duplicates != that.duplicates) ||
            (this.duplicatesBytes != that.duplicatesBytes)
            ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same eight fields that equals compares, so equal sections hash equally.
        int result = overall;
        result = 31 * result + success;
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
