/*
 * Maps the current local file size to a download start offset.
 */
package com.belnonex.evmelix.manager.download.file_shift.strategy;

public interface DownloadFileShiftStrategy {

    long getFileShift(long currentFileSize);
}
