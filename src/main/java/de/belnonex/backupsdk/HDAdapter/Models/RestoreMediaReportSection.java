/*
 * Extends the item and byte tally with counts of successful and failed paths, whose total is
 * derived the same way as the base totals. Its own empty and add keep results in this type.
 * Duplicates are always zero, because the constructor passes zeros to the base.
 */
package de.belnonex.backupsdk.HDAdapter.Models;

public class RestoreMediaReportSection extends ReportSection {
    public final int overallPaths;
    public final int successPaths;
    public final int failedPaths;
    private int _duplicates = 0;
    private long _duplicatesBytes = 0;

    public RestoreMediaReportSection(int success, int failed, long successBytes, long failedBytes, int successPaths, int failedPaths) {
        super(success, failed, successBytes, failedBytes, 0, 0);
        this.successPaths = successPaths;
        this.failedPaths = failedPaths;
        this.overallPaths = successPaths + failedPaths;
    }

    public static RestoreMediaReportSection empty() {
        return new RestoreMediaReportSection(0, 0, 0, 0, 0, 0);
    }

    /**
     * Overloads rather than overrides the base add, since the parameter type differs. A call whose
     * argument has the static type ReportSection picks the base add and returns a plain
     * ReportSection without path counts.
     */
    public RestoreMediaReportSection add(RestoreMediaReportSection rs) {
        return new RestoreMediaReportSection(
                this.success + rs.success,
                this.failed + rs.failed,
                this.successBytes + rs.successBytes,
                this.failedBytes + rs.failedBytes,
                this.successPaths + rs.successPaths,
                this.failedPaths + rs.failedPaths
        );
    }

    @Override
    public String toString() {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RestoreMediaReportSection)) return false;

        RestoreMediaReportSection that = (RestoreMediaReportSection) o;

        // Compares the six tally fields and the three path fields, but not duplicates. hashCode is
        // inherited from ReportSection, which leaves out the path counts yet still agrees with
        // this stricter equality.
        if ((this.overall != that.overall) ||
            (this.success != that.success) ||
            (this.failed != that.failed) ||
            (this.overallBytes != that.overallBytes) ||
            (this.failedBytes != that.failedBytes) ||
            (this.successBytes != that.successBytes) ||
            (this.overallPaths != that.overallPaths) ||
            (this.failedPaths != that.failedPaths) ||
            (this.successPaths != that.successPaths)
                ) {
            return false;
        }

        return true;
    }
}
