/*
 * Extends the item tallies with counts of succeeded and failed paths, always with zero duplicates;
 * merge sums two results field by field.
 */
package app.report;

public class ItemResult extends ItemStatistics {
    public final int overallPaths;
    public final int successPaths;
    public final int failedPaths;

    public ItemResult(int success, int failed,
                       long successBytes, long failedBytes,
                       int successPaths, int failedPaths) {
        super(success, failed, successBytes, failedBytes, 0, 0); // duplicates ausgeklammert
        this.successPaths = successPaths;
        this.failedPaths = failedPaths;
        // Derived, e.g. 4 successful and 2 failed paths give 6.
        this.overallPaths = successPaths + failedPaths;
    }

    /**
     * All-zero result, an identity for merge.
     */
    public static ItemResult empty2() {
        return new ItemResult(0, 0, 0, 0, 0, 0);
    }

    /**
     * Overloads rather than overrides the base merge, so it is chosen only for an argument whose
     * static type is ItemResult; e.g. paths 3/0 merged with 1/2 give 4/2, overall 6.
     */
    public ItemResult merge(ItemResult other) {
        return new ItemResult(
                this.success + other.success,
                this.failed + other.failed,
                this.successBytes + other.successBytes,
                this.failedBytes + other.failedBytes,
                this.successPaths + other.successPaths,
                this.failedPaths + other.failedPaths
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemResult)) return false;

        ItemResult that = (ItemResult) o;

        // Compares counts, bytes and paths; duplicates are left out, being zero for every
        // ItemResult this constructor builds.
        return overall == that.overall
                && success == that.success
                && failed == that.failed
                && overallBytes == that.overallBytes
                && failedBytes == that.failedBytes
                && successBytes == that.successBytes
                && overallPaths == that.overallPaths
                && failedPaths == that.failedPaths
                && successPaths == that.successPaths;
    }

    @Override
    public String toString() {
        // Lists every field except the always-zero duplicates.
        return "RestoreMediaReportSection{" +
                "overall=" + overall +
                ", success=" + success +
                ", failed=" + failed +
                ", overallBytes=" + overallBytes +
                ", successBytes=" + successBytes +
                ", failedBytes=" + failedBytes +
                ", overallPaths=" + overallPaths +
                ", successPaths=" + successPaths +
                ", failedPaths=" + failedPaths +
                '}';
    }
}
