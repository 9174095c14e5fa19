/*
 * Immutable progress snapshot for one backup category. LoadingStatusBundle averages the progress
 * and proceedFileCount values across the categories that are present.
 */
package com.belnonex.evmelix.views.backup.bundle;

public class BackupLoadingItem {

    public final int title;
    public final String summary;
    public final int progress;
    public final int proceedFileCount;
    public final int totalFilesCount;

    public BackupLoadingItem(int title, String summary, int progress, int proceedFileCount, int totalFilesCount) {
        this.title = title;
        this.summary = summary;
        this.progress = progress;
        this.proceedFileCount = proceedFileCount;
        this.totalFilesCount = totalFilesCount;
    }
}
