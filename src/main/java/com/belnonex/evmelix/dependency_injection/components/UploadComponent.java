/*
 * Groups the upload and download dependencies: member injection for the local-files upload
 * activity, the background upload, download, camera-upload and edited-file sync jobs, the remote
 * path extractor, the camera-upload interstitial and the upload progress, status and history
 * views. Besides these, two getters hand out the camera-upload validator and the local-image
 * uploader directly, for code that pulls a dependency instead of having its fields filled.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.activity.filebrowser.UploadLocalFilesActivity;
import com.belnonex.evmelix.activity.selectmode.controllers.dangerous_operation.AutoUploadToolbarDangerousOperationHandler;
import com.belnonex.evmelix.background.jobs.CameraUploadWithFoldersCreationJob;
import com.belnonex.evmelix.background.jobs.DownloadJob;
import com.belnonex.evmelix.background.jobs.RemotePathExtractor;
import com.belnonex.evmelix.background.jobs.SynchronizeEditedFileJob;
import com.belnonex.evmelix.background.jobs.UploadJob;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload.base.MobileLocalImagesUploader;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialFragment;
import com.belnonex.evmelix.views.upload.EvmeLixUploadProgressDisplayView;
import com.belnonex.evmelix.views.upload.UploadView;
import com.belnonex.evmelix.views.uploadstatus.HistoryItemView;
import com.belnonex.evmelix.views.uploadstatus.JobListItemView;

public interface UploadComponent {
    /**
     * A getter rather than an inject method: the caller receives a ready validator instead of
     * passing an object in.
     */
    CameraUploadValidator cameraUploadValidator();

    void inject(UploadLocalFilesActivity object);

    void inject(AutoUploadToolbarDangerousOperationHandler object);

    void inject(CameraUploadWithFoldersCreationJob object);

    void inject(DownloadJob object);

    void inject(RemotePathExtractor object);

    void inject(SynchronizeEditedFileJob object);

    void inject(UploadJob object);

    void inject(CameraUploadInterstitialFragment object);

    void inject(EvmeLixUploadProgressDisplayView object);

    void inject(UploadView object);

    void inject(HistoryItemView object);

    void inject(JobListItemView object);

    MobileLocalImagesUploader mobileLocalImagesUploader();
}
