/*
 * Chooses the shift strategy for a download from the remote file path.
 */
package com.belnonex.evmelix.manager.download.file_shift.factory;

import com.belnonex.evmelix.manager.download.file_shift.strategy.DownloadFileShiftStrategy;

public interface IFileShiftStrategyFactory {

    DownloadFileShiftStrategy create(String remoteFilePath);
}
