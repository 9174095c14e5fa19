/*
 * Uploads one local entity, or every entry that FileUtils.addAllDirectoryFiles collects under a
 * local directory, to a remote directory, one entry at a time. The constructor builds a queue of
 * UploadFile entries (uri, remote path, modification time) and sums their sizes. start takes
 * entries off the queue: a directory entry is created remotely through a directory gateway, and
 * file content is streamed by a pausing uploader built with the subclass's uploader type. Each
 * finished entry is reported to a weakly held listener and starts the next one until the queue is
 * empty. pausingUploader and processingFileEntity hold the current entry, so pause, resume and
 * cancel act on it, and cancel also tries to delete the remote file named fileName.
 */
package com.belnonex.evmelix.background.jobs;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evmelix.api.bll.directory.create.CreateDirectoryGateway;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory;
import com.belnonex.evmelix.api.bll.pause_uploading.InputStreamCreator;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderListener;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderType;
import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.bll.EntityProviderFactory;
import com.belnonex.evmelix.core.api.bll.directory.create.CreateDirectoryGatewayFactory;
import com.belnonex.evmelix.core.api.bll.directory.create.CreateDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.create.CreateFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.create.CreateFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.partial_upload.PartialUploadFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.partial_upload.PartialUploadFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingUploader;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.CancelableUploadJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.bll.CantGetSizeException;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.CanNotDeleteFileException;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.predicate.hidrivesdk.InsufficientStorageApiExceptionPredicate;
import com.belnonex.evmelix.core.predicate.hidrivesdk.NotFoundApiExceptionPredicate;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.InterruptableCountedInputStreamWrapper;
import com.belnonex.evmelix.core.utils.RandomAccessUriInputStream;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.UploadScheduler;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.utils.EncryptionUtils;
import com.belnonex.evmelix.utils.FileInfoUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Subclasses only choose the PausingUploaderType. The queue, uploader and listener fields are
 * touched from the main thread, io, computation and uploadScheduler callbacks, with no locking.
 */
public abstract class UploadJob extends BaseBackgroundJob implements CancelableUploadJob {
    @Network
    @Inject
    Availability networkAvailability;
    @Inject
    Logger logger;
    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;
    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @Inject
    EncryptionUtils encryptionUtils;
    @Inject
    RemoteFileInfoRepository remoteFileInfoRepository;
    @Inject
    PidRepository pidRepository;
    @UploadScheduler
    @Inject
    Scheduler uploadScheduler;
    /**
     * Application context, kept for stream creation and size lookups after the caller's context
     * may be gone.
     */
    protected final Context context;
    /**
     * Uploader for the current file. It is non-null while that file is in progress or paused, and
     * start resumes it instead of taking a new entry. It is cleared on success and on fatal
     * failures.
     */
    private AbstractPausingUploader pausingUploader;
    private final EntityProviderFactory entityProviderFactory = new EntityProviderFactory();
    /**
     * Entry most recently taken from the queue. start puts it back when the queue is empty and no
     * uploader exists, so a restart after a fatal failure retries it.
     */
    private UploadFile processingFileEntity;
    /**
     * Pending entries in upload order. The head is removed per step, and fixChildPathes rewrites
     * paths in place when the server renames a directory.
     */
    private final LinkedList<UploadFile> filesToUpload = new LinkedList<>();
    /**
     * Normalized remote directory. Remote paths are built by appending names straight onto it, and
     * getDestinationDirFromCache drops its last character.
     */
    private final String uploadDirPath;
    /**
     * May be null. Together with uploadDirPath, it defines job equality and hashing.
     */
    private final String filePath;
    private final String fileName;
    /**
     * Remote directory info, if the caller already has it. When absent, it is looked up by
     * uploadDirPath for each file.
     */
    private final Optional<FileInfo> uploadDir;
    /**
     * Set on the first start. deleteNotUploadedFile treats a job that was never started as having
     * nothing remote to delete.
     */
    private boolean isPrepared = false;
    /**
     * Sum of entry sizes. An entry whose size can't be read adds 0, so the value can be lower than
     * the real amount.
     */
    private long totalUploadSize = 0;
    private WeakReference<UploadJobListener> uploadListener;
    /**
     * Holds directory-creation and delete subscriptions so cancel can dispose them. The upload-dir
     * lookup and uploader runs are not added.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    EncryptedDeleteGatewayFactory encryptedDeleteGatewayFactory;
    @Inject
    PausingUploaderFactory pausingUploaderFactory;
    private final ApiClientWrapper apiClientWrapper;
    private final CreateFileGatewayFactory createFileGatewayFactory;
    private final PartialUploadFileGatewayFactory partialUploadFileGatewayFactory;
    private final CreateDirectoryGatewayFactory createDirectoryGatewayFactory;
    private final PutFileGatewayFactory putFileGatewayFactory;
    /**
     * Keeps the root directory's own name and appends the file's path below it. Example: root
     * /sdcard/Photos, file /sdcard/Photos/a/b.jpg and uploadDirPath /r/ give "Photos" +
     * "/a/b.jpg", so /r/Photos/a/b.jpg. The file path must start with the root path.
     */
    private String calculateRemotePath(File rootDirOnDevice, File fileToUpload) {
        String rootName = rootDirOnDevice.getName();
        String localPath = fileToUpload.getPath();
        String rootPath = rootDirOnDevice.getPath();
        String relativePathFromRoot = rootName + localPath.substring(rootPath.length());
        return uploadDirPath + relativePathFromRoot;
    }

    /**
     * Called once an entry is done, with a path and the remote result (null means no success
     * report). It drives the move to the next entry.
     */
    private interface OnFileOperationListener {
        void onFileOperationDone(String remoteFilePath, RemoteFileInfo remoteFileInfo);
    }

    /**
     * True only if this job covers the file and the target directory, after FileUtils.correctPath,
     * equals uploadDirPath ignoring case.
     */
    public boolean containFileWithUploadPath(File fileToUpload, String targetPathOnServer) {
        return checkFileIsEqualsWithPath(fileToUpload) && FileUtils.correctPath(targetPathOnServer).equalsIgnoreCase(uploadDirPath);
    }

    /**
     * With a filePath set, only that path is compared. Otherwise only entries still waiting in the
     * queue can match, not ones already taken off.
     */
    private boolean checkFileIsEqualsWithPath(File fileToUpload) {
        if (filePath != null) {
            return fileToUpload.equals(new File(filePath));
        }

        for (UploadFile uploadFile : filesToUpload) {
            if (fileToUpload.getPath().equals(uploadFile.getPath())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Shared completion callback for every entry. It reports success when there is a result and a
     * live listener, then either finishes the job or starts the next entry.
     */
    private final OnFileOperationListener fileOperationListener = (remoteFilePath, remoteFileInfo) -> {
        if (null != remoteFileInfo && uploadListener.get() != null) {
            uploadListener.get().onUploadFileSuccess(remoteFilePath, remoteFileInfo);
        }
        if (filesToUpload.isEmpty()) {
            onComplete();
        } else {
            proceedNextFile();
        }
    };

    public void setUploadListener(UploadJobListener listener) {
        this.uploadListener = new WeakReference<>(listener);
    }

    /**
     * Injection must run first, because the gateway factories below take the injected
     * pidRepository.
     */
    UploadJob(Context context
            , String localFilePath
            , String remoteDirPath
            , Optional<FileInfo> uploadDir
            , String fileName
            , Uri uri
            , UploadJobListener uploadJobListener
            , ApiClientWrapper apiClientWrapper) {
        ApplicationComponent.from(context).inject(this);
        uploadDirPath = FileUtils.correctPath(remoteDirPath);
        this.uploadDir = uploadDir;
        uploadListener = new WeakReference<>(uploadJobListener);
        this.apiClientWrapper = apiClientWrapper;
        createFileGatewayFactory = new CreateFileGatewayFactoryImpl(apiClientWrapper, pidRepository);
        partialUploadFileGatewayFactory = new PartialUploadFileGatewayFactoryImpl(apiClientWrapper);
        createDirectoryGatewayFactory = new CreateDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository);
        putFileGatewayFactory = new PutFileGatewayFactoryImpl(apiClientWrapper, pidRepository);

        this.context = context.getApplicationContext();

        filePath = localFilePath;
        this.fileName = fileName;
        // A directory becomes one entry per collected file, each with a remote path from
        // calculateRemotePath. A single entity becomes one entry at uploadDirPath + fileName.
        if (entityProviderFactory.create(context, uri).isDirectory()) {
            File mainDirectory = new File(localFilePath);
            List<File> filesInDir = new ArrayList<>();
            FileUtils.addAllDirectoryFiles(mainDirectory, filesInDir);
            for (File file : filesInDir) {
                filesToUpload.add(new UploadFile(
                                Uri.fromFile(file)
                                , calculateRemotePath(mainDirectory, file)
                                , file.lastModified()
                        )
                );
            }
        } else {
            long lastModified = entityProviderFactory.create(context, uri).getLastModified();
            filesToUpload.add(new UploadFile(uri, uploadDirPath + fileName, lastModified));
        }

        calculateTotalDataSize();
    }

    /**
     * Takes the file name from the entity provider for the uri, so for a directory job it is the
     * directory's name.
     */
    UploadJob(Context context
            , String localFilePath
            , String remoteDirPath
            , Optional<FileInfo> uploadDir
            , Uri uriFile
            , UploadJobListener uploadJobListener
            , ApiClientWrapper apiClientWrapper) {
        this(
                context
                , localFilePath
                , remoteDirPath
                , uploadDir
                , new EntityProviderFactory().create(context, uriFile).getName()
                , uriFile
                , uploadJobListener
                , apiClientWrapper
        );
    }

    /**
     * The first call recomputes the total, because sizes may have changed since construction. A
     * paused uploader is resumed in place. Otherwise the last entry is re-queued only when the
     * queue is empty, so with entries still waiting, the previously taken one is not retried.
     */
    @Override
    public void start() {
        if (!isPrepared) {
            calculateTotalDataSize();
            isPrepared = true;
        }
        if (pausingUploader != null) {
            startFileUploading();
        } else {
            if (filesToUpload.isEmpty() && processingFileEntity != null) {
                filesToUpload.add(processingFileEntity);
            }
            proceedNextFile();
        }
    }

    /**
     * Overridable hook. The shared callback calls it after every finished entry.
     */
    protected void proceedNextFile() {
        uploadNextFileFromProcessList();
    }

    /**
     * The uploader is only paused, not cleared, so the next start resumes the same file.
     */
    @Override
    public void pause() {
        super.pause();
        if (pausingUploader != null) {
            pausingUploader.pause();
        }
    }

    /**
     * Resets to 0 first, because it runs both in the constructor and on the first start and would
     * otherwise count everything twice. Unreadable sizes are logged and skipped.
     */
    private void calculateTotalDataSize() {
        totalUploadSize = 0;
        for (UploadFile uploadFile : filesToUpload) {
            try {
                totalUploadSize += entityProviderFactory.create(context, uploadFile.getUri()).getSize();
            } catch (CantGetSizeException ex) {
                Log.e(getClass().getSimpleName(), ex.getMessage());
            }
        }
    }

    /**
     * An empty queue or a canceled job only stops the uploader. Neither onSuccess nor
     * onUploadComplete is called on this path.
     */
    protected void uploadNextFileFromProcessList() {
        if (!filesToUpload.isEmpty() && !isCanceled) {
            processingFileEntity = filesToUpload.removeFirst();
            // Base-class progress update, issued before each entry starts.
            onProgress();
            if (entityProviderFactory.create(context, processingFileEntity.getUri()).isDirectory()) {
                makeRemoteDirectory(processingFileEntity.getPath(), fileOperationListener);
            } else {
                Uri uri = processingFileEntity.getUri();
                String pathToSave = processingFileEntity.getPath();
                long lastModified = processingFileEntity.getLastModified();
                uploadFileContent(uri, pathToSave, lastModified, fileOperationListener);
            }
        } else {
            stopUploading();
        }
    }

    /**
     * Completion also runs after a directory-creation error, so the job can end as successful
     * while entries remain queued.
     */
    private void onComplete() {
        stop();
    }

    /**
     * Cancels any uploader, marks the base job successful, then tells a live listener the upload
     * is complete.
     */
    private void stop() {
        stopUploading();
        onSuccess();
        if (uploadListener.get() != null) {
            uploadListener.get().onUploadComplete();
        }
    }

    protected void stopWithError(Throwable e) {
        stopUploading();
        onFail(e);
    }

    /**
     * Cancels but keeps the reference; callers clear it separately when a resume must not happen.
     */
    private void stopUploading() {
        if (pausingUploader != null) {
            pausingUploader.cancel();
        }
    }

    /**
     * Resolves the upload directory on io, then replaces pausingUploader with a new one for this
     * file and runs it. A lookup error goes straight to the base onFail and leaves the entry's
     * uploader unset.
     */
    private void uploadFileContent(
            Uri uri
            , String pathOnServer
            , long optimalModificationDate
            , OnFileOperationListener fileOperationListener
    ) {
        getUploadDir()
                .subscribeOn(Schedulers.io())
                .subscribe(resolvedUploadDir -> {
                    pausingUploader = pausingUploaderFactory.create(
                            resolvedUploadDir,
                            pathOnServer,
                            optimalModificationDate,
                            createPausingUploaderListener(uri, fileOperationListener),
                            createInputStreamCreator(uri),
                            getPausingUploaderType(),
                            createFileGatewayFactory,
                            partialUploadFileGatewayFactory,
                            putFileGatewayFactory
                    );

                    startFileUploading();
                }, e -> onFail(e));
    }

    /**
     * An absent lookup result stays absent. The map only re-wraps the repository's optional in the
     * core Optional type.
     */
    private Single<Optional<FileInfo>> getUploadDir() {
        if (uploadDir.isPresent()) {
            return Single.just(uploadDir);
        } else {
            return remoteFileInfoRepository.getRemoteFileInfoWithoutChildAndShares(uploadDirPath)
                .map(fileInfoOptional -> Optional.fromNullable(fileInfoOptional.orNull()));
        }
    }

    /**
     * Runs execute on uploadScheduler. It reads the pausingUploader field when the task runs, not
     * when it is scheduled. The subscription is not stored.
     */
    private void startFileUploading() {
        Observable.just(true)
                .subscribeOn(uploadScheduler)
                .flatMap(value -> {
                    pausingUploader.execute();
                    return Observable.just(true);
                })
                .subscribe();
    }

    /**
     * streamLength stays 0 until createInputStream has been called, and each call updates it from
     * the new stream's precalculated length.
     */
    private InputStreamCreator createInputStreamCreator(Uri uri) {
        return new InputStreamCreator() {
            private long streamLength = 0;

            @Override
            public InputStream createInputStream() {
                RandomAccessUriInputStream randomAccessUriInputStream = new RandomAccessUriInputStream(
                        context
                        , uri
                );
                InterruptableCountedInputStreamWrapper inputStream = new InterruptableCountedInputStreamWrapper(randomAccessUriInputStream);
                streamLength = inputStream.getPrecalculatedContentLength();
                return inputStream;
            }

            @Override
            public long getStreamLength() {
                return streamLength;
            }
        };
    }

    /**
     * Failures first pause the uploader. Unless the error is insufficient storage, a
     * SecurityException or an ApiException, the failure is handled directly on the main thread. In
     * those cases the remote file is deleted first, and the failure is handled whether or not the
     * deletion works.
     */
    private PausingUploaderListener createPausingUploaderListener(Uri uri,
                                                                  OnFileOperationListener fileOperationListener) {
        return new PausingUploaderListener() {
            @Override
            public void onFail(Throwable t, long sizeDone) {
                if (pausingUploader != null) {
                    pausingUploader.pause();
                }

                if (hasAvailableStorage(t) && !isRelatedToPersistentLink(t)) {
                    AndroidSchedulers.mainThread()
                            .scheduleDirect(() -> handleFail(t));
                } else {
                    deleteNotUploadedFile(() -> handleFail(t), e -> {
                        logger.printStackTrace(e);
                        handleFail(t);
                    });
                }
            }

            // Cases: folder present and offline stops with NoInternetConnectionException but keeps
            // the uploader for a resume. Folder present with storage left reports the error and
            // fails the job while keeping the uploader. Insufficient storage or a missing folder
            // stops with the error and drops the uploader, so the next start takes the entry from
            // the queue again.
            private void handleFail(Throwable t) {
                boolean folderExists = isFolderExist(t);
                if (folderExists) {
                    if (!hasInternetConnection()) {
                        stopWithError(new NoInternetConnectionException());
                        return;
                    }
                    if (hasAvailableStorage(t)) {
                        showUploadError(t);
                    } else {
                        stopWithError(t);
                        clearPausingUploader();
                        return;
                    }
                }
                // Reached only when the folder is missing, or when it exists and storage is
                // available.
                if (hasAvailableStorage(t) && folderExists) {
                    UploadJob.this.onFail(t);
                } else {
                    stopWithError(t);
                    clearPausingUploader();
                }
            }

            private boolean hasInternetConnection() {
                return networkAvailability.available();
            }

            // Any error other than a not-found API error counts as the folder existing.
            private boolean isFolderExist(Throwable t) {
                return !new NotFoundApiExceptionPredicate().satisfied(t);
            }

            // Any error other than the insufficient-storage API error counts as storage being
            // available.
            private boolean hasAvailableStorage(Throwable t) {
                return !new InsufficientStorageApiExceptionPredicate().satisfied(t);
            }

            private boolean isRelatedToPersistentLink(Throwable t) {
                return t instanceof SecurityException || t instanceof ApiException;
            }

            // Clears the uploader before notifying, so the next entry builds a fresh one instead
            // of resuming this one. The callback runs on the main thread and receives the uri's
            // path.
            @Override
            public void onSuccess(RemoteFileInfo remoteFileInfo) {
                clearPausingUploader();
                Observable.just(true)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap(v -> {
                            fileOperationListener.onFileOperationDone(uri.getPath(), remoteFileInfo);
                            return Observable.just(true);
                        })
                        .subscribe();
            }

            @Override
            public void onProgress(long progress, long total) {
                Observable.just(true)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap(v -> {
                            // The uploaders call onProgress(streamSize, offset), so total is this
                            // file's uploaded offset; it is passed with the job-wide total.
                            // totalUploadSize may be lower than the real amount if a size couldn't
                            // be read.
                            UploadJob.this.onProgress(total, totalUploadSize);
                            return Observable.just(true);
                        })
                        .subscribe();
            }
        };
    }

    /**
     * A null uploader makes start take the next entry from the queue instead of resuming.
     */
    private void clearPausingUploader() {
        pausingUploader = null;
    }

    /**
     * On a gateway error, the error is reported as a file failure and the job completes, so the
     * remaining entries are not uploaded. If the server returns a different path, the queued
     * children are moved under it before continuing.
     */
    private void makeRemoteDirectory(
            String pathOnServer
            , OnFileOperationListener fileOperationListener
    ) {
        compositeDisposable.add(
                getCreateDirectoryGateway(pathOnServer).execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(remoteDir -> {
                            if (null != remoteDir.getError()) {
                                showUploadError(remoteDir.getError());
                                onComplete();
                            } else {
                                if (!pathOnServer.equals(remoteDir.getResult()
                                        .getPath())) {
                                    fixChildPathes(pathOnServer, remoteDir.getResult()
                                            .getPath());

                                }
                                fileOperationListener.onFileOperationDone(pathOnServer
                                        , remoteDir.getResult());
                            }

                        }, e -> this.onFail(e))
        );
    }

    /**
     * Creates the directory relative to the known upload directory when the path lies under it.
     * Example: uploadDir path /r/ and /r/Photos/a give relative path Photos/a. Otherwise the full
     * path is used.
     */
    private CreateDirectoryGateway<RemoteFileInfo> getCreateDirectoryGateway(String pathOnServer){
        if (uploadDir.isPresent() && pathOnServer.startsWith(uploadDir.get().getPath())) {
            String relativePath = pathOnServer.substring(uploadDir.get().getPath().length());
            return createDirectoryGatewayFactory.create(uploadDir.get(), relativePath);
        } else {
            return createDirectoryGatewayFactory.create(pathOnServer);
        }
    }

    /**
     * Rewrites the prefix of every queued path that starts with incorrectPath, treating both paths
     * as literal text. Example: /r/Photos to /r/Photos (1) turns /r/Photos/a.jpg into /r/Photos
     * (1)/a.jpg.
     */
    private void fixChildPathes(String incorrectPath, String correctPath) {
        for (int i = 0; i < filesToUpload.size(); i++) {
            UploadFile child = filesToUpload.get(i);
            if (child.getPath()
                    .startsWith(incorrectPath)) {
                filesToUpload.set(i,
                        new UploadFile(
                                child.getUri()
                                , child.getPath()
                                .replaceFirst(Pattern.quote(incorrectPath), Matcher.quoteReplacement(correctPath))
                                , child.getLastModified()
                        )
                );
            }
        }
    }

    private void showUploadError(Throwable t) {
        if (uploadListener.get() != null) {
            uploadListener.get().onUploadFileFail(t);
        }
    }

    /**
     * Reports a completed deletion as onUploadComplete and a failed one through onUploadFileFail.
     */
    @Override
    protected void cancelLoading() {
        cancelLoadingAndRemoveFile(
                () -> {
                    if (uploadListener.get() != null) {
                        uploadListener.get()
                                .onUploadComplete();
                    }
                }
                , e -> {
                    if (uploadListener.get() != null) {
                        uploadListener.get()
                                .onUploadFileFail(e);
                    }
                }
        );
    }

    /**
     * Always completes, even when deletion fails, so subscribers never see the error.
     */
    @Override
    protected Completable cancelLoadingCompletable() {
        return Completable.create(emitter ->
                cancelLoadingAndRemoveFile(
                        () -> {
                            if (uploadListener.get() != null) {
                                uploadListener.get()
                                        .onUploadComplete();
                            }
                            emitter.onComplete();
                        }
                        , t -> emitter.onComplete()
                ));
    }

    /**
     * Order matters: stop the uploader, dispose pending directory and delete work, then start a
     * new delete, which is added after the clear and so is not disposed.
     */
    @Override
    public void cancelLoadingAndRemoveFile(Action action, ParamAction<Throwable> errorAction) {
        stopUploading();
        compositeDisposable.clear();
        deleteNotUploadedFile(action, errorAction);
    }

    /**
     * Three cases. With fileName known and the job started, the remote destination is deleted, and
     * a not-found result counts as success. An unstarted job has nothing to delete and succeeds at
     * once. A started job without fileName fails with CanNotDeleteFileException.
     */
    private void deleteNotUploadedFile(Action action, ParamAction<Throwable> errorAction) {
        if (fileName != null && isPrepared) {
            compositeDisposable.add(
                    getDestinationFileFromCacheOrCreate()
                            .flatMap(file -> encryptedDeleteGatewayFactory.create(file, apiClientWrapper).execute())
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(remoteFile -> {
                                if (null != remoteFile.getError() &&
                                        !new NotFoundApiExceptionPredicate().satisfied(remoteFile.getError())) {
                                    errorAction.execute(remoteFile.getError());
                                } else {
                                    action.execute();
                                }
                            }, errorAction::execute));
        } else if (!isPrepared) {
            action.execute();
        } else {
            errorAction.execute(new CanNotDeleteFileException());
        }
    }

    /**
     * The blocking cache lookups run on the subscriber's scheduler, which is computation in
     * deleteNotUploadedFile. In an encrypted folder the name is encrypted with the folder key,
     * fetched recursively if the cached info lacks it. With no key or a native error, the plain
     * name is used. A cache miss yields a bare RemoteFileInfo for the path.
     */
    private Observable<FileInfo> getDestinationFileFromCacheOrCreate() {
        return Observable.create(new ObservableOnSubscribe<FileInfo>() {
            @Override
            public void subscribe(ObservableEmitter<FileInfo> emitter) throws Exception {
                String name = fileName;
                RemoteFileInfo remoteFileInfo = getDestinationDirFromCache();
                if (fileInfoDecorator.isEncryptedFolder(remoteFileInfo)) {
                    try {
                        EvriMexNative.evrimex_key key = (EvriMexNative.evrimex_key) remoteFileInfo.getDirectoryKey();
                        if (key == null) {
                            key = encryptionUtils.recursiveGetDirectoryKey(remoteFileInfo);
                        }
                        if (key != null) {
                            name = EvriMexNative.cString2String(EvriMexNative.encFileName(key, fileName).data_file_name);
                        }
                    } catch (EvriMexNative.EvriMexException ex) {
                        ex.printStackTrace();
                    }
                }
                String fullRemotePath = uploadDirPath + name;
                RemoteFileInfo destinationFile = cachedRemoteFileMgr.blockingGetFileFromCache(fullRemotePath);
                if (destinationFile == null) {
                    destinationFile = new RemoteFileInfo(fullRemotePath);
                }
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onNext(destinationFile);
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * uploadDirPath must be non-empty here, because substring(0, -1) would throw. Example: /r/
     * becomes /r.
     */
    private RemoteFileInfo getDestinationDirFromCache() {
        return cachedRemoteFileMgr.blockingGetDirFromCache(uploadDirPath.substring(0, uploadDirPath.length() - 1));
    }


    /**
     * Compares only the upload directory and local path, with nulls equal. An autoname job and an
     * overwrite job for the same pair therefore count as equal.
     */
    @Override
    protected boolean isEqual(Object obj) {
        if (obj instanceof UploadJob) {
            UploadJob uploadJob = (UploadJob) obj;
            if (uploadJob.uploadDirPath.equals(uploadDirPath) && Objects.equals(uploadJob.filePath, filePath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes the same two fields isEqual compares, keeping equal jobs in the same bucket.
     */
    @Override
    protected int calculateHashCode() {
        return Objects.hash(uploadDirPath, filePath);
    }

    @Override
    public BackgroundJobType getType() {
        return BackgroundJobType.UPLOAD;
    }

    /**
     * Returns the directory path, not the file path; getFullRemoteFilePath appends the name.
     */
    @Override
    public String getRemoteFilePath() {
        return uploadDirPath;
    }

    /**
     * Compares the plain-text destination path with the info's full path using its decoded file
     * name, so encrypted names still match.
     */
    @Override
    public boolean isAssociatedWith(FileInfo fileInfo) {
        return getFullRemoteFilePath().equals(FileInfoUtils.getFullPathWithDecodedFileName(fileInfo));
    }

    public String getFullRemoteFilePath() {
        return getRemoteFilePath() + getFileName();
    }

    /**
     * A null path is reported as an empty string, never null.
     */
    @Override
    public String getLocalFilePath() {
        return filePath == null ? "" : filePath;
    }

    /**
     * Read each time a file's pausing uploader is built.
     */
    protected abstract PausingUploaderType getPausingUploaderType();

    public String getFileName() {
        return fileName;
    }

    public long getTotalUploadSize() {
        return totalUploadSize;
    }

    @Override
    public boolean canPause() {
        return true;
    }
}
