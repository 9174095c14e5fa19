/*
 * Mutable byte counts for a transfer, downloaded so far against the total.
 */
package com.belnonex.evmelix.core.manager;

public class ProgressInfo {
    public long downloadedSize;
    public long totalSize;

    public ProgressInfo(long downloadedSize, long totalSize) {
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
    }
}
