/*
 * Resumes exactly where the local file ends: a 1000-byte file gives shift 1000.
 */
package com.belnonex.evmelix.manager.download.file_shift.strategy;

public class DefaultDownloadFileShiftStrategy implements DownloadFileShiftStrategy {

    @Override
    public long getFileShift(long currentFileSize) {
        return currentFileSize;
    }
}
