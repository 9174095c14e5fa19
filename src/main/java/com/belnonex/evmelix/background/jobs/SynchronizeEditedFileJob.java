/*
 * Syncs a locally edited copy of a remote file back to the server as a background upload job.
 * start() runs a metadata lookup for the file's remote path on a new thread, with the result
 * handled on the main thread. A missing remote file ends the job as successful, other errors fail
 * it, and otherwise a nested upload job is built on the main looper. That nested job auto-renames
 * when the cached remote timestamp is older than the server's and overwrites otherwise. Its
 * activity events drive this job's success, failure and progress, and its upload events plus the
 * progress service's completion event are relayed to an optional UI listener.
 */
package com.belnonex.evmelix.background.jobs;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.meta.file.GetFileMetadataGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.CancelableUploadJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.exception.SynchronizationErrorException;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.predicate.hidrivesdk.NotFoundApiExceptionPredicate;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayViewControllerListener;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.JobType;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.utils.AndroidHelper;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;
import com.belnonex.evmelix.utils.FileInfoUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class SynchronizeEditedFileJob extends BaseBackgroundJob implements CancelableUploadJob {
    @Inject
    @Default
    ApiClientWrapper apiClientWrapper;
    @Inject
    BackgroundJobFactory backgroundJobFactory;
    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;
    @Inject
    DisplayMessageOnUIThreadAction displayMessageOnUIThreadAction;
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    @Inject
    PidRepository pidRepository;
    @Inject
    FavoritesController favoritesController;

    /**
     * Stays null until the main-looper post in prepareUploadJobAndStart creates it, so start,
     * canPause, pause, cancelLoading and the path getters use null to tell that the metadata phase
     * has not finished.
     */
    private BaseBackgroundJob uploadJob;
    /**
     * Starts as an already disposed handle, so cancelLoading can call isDisposed safely before any
     * metadata request has been made.
     */
    private Disposable gatewayDisposable = Disposables.disposed();
    private final Context context;
    /**
     * Drives equality, hash code and remote path derivation, and is the file handed to the upload.
     */
    private File editedFile;
    /**
     * Optional; may stay null, and each notify helper checks for that before calling it.
     */
    private UploadJobListener uiListener;

    public SynchronizeEditedFileJob(Context itemContext, File editedFile) {
        // Fills the @Inject fields from the application component before the constructor stores
        // anything else; the context is later used for string lookup, URI creation and remote path
        // extraction.
        ApplicationComponent.from(itemContext).inject(this);
        this.context = itemContext;
        this.editedFile = editedFile;
    }

    public File getEditedFile() {
        return editedFile;
    }

    public void updateEditedFile(File updatedFile) {
        // Only replaces the file used by later path derivation and uploads; an upload job that
        // already exists is not rebuilt.
        this.editedFile = updatedFile;
    }

    public void setUIListener(UploadJobListener uiListener) {
        this.uiListener = uiListener;
    }

    @Override
    public void start() {
        // A second start after the upload job exists, for example after pause, restarts that job
        // instead of repeating the metadata lookup.
        if (uploadJob != null) {
            uploadJob.start();
        } else {
            Thread thread = new Thread(synchronizeRunnable, "Download notification thread");
            thread.start();
        }
    }

    @Override
    protected boolean isEqual(Object anObject) {
        // Two jobs are equal when their edited File objects are equal, so two jobs for the same
        // local file count as duplicates; calculateHashCode below uses the same field to stay
        // consistent.
        return anObject instanceof SynchronizeEditedFileJob
                && ((SynchronizeEditedFileJob) anObject).editedFile.equals(editedFile);
    }

    @Override
    protected int calculateHashCode() {
        return editedFile.hashCode();
    }

    private final Runnable synchronizeRunnable = new Runnable() {
        @Override
        public void run() {
            RemotePathExtractor extractor = new RemotePathExtractor(context, editedFile);
            final String remotePath = extractor.getRemotePath();
            // The request runs on the io scheduler and its result is observed on the main thread,
            // so the cache lookup, onSuccess, onFail and the upload preparation below all start
            // from the main thread.
            gatewayDisposable = new GetFileMetadataGatewayFactoryImpl(apiClientWrapper, pidRepository)
                    .create(remotePath)
                    .execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getError() != null) {
                            // A not-found error means there is no remote file to compare with, so
                            // the job ends as successful without uploading anything.
                            if (isNotFoundError(result)) {
                                onSuccess();
                            } else {
                                onFail(new SynchronizationErrorException(context.getString(
                                        R.string.file_editing_support_error_synchronizing_file)));
                            }
                        } else {
                            RemoteFileInfo fileCachedInfo = cachedRemoteFileMgr
                                    .blockingGetFileFromCache(remotePath);
                            RemoteFileInfo actualFileInfo = result.getResult();
                            // If the remote copy changed after it was cached, the upload saves
                            // under an auto-renamed name. Otherwise the else branch stamps the
                            // cached entry with the current time and uploads with overwrite.
                            if (fileCachedInfo != null &&
                                    fileCachedInfo.getLastModified() < actualFileInfo.getLastModified()) {
                                prepareUploadJobAndStart(editedFile, remotePath, true);
                            } else {
                                if (fileCachedInfo != null) {
                                    fileCachedInfo.setLastModified(System.currentTimeMillis());
                                }
                                prepareUploadJobAndStart(editedFile, remotePath, false);
                            }
                        }
                    }, error -> onFail(error));
        }
    };

    /**
     * Keeps everything before the last "/", so "/docs/report.txt" becomes "/docs"; a path with no
     * "/" makes substring throw.
     */
    private String removeSeparatorIfNeeded(String path) {
        return path.substring(0, path.lastIndexOf("/"));
    }

    private Optional<FileInfo> findEncryptedFileInFolderByDecryptedName(RemoteFileInfo actualFileFromCache, String fileName) {
        if (actualFileFromCache == null) {
            return Optional.empty();
        }
        return Stream.of(actualFileFromCache.getChilds())
                .takeUntil(file -> file.getDecodedName().equals(fileName))
                .findLast();
    }

    private boolean isNotFoundError(DomainGatewayResult<RemoteFileInfo> result) {
        // Only the error inside the gateway result is tested; a successful result never reaches
        // this check.
        return new NotFoundApiExceptionPredicate().satisfied(result.getError());
    }

    private void prepareUploadJobAndStart(final File attachmentFile, final String remotePath, final boolean autoRename) {
        // Posting to the main looper makes the job creation, listener registration and start run
        // on the main thread whatever thread called this method.
        final Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                // A cancel that arrives after the metadata result but before this post runs stops
                // here, before any upload job exists.
                if (isCanceled) {
                    return;
                }
                // Example: remotePath "/docs/report.txt" gives remoteDirPath "/docs", the folder
                // the upload targets.
                String remoteDirPath = removeSeparatorIfNeeded(remotePath);

                Uri fileUri = AndroidHelper.getUriForFile(attachmentFile, context);

                if (autoRename) {
                    uploadJob = backgroundJobFactory.createUploadJobWithAutoname(context, attachmentFile.getAbsolutePath(),
                            remoteDirPath, com.belnonex.evmelix.core.optional.Optional.absent(), fileUri, uploadListener,
                            JobType.DEFAULT);
                } else {
                    uploadJob = backgroundJobFactory.createUploadJobWithOverwrite(context, attachmentFile.getAbsolutePath(),
                            fileUri, remoteDirPath, com.belnonex.evmelix.core.optional.Optional.absent(), uploadListener,
                            JobType.DEFAULT);
                }

                // Registers for loading-complete events from the progress service, until the
                // upload succeeds or the job is cancelled. Because of this, onUploadComplete can
                // reach the UI listener both from the upload listener and from this listener.
                filesLoadingModel.execute(
                        new ParamAction<ProgressDisplayViewService>() {
                            @Override
                            public void execute(ProgressDisplayViewService progressViewService) {
                                progressViewService.addProgressDisplayViewControllerListener(
                                        progressDisplayViewControllerListener);
                            }
                        });

                // Set before start() so activity events from the start onward reach this job and
                // update its own state.
                uploadJob.setActivityListener(listener);

                uploadJob.start();
            }
        });
    }

    @Override
    protected void cancelLoading() {
        // Stops a metadata request still in flight so its result can no longer start an upload.
        if (!gatewayDisposable.isDisposed()) {
            gatewayDisposable.dispose();
        }

        // The progress listener is only removed when an upload job exists, because it is
        // registered together with that job's creation.
        if (uploadJob != null) {
            uploadJob.cancel();
            filesLoadingModel.execute(service -> service.removeProgressDisplayViewControllerListener(progressDisplayViewControllerListener));
        }
    }

    @Override
    protected Completable cancelLoadingCompletable() {
        // cancelLoading runs only when the Completable is subscribed to, not when this method
        // returns.
        return Completable.fromAction(this::cancelLoading);
    }

    private final UploadJobListener uploadListener = new UploadJobListener() {
        @Override
        public void onUploadFileSuccess(String uploadedFile, RemoteFileInfo remoteFile) {
            // Refreshes the cached entry for the uploaded path with the server's metadata, so the
            // next sync compares against the new timestamp instead of the old one.
            RemoteFileInfo fileFromCache = cachedRemoteFileMgr.blockingGetFileFromCache(remoteFile.getPath());
            if (fileFromCache != null) {
                fileFromCache.copyInfoFrom(remoteFile, false);
            }
            favoritesController.update(remoteFile.getPath(), remoteFile);
            notifyUIListenerAboutUploadFileSuccess(uploadedFile, remoteFile);
        }

        @Override
        public void onUploadFileFail(Throwable t) {
            // Shows the sync error message and informs the UI; the job's own failure state is set
            // through the activity listener's onJobFail, not here.
            displayMessageOnUIThreadAction.execute(R.string.file_editing_support_error_synchronizing_file);
            notifyUIListenerAboutUploadFileFail(t);
        }

        @Override
        public void onUploadComplete() {
            notifyUIListenerAboutUploadComplete();
        }

        @Override
        public void onAutoUploadDeactivated() {
            notifyUIListenerAboutAutoUploadDeactivated();
        }
    };

    /**
     * Registered with the progress service when the upload job is created and removed on job
     * success or cancel; only its completion event is forwarded.
     */
    private final ProgressDisplayViewControllerListener progressDisplayViewControllerListener
            = new ProgressDisplayViewControllerListener() {

        @Override
        public void onLoadingComplete() {
            notifyUIListenerAboutUploadComplete();
        }

        // Loading errors from the progress service are ignored; failures reach the job through the
        // upload and activity listeners.
        @Override
        public void onErrorLoading(Throwable throwable) {
        }
    };

    @Override
    public BackgroundJobType getType() {
        // Reported as an upload job even while it is still in the metadata phase.
        return BackgroundJobType.UPLOAD;
    }

    @Override
    public boolean canPause() {
        // Pausing is not possible until the upload job exists; after that the nested job decides.
        return uploadJob != null && uploadJob.canPause();
    }

    @Override
    public void pause() {
        // The base class pause runs first, then the nested upload job is paused if it exists;
        // during the metadata phase only the base state changes.
        super.pause();
        if (uploadJob != null) {
            uploadJob.pause();
        }
    }

    /**
     * Maps the nested upload job's lifecycle onto this job, so observers of this job see the
     * upload's outcome and progress.
     */
    private final BackgroundJobActivityListener listener = new BackgroundJobActivityListener() {

        @Override
        public void onJobSuccess(BaseBackgroundJob baseBackgroundJob) {
            // Unregisters from the progress service before reporting success, so later completion
            // events from the service no longer reach the UI listener.
            filesLoadingModel.execute(service -> service.removeProgressDisplayViewControllerListener(progressDisplayViewControllerListener));
            onSuccess();
        }

        @Override
        public void onJobFail(BaseBackgroundJob baseBackgroundJob, Throwable t) {
            onFail(t);
        }

        @Override
        public void onJobProgressChanged(BaseBackgroundJob baseBackgroundJob) {
            onProgress();
        }

        @Override
        public void onJobProgressChanged(BaseBackgroundJob baseBackgroundJob,
                                         long bytesLoaded, long bytesTotal) {
            onProgress(bytesLoaded, bytesTotal);
        }
    };

    private void notifyUIListenerAboutUploadFileSuccess(String uploadedFile, RemoteFileInfo remoteFile) {
        // Reads the field once into a local, so a listener replaced or cleared by setUIListener
        // between the null check and the call cannot cause a NullPointerException.
        UploadJobListener listener = uiListener;
        if (listener != null) {
            listener.onUploadFileSuccess(uploadedFile, remoteFile);
        }
    }

    private void notifyUIListenerAboutUploadFileFail(Throwable t) {
        UploadJobListener listener = uiListener;
        if (listener != null) {
            listener.onUploadFileFail(t);
        }
    }

    private void notifyUIListenerAboutUploadComplete() {
        UploadJobListener listener = uiListener;
        if (listener != null) {
            listener.onUploadComplete();
        }
    }

    private void notifyUIListenerAboutAutoUploadDeactivated() {
        UploadJobListener listener = uiListener;
        if (listener != null) {
            listener.onAutoUploadDeactivated();
        }
    }

    @Override
    public void cancelLoadingAndRemoveFile(Action success, ParamAction<Throwable> error) {
        // Delegates only when the upload job exists and supports this; otherwise neither success
        // nor error is called.
        if (uploadJob instanceof CancelableUploadJob) {
            ((CancelableUploadJob) uploadJob).cancelLoadingAndRemoveFile(success, error);
        }
    }

    @Override
    public String getLocalFilePath() {
        // Before the upload job exists, the edited file's absolute path is returned directly.
        if (uploadJob instanceof CancelableUploadJob) {
            return ((CancelableUploadJob) uploadJob).getLocalFilePath();
        }
        return editedFile.getAbsolutePath();
    }

    @Override
    public String getRemoteFilePath() {
        // Derives the remote path again on each call from the current editedFile and returns its
        // parent folder.
        RemotePathExtractor extractor = new RemotePathExtractor(context, editedFile);
        return removeSeparatorIfNeeded(extractor.getRemotePath());
    }

    @Override
    public boolean isAssociatedWith(FileInfo fileInfo) {
        // Matches when the remote folder plus the local file name equals the file info's full path
        // built with its decoded name.
        return getFullRemoteFilePath().equals(FileInfoUtils.getFullPathWithDecodedFileName(fileInfo));
    }

    private String getFullRemoteFilePath() {
        // The folder goes through FileUtils.correctPath before the edited file's local name is
        // appended.
        return FileUtils.correctPath(getRemoteFilePath()) + editedFile.getName();
    }
}
