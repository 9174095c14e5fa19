/*
 * A download job that also exposes the FileInfo it downloads.
 */
package com.belnonex.evmelix.background.jobs;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.IDownloadJob;

public interface FavoriteDownloadJob extends IDownloadJob {
    FileInfo getFileInfo();
}
