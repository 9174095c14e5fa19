/*
 * Wraps a camera upload so the target folder on the server is found or created first, and only
 * then builds and starts a CameraUploadJob. Until that inner job exists, this job answers name,
 * size, path, type and hash queries from its own fields; after that it delegates to the inner job.
 * When the folder exists, a file already present by content hash is skipped, a name clash leads to
 * renaming, and overwriting is used only if the new name clashes too.
 */
package com.belnonex.evmelix.background.jobs;

import android.content.Context;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderType;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.CancelableUploadJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.bll.clipboard.NullCommandListener;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.hash.FileInfoUtil;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.CameraUpload;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.loading.camera_upload.error_handle.BackgroundJobActivityListenerOnFailWrapper;
import com.belnonex.evmelix.loading.camera_upload.error_handle.DefaultUploadFolderDeletedErrorHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.HttpClientErrorsHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InsufficientStorageHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InternalServerErrorsHandler;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;

import io.reactivex.Completable;

import java.io.File;
import java.util.Objects;

import javax.inject.Inject;

public class CameraUploadWithFoldersCreationJob extends BaseBackgroundJob implements CancelableUploadJob, CameraAutoUploadJob {

    /**
     * Folder creation uses the camera-upload binding of ApiClientWrapper.
     */
    @Inject
    @CameraUpload
    ApiClientWrapper apiClientWrapper;
    @Inject
    BackgroundJobFactory backgroundJobFactory;
    /**
     * These handlers are linked into a chain on every failure; see onJobFail in the listener
     * wrapper below.
     */
    @Inject
    HttpClientErrorsHandler httpClientErrorsHandler;
    @Inject
    InsufficientStorageHandler insufficientStorageHandler;
    @Inject
    InternalServerErrorsHandler internalServerErrorsHandler;
    @Inject
    DefaultUploadFolderDeletedErrorHandler defaultUploadFolderDeletedErrorHandler;

    private final String filePath;
    private final Context context;
    private final UploadJobListener uploadListener;
    private final DocumentFileContract documentFile;
    /**
     * Starts as the requested remote path and is replaced by the folder's real server path once
     * the folder is found or created.
     */
    private String uploadDirPath;
    /**
     * May gain a suffix when a different file with the same name already exists in the folder.
     */
    private String uploadFileName;
    private PausingUploaderType pausingUploaderType;
    /**
     * Null until the upload folder is ready; most methods branch on it to answer either locally or
     * through the inner job.
     */
    private CameraUploadJob cameraUploadJob;
    private BackgroundJobActivityListener listener;

    /**
     * Records a pause requested before the inner job exists, so that job is then created but not
     * started.
     */
    private boolean pause;

    @Inject
    UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory;

    public CameraUploadWithFoldersCreationJob(Context context,
                                              DocumentFileContract file,
                                              String remoteFilePath,
                                              UploadJobListener uploadListener) {
        ApplicationComponent.from(context).inject(this);
        this.context = context;
        this.documentFile = file;
        // For content URIs this is the URI's path component, not necessarily a file on disk.
        this.filePath = file.getUri().getPath();
        this.uploadDirPath = remoteFilePath;
        this.uploadFileName = file.getName();
        this.uploadListener = uploadListener;
        // AUTONAME is the default; it becomes OVERWRITE only when the renamed file still clashes.
        this.pausingUploaderType = PausingUploaderType.AUTONAME;
    }

    @Override
    public void start() {
        // Start clears any earlier pause, so a resumed job runs an inner job that was created
        // while paused.
        pause = false;
        // Later starts reuse the inner job instead of resolving the folder again.
        if (cameraUploadJob != null) {
            cameraUploadJob.start();
        } else {
            uploadDirectoryCreatorFactory.create(uploadDirPath, apiClientWrapper)
                    .createUploadFolder(
                            new UploadDirectoryCreator.OnUploadDirectoryCreatorCallback() {
                                @Override
                                public void onUploadDirectoryExist(FileInfo directory) {
                                    // A cancel that arrives while the folder lookup is in flight
                                    // stops the upload here.
                                    if (!isCanceled) {
                                        // A matching content hash means the same file is already
                                        // on the server, so the job reports success without
                                        // uploading.
                                        if (isFileAlreadyExistInParentFolder(directory)) {
                                            if (listener != null) {
                                                listener.onJobSuccess(CameraUploadWithFoldersCreationJob.this);
                                            }
                                        } else {
                                            uploadDirPath = directory.getPath();
                                            // Same name but different content. The name gets a
                                            // modify suffix, and if that suffixed name is taken as
                                            // well, the job switches to OVERWRITE instead of
                                            // renaming again.
                                            if (isFileWithSameNameAlreadyExistInParentFolder(directory)) {
                                                uploadFileName = FileUtils.makeFileNameWithModifySuffix(uploadFileName);
                                                if (isFileWithSameNameAlreadyExistInParentFolder(directory)) {
                                                    pausingUploaderType = PausingUploaderType.OVERWRITE;
                                                }
                                            }
                                            startCameraUploadJob(pausingUploaderType);
                                        }
                                    }
                                }

                                @Override
                                public void onUploadDirectoryCreated(FileInfo fileInfo) {
                                    if (!isCanceled) {
                                        uploadDirPath = fileInfo.getPath();
                                        startCameraUploadJob(pausingUploaderType);
                                    } else {
                                        // job was canceled meanwhile: remove the freshly created folder again
                                        new DeleteCommand(fileInfo, context, NullCommandListener.INSTANCE).execute();
                                    }
                                }

                                @Override
                                public void onErrorDuringUploadDirectoryCreation(Throwable throwable) {
                                    // Errors here reach the listener given to setActivityListener,
                                    // which is already wrapped with the error-handler chain.
                                    if (listener != null) {
                                        listener.onJobFail(CameraUploadWithFoldersCreationJob.this, throwable);
                                    }
                                }
                            }
                    );
        }
    }

    /**
     * The inner job receives the wrapped listener, so its success, progress and failures are
     * reported against this outer job.
     */
    private void startCameraUploadJob(PausingUploaderType pausingUploaderType) {
        cameraUploadJob = createCameraUploadJob(pausingUploaderType);
        cameraUploadJob.setActivityListener(listener);
        // If pause was called while the folder was being resolved, the inner job is only created;
        // a later start runs it.
        if (!pause) {
            cameraUploadJob.start();
        }
    }

    /**
     * Compares each server file's hash with one computed from the local name, length and
     * last-modified time. A file with the same name and length but another timestamp therefore
     * counts as different.
     */
    private boolean isFileAlreadyExistInParentFolder(FileInfo directory) {
        return Stream.of(directory.getChilds())
                .filter(fileInfo -> !fileInfo.isDirectory())
                .anyMatch(fileInfo -> fileInfo.getMHash().equals(
                        FileInfoUtil.mHash(false, documentFile.getName(), documentFile.length(), documentFile.lastModified()))
                );
    }

    /**
     * Reads the current uploadFileName, so calling this again after renaming checks the new name.
     */
    private boolean isFileWithSameNameAlreadyExistInParentFolder(FileInfo uploadDirectory) {
        return Stream.of(uploadDirectory.getChilds())
                .filter(fileInfo -> !fileInfo.isDirectory())
                .anyMatch(fileInfo -> fileInfo.getDecodedName().equals(uploadFileName));
    }

    /**
     * Built from the fields as they stand after folder resolution, so the inner job gets the
     * resolved path and any renamed file name. No file is ever excluded.
     */
    private CameraUploadJob createCameraUploadJob(PausingUploaderType pausingUploaderType) {
        return (CameraUploadJob) backgroundJobFactory.createCameraUploadJob(
                context,
                filePath,
                documentFile,
                uploadDirPath,
                Optional.absent(),
                uploadFileName,
                uploadListener,
                pausingUploaderType
        );
    }

    @Override
    protected void cancelLoading() {
        // Before the inner job exists there is no transfer to cancel, so this does nothing.
        if (cameraUploadJob != null) {
            cameraUploadJob.cancelLoading();
        }
    }

    @Override
    protected Completable cancelLoadingCompletable() {
        if (cameraUploadJob != null) {
            return cameraUploadJob.cancelLoadingCompletable();
        }
        return Completable.complete();
    }

    @Override
    protected boolean isEqual(Object object) {
        // Before the inner job exists, jobs compare by document file; after that they compare
        // through the inner jobs, passing the other job's inner job, which may still be null.
        boolean isEqual = false;
        if (object instanceof CameraUploadWithFoldersCreationJob) {
            if (cameraUploadJob != null) {
                isEqual = cameraUploadJob.isEqual(((CameraUploadWithFoldersCreationJob) object).cameraUploadJob);
            } else {
                isEqual = ((CameraUploadWithFoldersCreationJob) object).documentFile.equals(documentFile);
            }
        }
        return isEqual;
    }

    @Override
    public DocumentFileContract getDocumentFile() {
        if (cameraUploadJob != null) {
            return cameraUploadJob.getDocumentFile();
        }
        return documentFile;
    }

    @Override
    protected int calculateHashCode() {
        // Follows the same two stages as isEqual, so the hash code changes once the inner job is
        // created. Before that it mixes the remote folder path and the local path.
        if (cameraUploadJob != null)
            return cameraUploadJob.calculateHashCode();

        return Objects.hash(uploadDirPath, filePath);
    }

    public String getFileName() {
        if (cameraUploadJob != null)
            return cameraUploadJob.getFileName();
        return uploadFileName;
    }

    public long getTotalUploadSize() {
        if (cameraUploadJob != null)
            return cameraUploadJob.getTotalUploadSize();
        // Before the upload starts, the size is the local document's length.
        return documentFile.length();
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public void setActivityListener(BackgroundJobActivityListener listener) {
        // The raw listener is wrapped once, and the same wrapper goes to the inner job, the base
        // class and the field. Passing null clears all three.
        if (listener != null) {
            listener = createListenerWithErrorHandle(listener);
        }
        if (cameraUploadJob != null) {
            cameraUploadJob.setActivityListener(listener);
        }
        super.setActivityListener(listener);
        this.listener = listener;
    }

    @Override
    public BackgroundJobType getType() {
        if (cameraUploadJob != null)
            return cameraUploadJob.getType();
        return BackgroundJobType.UPLOAD;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public void cancelLoadingAndRemoveFile(Action onSuccess, ParamAction<Throwable> onError) {
        // With no inner job nothing has been uploaded, so there is nothing to remove and success
        // is reported at once.
        if (cameraUploadJob != null)
            cameraUploadJob.cancelLoadingAndRemoveFile(onSuccess, onError);
        else
            onSuccess.execute();
    }

    @Override
    public String getLocalFilePath() {
        return filePath;
    }

    @Override
    public String getRemoteFilePath() {
        if (cameraUploadJob != null)
            return cameraUploadJob.getRemoteFilePath();
        // Before the inner job exists, the folder and name are joined with the platform separator:
        // "/Camera" and "a.jpg" give "/Camera/a.jpg".
        return uploadDirPath + File.separator + uploadFileName;
    }

    @Override
    public boolean isAssociatedWith(FileInfo fileInfo) {
        if (cameraUploadJob != null)
            return cameraUploadJob.isAssociatedWith(fileInfo);
        // No remote file can be tied to this job before the inner job exists.
        return false;
    }

    @Override
    public void pause() {
        // The flag is set even when the call is delegated; start clears it, and
        // startCameraUploadJob checks it.
        pause = true;
        if (cameraUploadJob != null) {
            cameraUploadJob.pause();
        } else {
            // Only the base pause runs before the inner job exists.
            super.pause();
        }
    }

    /**
     * Every event from the inner job is reported again with this outer job as its source, so
     * observers only ever see the wrapper.
     */
    private BackgroundJobActivityListener createListenerWithErrorHandle(final BackgroundJobActivityListener listener) {
        return new BackgroundJobActivityListener() {
            @Override
            public void onJobSuccess(BaseBackgroundJob job) {
                listener.onJobSuccess(CameraUploadWithFoldersCreationJob.this);
            }

            @Override
            public void onJobFail(BaseBackgroundJob job, Throwable throwable) {
                // The chain is relinked on every failure. Its last link hands unhandled errors to
                // the real listener through the on-fail wrapper, credited to this job.
                BackgroundJobActivityListenerOnFailWrapper backgroundJobActivityListenerWrapper =
                        new BackgroundJobActivityListenerOnFailWrapper(listener, CameraUploadWithFoldersCreationJob.this);

                // chain of error handlers; unhandled errors end up at the wrapped listener
                defaultUploadFolderDeletedErrorHandler
                        .setNext(internalServerErrorsHandler);

                internalServerErrorsHandler
                        .setNext(insufficientStorageHandler);

                insufficientStorageHandler
                        .setNext(httpClientErrorsHandler);

                httpClientErrorsHandler
                        .setNext(backgroundJobActivityListenerWrapper);

                // The error passes through the handlers in this order: folder deleted, internal
                // server error, insufficient storage, HTTP client error, and then the listener.
                defaultUploadFolderDeletedErrorHandler.handle(throwable);
            }

            @Override
            public void onJobProgressChanged(BaseBackgroundJob job) {
                listener.onJobProgressChanged(CameraUploadWithFoldersCreationJob.this);
            }

            @Override
            public void onJobProgressChanged(BaseBackgroundJob job, long l, long l1) {
                listener.onJobProgressChanged(CameraUploadWithFoldersCreationJob.this, l, l1);
            }
        };
    }
}
