/*
 * Defines a single factory method that builds a background upload job from a destination folder
 * path, a local Uri, a file name, optional existing file info and a listener for upload events.
 */
package com.belnonex.evmelix.bll;

import android.net.Uri;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.optional.Optional;

public interface UploadJobFactory {
    BaseBackgroundJob create(String destinationFolderPath,
                             Uri localPath,
                             String fileName,
                             Optional<FileInfo> fileInfo,
                             UploadJobListener uploadJobListener);
}
