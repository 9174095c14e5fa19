/*
 * Immutable progress snapshot for one content kind, comparing files and bytes done so far with the
 * totals; used by BackupStatus.Loading.
 */
package com.syvera.general_settings_model.pojo;

public class ProgressItem {

    public final int totalFilesCount;

    public final int proceedFilesCount;

    public final long totalSize;

    public final long proceedSize;

    public ProgressItem(int totalFilesCount, int proceedFilesCount, long totalSize, long proceedSize) {
        this.totalFilesCount = totalFilesCount;
        this.proceedFilesCount = proceedFilesCount;
        this.totalSize = totalSize;
        this.proceedSize = proceedSize;
    }
}
