/*
 * Specialises UploadJob for camera uploads. The upload source is the document file's URI. Each
 * time the next file is processed, the job checks that a suitable network is reachable and fails
 * with a connection-problem error if it is not. It also returns the pausing-uploader type chosen
 * by its creator and exposes the document file to callers that use CameraAutoUploadJob.
 */
package com.belnonex.evmelix.background.jobs;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderType;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.exceptions.UnexpectedErrorException;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;

public class CameraUploadJob extends UploadJob implements CameraAutoUploadJob {
    private final CameraUploadUtils cameraUploadUtils;
    private final DocumentFileContract documentFile;
    private final PausingUploaderType pausingUploaderType;

    public CameraUploadJob(Context context,
                           String filePath,
                           String remoteFilePath,
                           Optional<FileInfo> excludedFileInfo,
                           String replaceFileName,
                           DocumentFileContract documentFile,
                           UploadJobListener uploadListener,
                           ApiClientWrapper apiClientWrapper,
                           PausingUploaderType pausingUploaderType,
                           CameraUploadUtils cameraUploadUtils) {
        // The super call must run first, so the URI is read from the documentFile argument before
        // any field is set. A null documentFile fails here.
        super(context, filePath, remoteFilePath, excludedFileInfo, replaceFileName,
                documentFile.getUri(), uploadListener, apiClientWrapper);
        this.cameraUploadUtils = cameraUploadUtils;
        this.documentFile = documentFile;
        this.pausingUploaderType = pausingUploaderType;
    }

    @Override
    protected void proceedNextFile() {
        // Checked on every next-file step rather than once at start, so losing the right network
        // stops the remaining work with an UnexpectedErrorException.
        if (cameraUploadUtils.isAppropriateNetworkAccessible()) {
            uploadNextFileFromProcessList();
        } else {
            onFail(new UnexpectedErrorException(context.getString(R.string.connection_problem)));
        }
    }

    @Override
    protected PausingUploaderType getPausingUploaderType() {
        return pausingUploaderType;
    }

    @Override
    public String getFullRemoteFilePath() {
        // Plain concatenation with no separator, so the remote path must already end with one:
        // "/Camera/" plus "a.jpg" gives "/Camera/a.jpg".
        return getRemoteFilePath() + getFileName();
    }

    @Override
    public void setActivityListener(BackgroundJobActivityListener listener) {
        super.setActivityListener(listener);
    }

    @Override
    public DocumentFileContract getDocumentFile() {
        return documentFile;
    }
}
