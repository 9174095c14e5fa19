/*
 * Returns a new default shift strategy for any remote path; the path argument is not consulted, so
 * every download resumes the same way.
 */
package com.belnonex.evmelix.manager.download.file_shift.factory;

import com.belnonex.evmelix.manager.download.file_shift.strategy.DefaultDownloadFileShiftStrategy;
import com.belnonex.evmelix.manager.download.file_shift.strategy.DownloadFileShiftStrategy;

public class FileShiftStrategyFactory implements IFileShiftStrategyFactory {

    @Override
    public DownloadFileShiftStrategy create(String remoteFilePath) {
        return new DefaultDownloadFileShiftStrategy();
    }
}
