/*
 * Upload job whose only difference from UploadJob is the AUTONAME uploader type, which is handed
 * to the pausing uploader factory for each file it uploads. Queueing, pausing, failure handling
 * and cancellation are all inherited.
 */
package com.belnonex.evmelix.background.jobs;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderType;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.optional.Optional;

public class UploadJobWithAutoname extends UploadJob{
    public UploadJobWithAutoname(
            Context context,
            String localFilePath,
            String remoteDirPath,
            Optional<FileInfo> uploadDir,
            Uri uriFile,
            UploadJobListener uploadJobListener,
            ApiClientWrapper apiClientWrapper
    ) {
        super(
                context,
                localFilePath,
                remoteDirPath,
                uploadDir,
                uriFile,
                uploadJobListener,
                apiClientWrapper
        );
    }


    /**
     * Applies to every file in the job. Equality and hashing ignore it, so this job equals an
     * overwrite job with the same paths.
     */
    @Override
    protected PausingUploaderType getPausingUploaderType() {
        return PausingUploaderType.AUTONAME;
    }
}
