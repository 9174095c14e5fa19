/*
 * Carries out the backup SDK's remote operations: upload, download, directory creation and
 * listing, deletion and remote zip inflation. Uploads and downloads run as background jobs wrapped
 * in a Completable by runBackgroundJob. The other operations run gateways wrapped in an Observable
 * by executeGateway. Both wrappers check internet availability before starting work. Every chain
 * retries on a missing connection or an IOException-based failure, does its work on the io
 * scheduler, and delivers the SDK completion on one shared single-thread scheduler. Upload and
 * download failures, and their cancellations, are also reported to onErrorOccursAction, so that
 * listener should be set before those operations start.
 */
package com.belnonex.evmelix.backup;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.syvera.general.RemoteBackupAdapter;
import com.belnonex.evmelix.backup.general.exceptions.ConnectionProblemBackupException;
import com.belnonex.evmelix.backup.general.exceptions.DownloadFileBackupException;
import com.belnonex.evmelix.backup.general.exceptions.InterruptedBackupException;
import com.belnonex.evmelix.backup.general.exceptions.InterruptedRestoreException;
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.belnonex.evmelix.backup.general.exceptions.UploadFileBackupException;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway;
import com.belnonex.evmelix.core.api.bll.directory.create.CreateDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.archive.inflate.InflateArchiveGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.delete.DeleteGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.DeleteFs;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener;
import com.belnonex.evmelix.core.exception.CanNotDownloadFileException;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullParamAction;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.predicate.hidrivesdk.ConflictApiExceptionPredicate;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.kotlin.extension.RxExtensionsKt;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.dependency_injection.qualifiers.PrivateFolder;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.JobType;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import de.belnonex.backupsdk.App.CancelToken;
import de.belnonex.backupsdk.App.IDirectory;
import de.belnonex.backupsdk.App.IEvmelixAdapter;
import de.belnonex.backupsdk.App.IMember;
import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;
import de.belnonex.backupsdk.Backup.Exceptions.RemoteFileNotExistsException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

/**
 * Carries out the backup SDK's remote operations against EvmeLix. All remote paths passed in are
 * taken relative to backupDirPath, network failures are retried, and completions are delivered on
 * one dedicated thread.
 */
public class EvmeLixRemoteBackupAdapter implements RemoteBackupAdapter {

    /**
     * Counts retries after the first attempt. A chain that keeps failing with a connection error
     * is therefore tried at most four times before the error reaches the subscriber.
     */
    private static final int MAX_RETRIES = 3;
    /**
     * The size returned by getZipSize when wifi is not available: 3 × 1024 × 1024 = 3,145,728
     * bytes.
     */
    private static final long WLAN_ZIP_SIZE = 3 * 1024 * 1024;
    /**
     * The size returned by getZipSize when wifi is available: 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    private static final long WIFI_ZIP_SIZE = 5 * 1024 * 1024;
    /**
     * The wait before each retry. Four failed attempts therefore add about three seconds of
     * waiting.
     */
    private static final int RETRY_DELAY_MILLIS = 1000;


    /**
     * Every completion callback in this class is observed on this one thread, so the SDK receives
     * results one at a time rather than concurrently from io threads.
     */
    private final Scheduler schedulerForNotifyingCompletions = Schedulers.from(Executors.newSingleThreadExecutor());
    /**
     * Starts as a null object, so the error-reporting calls never need a null check.
     */
    private ParamAction<Throwable> onErrorOccursAction = new NullParamAction<>();


    private final Context context;
    private final String backupDirPath;
    private final Availability wifiAvailability;
    private final Availability internetAvailability;
    private final EvmelixPathProvider evmelixPathProvider;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final BackgroundJobFactory backgroundJobFactory;
    private final EncryptedDeleteGatewayFactory encryptedDeleteGatewayFactory;


    EvmeLixRemoteBackupAdapter(Context context,
                               String backupDirPath,
                               @Wifi Availability wifiAvailability,
                               @Network Availability internetAvailability,
                               EvmelixPathProvider evmelixPathProvider,
                               @PrivateFolder ApiClientWrapper apiClientWrapper,
                               PidRepository pidRepository,
                               BackgroundJobFactory backgroundJobFactory,
                               EncryptedDeleteGatewayFactory encryptedDeleteGatewayFactory) {
        this.context = context;
        this.backupDirPath = backupDirPath;
        this.wifiAvailability = wifiAvailability;
        this.internetAvailability = internetAvailability;
        this.evmelixPathProvider = evmelixPathProvider;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.backgroundJobFactory = backgroundJobFactory;
        this.encryptedDeleteGatewayFactory = encryptedDeleteGatewayFactory;
    }

    public final void setOnErrorOccursAction(ParamAction<Throwable> action) {
        // Passing null restores the no-op action instead of storing null.
        this.onErrorOccursAction = action == null ? new NullParamAction<>() : action;
    }

    @Override
    public CancelToken uploadFile(String path, String location, final IEvmelixAdapter.Completion<Boolean> completion) {
        log("uploadFile");
        // Plain string concatenation with no separator added. With backupDirPath "/backup" the
        // location must begin with "/" to produce "/backup/x.zip".
        final String fullFileLocation = backupDirPath + location;

        // retryWhen resubscribes to the Completable. That runs runBackgroundJob's body again, so
        // each attempt builds and starts a fresh upload job through the provider lambda.
        Disposable disposable = runBackgroundJob(() -> createUploadBackupJob(path, fullFileLocation))
                .retryWhen(flowable -> retryIfNoInternetErrorOrConnectionProblem(flowable))
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerForNotifyingCompletions)
                .subscribe(() -> onUploadFileSuccess(completion),
                           throwable -> onUploadFileFail(completion, throwable));

        // Disposing triggers the emitter's cancellable, which cancels the job only if it has not
        // finished yet. The interruption is reported to the listener every time the token is used,
        // whatever state the job is in.
        return () -> {
            log("uploadFile - cancel");
            disposable.dispose();
            onErrorOccursAction.execute(new InterruptedBackupException());
        };
    }

    private BaseBackgroundJob createUploadBackupJob(String path, String fullFileLocation) {
        // The upload target is the parent folder of the full location, so the file name comes from
        // the job itself, not from location.
        return backgroundJobFactory.createUploadJobWithOverwrite(context,
                                                                 path,
                                                                 Uri.fromFile(new File(path)),
                                                                 new File(fullFileLocation).getParent(),
                                                                 Optional.absent(),
                                                                 null,
                                                                 JobType.PRIVATE);
    }

    private void onUploadFileSuccess(IEvmelixAdapter.Completion<Boolean> completion) {
        log("upload onJobSuccess");
        completion.complete(true, null);
    }

    private void onUploadFileFail(IEvmelixAdapter.Completion<Boolean> completion, Throwable throwable) {
        log("onUploadFileFail");
        // The SDK always gets false plus the failure message. The listener then receives a more
        // specific exception depending on the kind of failure.
        completion.complete(false, new BackupSDKException(throwable.getMessage()));

        if (!isNoInternetError(throwable) && !isConnectionProblem(throwable)) {
            onErrorOccursAction.execute(new UploadFileBackupException());
        } else {
            // A connection-type failure is split by checking availability now: if the network is
            // up, it is reported as a connection problem, otherwise as no internet.
            if (internetAvailability.available()) {
                onErrorOccursAction.execute(new ConnectionProblemBackupException());
            } else {
                onErrorOccursAction.execute(new NoInternetAvailableBackupException());
            }
        }
    }

    @Override
    public CancelToken downloadFile(String remoteFileLocation, final IEvmelixAdapter.Completion<String> completion) {
        log("downloadFile"+ remoteFileLocation);
        // Unlike the other operations, the prefix is added only when it is missing, so an
        // already-full path is not doubled. For example, "/backup/a.zip" stays as it is when
        // backupDirPath is "/backup".
        if (!remoteFileLocation.startsWith(backupDirPath)) {
            remoteFileLocation = backupDirPath + remoteFileLocation;
        }
        String hiDriverCacheDir = evmelixPathProvider.getCacheStorageFolderPath();

        // The local copy mirrors the full remote path under the cache folder. The job downloads
        // into this file's parent, and the completion later reports this path.
        File localFile = new File(hiDriverCacheDir + File.separator + remoteFileLocation);
        // remoteFileLocation is reassigned above, so the lambdas need this effectively final copy.
        String fixedRemoteFileLocation = remoteFileLocation;
        Disposable disposable = runBackgroundJob(() -> createDownloadBackupJob(localFile, fixedRemoteFileLocation))
                .retryWhen(flowable -> retryIfNoInternetErrorOrConnectionProblem(flowable))
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerForNotifyingCompletions)
                .subscribe(() -> onDownloadFileSuccess(completion, localFile.getPath()),
                           throwable -> onDownloadFileFail(completion, throwable));

        return () -> {
            log("downloadFile - cancel");
            disposable.dispose();
            onErrorOccursAction.execute(new InterruptedRestoreException());
        };
    }

    private BaseBackgroundJob createDownloadBackupJob(File localFile, String fixedRemoteFileLocation) {
        return backgroundJobFactory.createDownloadJob(new RemoteFileInfo(fixedRemoteFileLocation),
                                               localFile.getParent(),
                                               apiClientWrapper,
                                               false);
    }

    private void onDownloadFileSuccess(IEvmelixAdapter.Completion<String> completion, String tempLocalFileLocation) {
        log("download -- onJobSuccess");
        completion.complete(tempLocalFileLocation, null);
    }

    private void onDownloadFileFail(IEvmelixAdapter.Completion<String> completion, Throwable throwable) {
        log("download -- onJobFail. Message:" + throwable.getMessage());
        // A download that cannot be performed is reported to the SDK as a missing remote file, and
        // the error listener is not notified in this case.
        if (isFileNotExistsError(throwable)) {
            completion.complete(null, new RemoteFileNotExistsException());
            return;
        }

        if (isNoInternetError(throwable) || isConnectionProblem(throwable)) {
            // The SDK receives NoInternetAvailableBackupException even for IOException failures
            // while online. Only the listener gets the finer distinction.
            completion.complete(null, new NoInternetAvailableBackupException());
            if (internetAvailability.available()) {
                onErrorOccursAction.execute(new ConnectionProblemBackupException());
            } else {
                onErrorOccursAction.execute(new NoInternetAvailableBackupException());
            }
        } else {
            completion.complete(null, new BackupSDKException(throwable.getMessage()));
            onErrorOccursAction.execute(new DownloadFileBackupException());
        }
    }

    @Override
    public void createDirectory(String directoryName, IEvmelixAdapter.Completion<Boolean> completion) {
        log("createDirectory " + directoryName);

        EvmeLixRemoteBackupAdapter self = EvmeLixRemoteBackupAdapter.this;
        // After the retries are used up, onErrorReturn turns the error into a DomainGatewayResult
        // carrying the throwable. That is why subscribe needs only a result handler and inspects
        // getError().
        executeGateway(new CreateDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository)
                .create(backupDirPath + directoryName))
                .retryWhen(throwableObservable -> self.retryIfNoInternetErrorOrConnectionProblem(throwableObservable))
                .onErrorReturn(DomainGatewayResult::new)
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerForNotifyingCompletions)
                .subscribe(result -> {
                    if (result.getError() == null) {
                        completion.complete(true, null);
                        log("createDirectory success");
                    } else {
                        // A conflict error is treated as success, so asking for a directory that
                        // already exists completes with true.
                        if (folderAlreadyExist(result.getError())) {
                            completion.complete(true, null);
                            log("createDirectory fail");
                        } else {
                            completion.complete(false, castThrowableToException(result.getError()));
                            log("createDirectory fail");
                        }
                    }
                });
    }

    @Override
    public void createRootBackupDir(IEvmelixAdapter.Completion<Boolean> completion) {
        log("createRootBackupDir");

        EvmeLixRemoteBackupAdapter self = EvmeLixRemoteBackupAdapter.this;
        // Creates backupDirPath itself. As in createDirectory, an existing directory counts as
        // success.
        executeGateway(new CreateDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository)
                .create(backupDirPath))
                .retryWhen(throwableObservable -> self.retryIfNoInternetErrorOrConnectionProblem(throwableObservable))
                .onErrorReturn(DomainGatewayResult::new)
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerForNotifyingCompletions)
                .subscribe(result -> {
                    if (result.getError() == null) {
                        completion.complete(true, null);
                        log("createRootBackupDir success");
                    } else {
                        if (folderAlreadyExist(result.getError())) {
                            completion.complete(true, null);
                            log("createRootBackupDir fail - folder exist");
                        } else {
                            log("createRootBackupDir fail");
                            // Any other error is replaced by a fixed message, so the original
                            // cause does not reach the SDK.
                            completion.complete(false, new BackupSDKException("Can't create root directory"));
                        }
                    }
                });
    }

    @Override
    public void removeBackup(String backupName, IEvmelixAdapter.Completion<Boolean> completion) {
        log("removeBackup");
        // The same object is used for the request and for the later membership check, so success
        // depends on the gateway's done collection holding an equal RemoteFileInfo.
        final RemoteFileInfo remoteFileInfo = new RemoteFileInfo(backupDirPath + backupName);

        EvmeLixRemoteBackupAdapter self = EvmeLixRemoteBackupAdapter.this;
        executeGateway(new DeleteGatewayFactoryImpl(apiClientWrapper).create(remoteFileInfo))
                .retryWhen(throwableObservable -> self.retryIfNoInternetErrorOrConnectionProblem(throwableObservable))
                .onErrorReturn(DomainGatewayResult::new)
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerForNotifyingCompletions)
                .subscribe(result -> {
                    if (result.getError() != null) {
                        completion.complete(null, new BackupSDKException(result.getError()));
                        log("removeBackup fail");
                    } else {
                        final DeleteFs deleteFs = result.getResult();
                        // A response without an error is not enough. The backup counts as removed
                        // only when the delete result lists it among the completed items.
                        if (deleteFs.getDone().contains(remoteFileInfo)) {
                            completion.complete(true, null);
                            log("removeBackup success");
                        } else {
                            completion.complete(null, new BackupSDKException(result.getError()));
                            log("removeBackup fail");
                        }
                    }
                });
    }

    @Override
    public void getDirectoryInfo(String backupPath, final IEvmelixAdapter.Completion<IDirectory> completion) {
        log("getDirectoryInfo" + backupPath);

        EvmeLixRemoteBackupAdapter self = EvmeLixRemoteBackupAdapter.this;
        // The second argument to create is passed as true. The listing uses the result's children,
        // not the directory entry itself.
        executeGateway(new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository).create(backupDirPath + backupPath, true))
                .retryWhen(throwableObservable -> self.retryIfNoInternetErrorOrConnectionProblem(throwableObservable))
                .onErrorReturn(DomainGatewayResult::new)
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerForNotifyingCompletions)
                .subscribe(result -> {
                    if (result.getError() != null) {
                        completion.complete(null, castThrowableToException(result.getError()));
                        log("getDirectoryInfo fail");
                    } else {
                        List<IMember> membersList = getIMembersListFromGatewayResult(result);
                        final IMember[] membersArray = new IMember[membersList.size()];
                        membersList.toArray(membersArray);
                        // The directory view captures the finished array, so every call returns
                        // that same array.
                        IDirectory directory = () -> membersArray;
                        completion.complete(directory, null);
                        log("getDirectoryInfo success");
                    }
                });
    }

    private List<IMember> getIMembersListFromGatewayResult(DomainGatewayResult<RemoteFileInfo> result) {
        // Flattens the single directory result into its children and wraps each FileInfo as an
        // IMember. An empty directory gives an empty list.
        return Stream.of(result.getResult())
                .flatMap(fileInfo -> Stream.of(fileInfo.getChilds()))
                .map((Function<FileInfo, IMember>) FileInfoMember::new)
                .collect(Collectors.toList());
    }

    @Override
    public void deleteFile(String remoteFileLocation, IEvmelixAdapter.Completion<Boolean> completion) {
        log("deleteFile");
        final String fullRemoteFilePath = backupDirPath + remoteFileLocation;

        EvmeLixRemoteBackupAdapter self = EvmeLixRemoteBackupAdapter.this;
        // Unlike removeBackup, which uses DeleteGatewayFactoryImpl, this goes through the injected
        // EncryptedDeleteGatewayFactory. Any error-free result counts as success, without checking
        // which items were deleted.
        executeGateway(encryptedDeleteGatewayFactory
                .create(new RemoteFileInfo(fullRemoteFilePath), apiClientWrapper))
                .retryWhen(throwableObservable -> self.retryIfNoInternetErrorOrConnectionProblem(throwableObservable))
                .onErrorReturn(DomainGatewayResult::new)
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerForNotifyingCompletions)
                .subscribe(result -> {
                    if (result.getError() != null) {
                        completion.complete(false, castThrowableToException(result.getError()));
                        log("deleteFile fail");
                    } else {
                        completion.complete(true, null);
                        log("deleteFile success");
                    }
                });
    }

    @Override
    public void inflateZip(String zipFileLocation, String targetDir, IEvmelixAdapter.Completion<Boolean> completion) {
        log("inflateZip");
        // Both the archive and the target directory are resolved under backupDirPath, so the
        // caller passes two relative paths.
        final String fullZipFileLocation = backupDirPath + zipFileLocation;
        final String fullTargetFileLocation = backupDirPath + targetDir;

        EvmeLixRemoteBackupAdapter self = EvmeLixRemoteBackupAdapter.this;
        executeGateway(new InflateArchiveGatewayFactoryImpl(apiClientWrapper, pidRepository)
                .create(fullZipFileLocation, fullTargetFileLocation))
                .retryWhen(throwableObservable -> self.retryIfNoInternetErrorOrConnectionProblem(throwableObservable))
                .onErrorReturn(DomainGatewayResult::new)
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerForNotifyingCompletions)
                .subscribe(result -> {
                    if (result.getError() == null) {
                        completion.complete(true, null);
                        log("inflateZip success");
                    } else {
                        completion.complete(false, castThrowableToException(result.getError()));
                        log("inflateZip fail");
                    }
                });
    }

    @Override
    public long getZipSize() {
        return wifiAvailability.available() ? WIFI_ZIP_SIZE : WLAN_ZIP_SIZE;
    }

    private void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    /**
     * The job is created inside Completable.create, so creation is deferred until subscription,
     * and each retry gets a new job instead of restarting a used one.
     */
    private Completable runBackgroundJob(Provider<BaseBackgroundJob> jobProvider) {
        return Completable.create(emitter -> {
            BaseBackgroundJob job = jobProvider.get();

            BackgroundJobListener listener = new BackgroundJobListener(emitter);
            job.setActivityListener(listener);

            // Cancellation is skipped once the listener has seen success or failure, so disposing
            // after completion does not cancel a finished job.
            emitter.setCancellable(() -> {
                if (!listener.isJobCompleted) {
                    job.cancel();
                }
            });

            // When offline, the failure goes through the listener's own onJobFail path. That marks
            // the job completed and emits NoInternetConnectionException, which the retry logic
            // then recognises.
            if (internetAvailability.available()) {
                job.start();
            } else {
                listener.onJobFail(job, new NoInternetConnectionException());
            }
        });
    }

    private <T> Observable<DomainGatewayResult<T>> executeGateway(Gateway<T> gateway) {
        // Availability is read when the chain is subscribed, on the io scheduler. A retry
        // resubscribes, so the check is repeated before each attempt.
        return Observable.fromCallable(internetAvailability::available)
                .flatMap(isAvailable -> isAvailable ? gateway.execute() : Observable.error(new NoInternetConnectionException()));
    }

    private Flowable<?> retryIfNoInternetErrorOrConnectionProblem(Flowable<Throwable> throwableObservable) {
        // The counter is created once per retryWhen call, so it is shared by all attempts of one
        // operation but not across operations.
        AtomicInteger repeatCount = new AtomicInteger();
        return throwableObservable
                .flatMap(throwable -> {
                    // For example, an IOException on the first, second and third attempts each
                    // schedule a one-second timer and raise the count to 1, 2 and 3. A fourth
                    // IOException fails the check, and the throwable is passed on as the final
                    // error.
                    boolean needRepeat = (isNoInternetError(throwable) || (isConnectionProblem(throwable)))
                            && repeatCount.get() < MAX_RETRIES;
                    if (needRepeat) {
                        repeatCount.getAndIncrement();
                        // The timer's single emission is what makes retryWhen resubscribe.
                        // Emitting an error instead ends the chain with that throwable.
                        return Flowable.timer(RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
                    } else {
                        return Flowable.error(throwable);
                    }
                });
    }

    private Observable<?> retryIfNoInternetErrorOrConnectionProblem(Observable<Throwable> throwableObservable) {
        // Reuses the Flowable retry logic for Observable chains. BUFFER keeps any errors that
        // arrive while a timer is pending, rather than dropping them.
        return retryIfNoInternetErrorOrConnectionProblem(throwableObservable.toFlowable(BackpressureStrategy.BUFFER)).toObservable();
    }


    private boolean isNoInternetError(Throwable throwable) {
        return throwable instanceof NoInternetConnectionException;
    }

    private boolean isConnectionProblem(Throwable throwable) {
        // Only the throwable itself and its direct cause are checked. An IOException nested two
        // levels deep is not treated as a connection problem.
        return throwable instanceof IOException
                || (throwable != null && throwable.getCause() instanceof IOException);
    }

    private boolean isFileNotExistsError(Throwable throwable) {
        return throwable instanceof CanNotDownloadFileException;
    }

    private boolean folderAlreadyExist(Throwable throwable) {
        return new ConflictApiExceptionPredicate().satisfied(throwable);
    }

    private Exception castThrowableToException(Throwable throwable) {
        // Exceptions are passed through unchanged, and other throwables such as Errors are wrapped
        // so the SDK's Exception parameter can carry them.
        return (throwable instanceof Exception) ? ((Exception) throwable) : new Exception(throwable);
    }

    private static class BackgroundJobListener implements BackgroundJobActivityListener {

        /**
         * Set before the emitter is signalled, so runBackgroundJob's cancellable can tell a
         * finished job from a running one.
         */
        private boolean isJobCompleted;

        private final CompletableEmitter emitter;

        private BackgroundJobListener(CompletableEmitter emitter) {
            this.emitter = emitter;
        }

        /**
         * Progress is ignored because the Completable only reports completion or failure.
         */
        @Override
        public void onJobProgressChanged(BaseBackgroundJob job, long downloadedSize, long totalSize) {

        }

        @Override
        public void onJobProgressChanged(BaseBackgroundJob job) {

        }

        @Override
        public void onJobSuccess(BaseBackgroundJob job) {
            isJobCompleted = true;
            RxExtensionsKt.checkedOnComplete(emitter);
        }

        @Override
        public void onJobFail(BaseBackgroundJob job, Throwable throwable) {
            isJobCompleted = true;
            RxExtensionsKt.checkedOnError(emitter, throwable);
        }
    }

    private static class FileInfoMember implements IMember {
        private final FileInfo fileInfo;

        FileInfoMember(FileInfo fileInfo) {
            this.fileInfo = fileInfo;
        }

        @Override
        public String getFullName() {
            return fileInfo.getName();
        }

        @Override
        public Long getFileSizeInByte() {
            return fileInfo.getContentLength();
        }

        @Override
        public MemberType getType() {
            // Anything that is not a directory is reported as a file.
            return fileInfo.isDirectory() ? MemberType.Directory : MemberType.File;
        }
    }
}
