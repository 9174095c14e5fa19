package app.backup2;

import app.access.BackgroundJob;
import app.access.Visibility;
import app.api.ApiClientWrapper;
import app.backupapi.BackupConfig;
import app.backup15.BackupEntry;
import app.backup15.BackupList;
import app.backupapi.Cancellable;
import app.callbacks2.SingleProvider;
import app.directory.DirectoryFactoryImpl;
import app.directory2.DirectoryGatewayProviderImpl;
import app.errors.AlreadyExistsErrorMatcher;
import app.errors.NotFoundErrorMatcher;
import app.factory2.FileTaskFactory;
import app.factory2.FolderTaskFactory;
import filelist.source.FileListFactory;
import app.functional.impl.NoOpConsumer;
import app.lifecycle2.ValueConsumer;
import app.log.Log2;
import app.logging.ProgressListener;
import app.model.FileInfo2;
import app.model.RemoteDir;
import availability.NetworkAvailability;
import settings.keys.PathProvider;
import app.remote.api.ServiceLocator;
import app.storage.RemoteStorage;
import app.sync.zip.DiffFactory;
import app.upload.UploadParams;
import app.util.RxExtensionsKt;

import com.belnonex.evmelix.backup.general.exceptions.ConnectionProblemBackupException;
import com.belnonex.evmelix.backup.general.exceptions.DownloadFileBackupException;
import com.belnonex.evmelix.backup.general.exceptions.InterruptedBackupException;
import com.belnonex.evmelix.backup.general.exceptions.InterruptedRestoreException;
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.belnonex.evmelix.backup.general.exceptions.UploadFileBackupException;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;

import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;
import de.belnonex.backupsdk.Backup.Exceptions.RemoteFileNotExistsException;

import files.model2.DeletedFileInfo;

import session.Result;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Remote storage backed by the client API. Every result is delivered on one single-threaded
 * scheduler, so callbacks never run concurrently with each other.
 */
public class RemoteBackupStorage implements RemoteStorage {
    /**
     * Network availability signal that selects the upload chunk size
     */
    private final NetworkAvailability wifiState;
    /**
     * Network availability signal checked before remote operations
     */
    private final NetworkAvailability networkState;
    /**
     * Detects errors meaning that a remote file does not exist
     */
    private final NotFoundErrorMatcher retryHandler;
    /**
     * Target path to backup files
     */
    private final String rootPath;
    /**
     * Single-threaded scheduler on which results are delivered
     */
    private final io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.from( Executors.newSingleThreadExecutor() );
    /**
     * Entry point to the client API
     */
    private final ServiceLocator client;
    /**
     * Factory for download jobs
     */
    private final FileTaskFactory downloader;
    /**
     * Factory for upload jobs
     */
    private final FolderTaskFactory uploader;
    /**
     * Local data path provider
     */
    private final PathProvider pathProvider;
    /**
     * API client passed to remote tasks
     */
    private final ApiClientWrapper credentials;
    /**
     * Error reporting callback
     */
    private ValueConsumer errorReporter = new NoOpConsumer();

    /**
     * Constructs remote storage implementation
     *
     * @param rootPath
     * Base path of the backup on remote storage
     *
     * @param wifiState
     * Network availability signal that selects the upload chunk size
     *
     * @param netState
     * Network availability signal checked before remote operations
     *
     * @param pathProvider
     * Local data path provider
     *
     * @param credentials
     * API client passed to remote tasks
     *
     * @param client
     * Entry point to client API
     *
     * @param downloader
     * Factory for download jobs
     *
     * @param uploader
     * Factory for upload jobs
     */
    RemoteBackupStorage( String rootPath,
                         NetworkAvailability wifiState,
                         NetworkAvailability netState,
                         PathProvider pathProvider,
                         ApiClientWrapper credentials,
                         ServiceLocator client,
                         FileTaskFactory downloader,
                         FolderTaskFactory uploader ) {
        this.rootPath = rootPath;
        this.wifiState = wifiState;
        this.networkState = netState;
        this.pathProvider = pathProvider;
        this.credentials = credentials;
        this.client = client;
        this.downloader = downloader;
        this.uploader = uploader;
        // The not-found matcher is created here and not injected, so download failures are always
        // classified by this one matcher.
        this.retryHandler = new NotFoundErrorMatcher();
    }

    /**
     * Initiates errorReporter
     *
     * @param errorCallback
     * Error reporting callback, or null for none
     */
    final void setErrorReporter( ValueConsumer errorCallback ) {
        // Null is replaced by a no-op consumer, so error reporting never needs a null check.
        if( errorCallback == null ) {
            this.errorReporter = new NoOpConsumer();
        } else {
            this.errorReporter = errorCallback;
        }
    }

    /**
     * Returns the chunk size, which depends on the wi-fi connectivity state
     *
     * @return
     * Chunk size in bytes according to connectivity state
     */
    @Override
    public long getChunkSize() {
        // Wi-fi gives 5 MiB chunks (5,242,880 bytes); any other state gives 3 MiB (3,145,728
        // bytes).
        return wifiState.isAvailable() ? 5 * 1024 * 1024 : 3 * 1024 * 1024;
    }

    /**
     * Creates pre-configured root directory for backup files
     *
     * @param callback
     * Callback to notify with result or error
     */
    @Override
    public void createRootBackupDir( BackupConfig.Callback callback ) {
        logCall( "createRootBackupDir" );
        // Network is checked first, errors are retried, then any remaining error is turned into a
        // Result, so the final subscriber only ever receives a value.
        awaitNetworkThen( new DirectoryFactoryImpl( credentials, client )
                .forPath( rootPath ) )
                .retryWhen( single -> bufferAndRetry( (io.reactivex.rxjava3.core.Observable) single ) )
                .onErrorReturn( error -> new Result( (Throwable) error ) )
                .subscribeOn( io.reactivex.rxjava3.schedulers.Schedulers.io() )
                .observeOn( scheduler )
                .subscribe( result -> onCreateRootDirResult( callback, (Result) result ) );
    }

    /**
     * Helper method for common logic on error
     *
     * @param throwable
     * Error
     *
     * @return
     * The error itself if it is an exception, otherwise a wrapping exception
     */
    private Exception toException( Throwable throwable ) {
        if( throwable instanceof Exception ) {
            return (Exception) throwable;
        }
        return new Exception( throwable );
    }

    /**
     * Notifies callback on backup root directory creation
     *
     * @param callback
     * Callback to notify
     *
     * @param result
     * Results of task of creation backup root folder
     */
    private void onCreateRootDirResult( BackupConfig.Callback callback,
                                        Result result ) {
        if( result.getError() == null ) {
            callback.onResult( true, null );
            logCall( "createRootBackupDir success" );
        } else if( isFolderExistsError( result.getError() ) ) {
            callback.onResult( true, null );
            logCall( "createRootBackupDir fail - folder exist" );
        } else {
            logCall( "createRootBackupDir fail" );
            // The underlying error is dropped here; the callback only gets a generic failure
            // message.
            callback.onResult( false, (Exception)( new BackupSDKException( "Can't create root directory" ) ) );
        }
    }

    /**
     * Downloads a remote file to the local data path
     *
     * @param remotePath
     * Path of the file on remote storage
     *
     * @param callback
     * Callback to notify with result or error
     *
     * @return
     * Cancellation operation handler
     */
    @Override
    public Cancellable downloadFile( String remotePath, BackupConfig.Callback callback ) {
        logCall( "downloadFile" + remotePath );

        // Resolve the path below the backup root
        if( !remotePath.startsWith( rootPath ) ) {
            remotePath = rootPath + remotePath;
        }

        String localPath = this.pathProvider.getLocalPath();
        // The local target mirrors the full remote path under the local data path. For example,
        // "/data" plus "/b/x" gives "/data/b/x".
        File f = new File( localPath + File.separator + remotePath );
        String fullRemotePath = remotePath;

        io.reactivex.rxjava3.core.Completable operation = toCompletable( () -> downloadJob( f, fullRemotePath ) );

        final io.reactivex.rxjava3.disposables.Disposable disposable = operation
                .retryWhen( this::withUploadRetry )
                .subscribeOn( io.reactivex.rxjava3.schedulers.Schedulers.io() )
                .observeOn( scheduler )
                .subscribe(
                    () -> onDownloadFileReady( callback, f ),
                    error -> onDownloadFileFailed( callback, error )
                );

        // Cancelling disposes of the chain and always reports an interrupted restore, even if the
        // download had already finished.
        return () -> cancelDownload( disposable );
    }

    /**
     * Creates download job
     *
     * @param file
     * Target local file
     *
     * @param remotePath
     * Source path on remote storage
     *
     * @return
     * Prepared download job to launch it.
     */
    private BackgroundJob newDownloadJob( File file, String remotePath ) {
        return downloader.create(
                new FileInfo2( remotePath ),    /* input file info from remote path */
                file.getParent(),               /* get parent output path */
                credentials                     /* API client */
        );
    }


    /**
     * Creates upload job
     *
     * @param localFile
     * Local file path
     *
     * @param remotePath
     * Target remote path
     *
     * @return
     * Prepared upload job to launch it.
     */
    private BackgroundJob newUploadJob( String localFile, String remotePath ) {
        File file = new File( localFile );
        return uploader.create(
                file,
                new File( remotePath ).getParent(),
                UploadParams.defaults(),
                null,
                Visibility.PRIVATE
        );
    }

    /**
     * Handles results for directory listing task
     *
     * @param callback
     * Callback to notify
     *
     * @param remoteDir
     * List files in directory result
     */
    private void onDirectoryInfoResult( BackupConfig.Callback callback,
                                        Result remoteDir ) {
        if( remoteDir.getError() != null ) {
            callback.onResult( null, toException( remoteDir.getError() ) );
            logCall( "getDirectoryInfo fail" );
        } else {
            List<BackupEntry> list = listChildren( remoteDir );

            // Allocate working array
            BackupEntry[] array = new BackupEntry[list.size()];
            // The array is captured by the returned list lambda, so every call on it returns the
            // same snapshot.
            list.toArray( array );

            callback.onResult( (BackupList) () -> array, null );
            logCall( "getDirectoryInfo success" );
        }
    }

    /**
     * Enumerates all children in directory (non recursive)
     *
     * @param remoteDir
     * Directory to list files
     *
     * @return
     * List of entries
     */
    private List<BackupEntry> listChildren( Result remoteDir ) {
        // Flattens the directory's children into entries and collects them into a list; a
        // directory with no children gives an empty list.
        return com.annimon.stream.Stream.of( (RemoteDir) remoteDir.getValue() )
                .flatMap( RemoteBackupStorage::childrenOf )
                .map( child -> new RemoteFileEntry( (FileInfo2) child ) )
                .collect( com.annimon.stream.Collectors.toList() );
    }

    /**
     * Maps directory remoteDir to list of entries
     *
     * @param directory
     * Dir entry
     *
     * @return
     * Flow of directory content
     */
    private static com.annimon.stream.Stream childrenOf( RemoteDir directory ) {
        return com.annimon.stream.Stream.of( directory.getChildren() );
    }

    /**
     * Adapts a remote file to a {@link BackupEntry}
     */
    private static class RemoteFileEntry implements BackupEntry {
        private final FileInfo2 file;

        RemoteFileEntry( FileInfo2 child ) {
            file = child;
        }

        @Override
        public String getName() {
            return file.getName();
        }

        @Override
        public Type getType() {
            return file.isDirectory()
                    ? Type.Directory
                    : Type.File;
        }
    }

    /**
     * Listens to event for file transfer task and notifies subscriber
     */
    private static class TransferListener implements ProgressListener {
        /**
         * This flag becomes true once the emitter has been terminated; it marks the job as done,
         * not as cancelled.
         */
        private boolean cancelled;
        final private io.reactivex.rxjava3.core.CompletableEmitter emitter;

        private TransferListener( io.reactivex.rxjava3.core.CompletableEmitter emitter ) {
            this.emitter = emitter;
        }

        static boolean isCancelled( TransferListener l ) {
            return l.cancelled;
        }

        @Override
        public void onProgress( BackgroundJob backgroundJob, long l, long l1 ) { }

        @Override
        public void onStart( BackgroundJob backgroundJob ) {
            // The completable completes as soon as the job starts, so the success callbacks run at
            // start time.
            cancelled = true;
            // The safe variants guard against terminating an emitter that has already been
            // terminated.
            RxExtensionsKt.completeSafely( emitter );
        }

        @Override
        public void onError( BackgroundJob backgroundJob, Throwable throwable ) {
            cancelled = true;
            RxExtensionsKt.errorSafely( emitter, throwable );
        }

        @Override
        public void onComplete( BackgroundJob backgroundJob ) { }
    }

    /**
     * Deletes a backup file on remote storage
     *
     * @param backupFilePath
     * Backup file path below the backup root
     *
     * @param callback
     * Callback to notify with result
     */
    @Override
    public void removeBackup( String backupFilePath, BackupConfig.Callback callback ) {
        logCall( "removeBackup" );
        // The backup path is joined to the root with plain concatenation, so any separator must
        // already be part of the given path.
        final FileInfo2 target = new FileInfo2( rootPath + backupFilePath );

        awaitNetworkThen( new FileListFactory( credentials )
                .createFromFile( target ) )
                .retryWhen( single -> bufferAndRetry( (io.reactivex.rxjava3.core.Observable) single ) )
                .onErrorReturn( error -> new Result( (Throwable) error ) )
                .subscribeOn( io.reactivex.rxjava3.schedulers.Schedulers.io() )
                .observeOn( scheduler )
                .subscribe( result -> onRemoveBackupResult( callback, target, (Result) result ) );
    }

    /**
     * Handles result for file remove operation.
     *
     * @param callback
     * Callback to notify.
     *
     * @param input
     * Expected file to delete on remote side.
     *
     * @param actual
     * Actual file that was deleted
     */
    private void onRemoveBackupResult( BackupConfig.Callback callback,
                                       FileInfo2 input,
                                       Result actual ) {
        if( actual.getError() != null ) {
            callback.onResult( null, new BackupSDKException( actual.getError() ) );
            logCall( "removeBackup fail" );
        } else {
            String expectedPath = input.getPath();
            DeletedFileInfo deletedFileInfo = (DeletedFileInfo) actual.getValue();
            String actualPath = deletedFileInfo.getPath();
            // Success requires the deleted path to match the requested path exactly.
            if( expectedPath.equals( actualPath ) ) {
                callback.onResult( true, null );
                logCall( "removeBackup success" );
            } else {
                // In this branch the Result error is null, so the exception is built from a null
                // cause.
                callback.onResult( null, new BackupSDKException( actual.getError() ) );
                logCall( "removeBackup fail" );
            }
        }
    }

    /**
     * Upload local file to remote storage
     *
     * @param localPath
     * Input path on device
     *
     * @param remotePath
     * Output path on remote storage
     *
     * @param callback
     * Callback to notify with result or error
     *
     * @return
     * Cancellation operation handler
     */
    @Override
    public Cancellable uploadFile( String localPath, String remotePath, BackupConfig.Callback callback ) {
        logCall( "uploadFile" );
        // The path is always prefixed with the root, unlike in downloads, where an already rooted
        // path is left unchanged.
        String fullRemotePath = rootPath + remotePath;

        io.reactivex.rxjava3.core.Completable operation = toCompletable( () -> uploadJob( localPath, fullRemotePath ) );

        final io.reactivex.rxjava3.disposables.Disposable disposable = operation
                .retryWhen( this::withUploadRetry )
                .subscribeOn( io.reactivex.rxjava3.schedulers.Schedulers.io() )
                .observeOn( scheduler )
                .subscribe(
                    () -> onUploadFileReady( callback ),
                    error -> onUploadFileFailed( callback, error )
                );

        return () -> cancelUpload( disposable );
    }

    /**
     * Deletes files from remote storage
     *
     * @param filesToDelete
     * Files to delete
     *
     * @param callback
     * Callback to notify with result or error
     */
    @Override
    public void deleteFiles( List<String> filesToDelete, BackupConfig.Callback callback ) {
        // Each entry is prefixed with the root, and all entries are deleted in one request. An
        // empty list still sends a request.
        List<FileInfo2> prepared = new ArrayList<>( filesToDelete.size() );

        for( String f: filesToDelete ) {
            prepared.add( new FileInfo2( rootPath + f ) );
        }

        logCall( "deleteFiles" );
        awaitNetworkThen( new FileListFactory( credentials )
                .createFromFiles( prepared ) )
                .retryWhen( single -> bufferAndRetry( (io.reactivex.rxjava3.core.Observable) single ) )
                .onErrorReturn( error -> new Result( (Throwable) error ) )
                .subscribeOn( io.reactivex.rxjava3.schedulers.Schedulers.io() )
                .observeOn( scheduler )
                .subscribe( result -> onDeleteFilesResult( callback, (Result) result ) );
    }

    /**
     * Handles result for clear files operation
     *
     * @param callback
     * Callback to notify
     *
     * @param actual
     * Actual result from delete operation
     */
    private void onDeleteFilesResult( BackupConfig.Callback callback,
                                      Result actual ) {
        if( actual.getError() != null ) {
            callback.onResult( false, toException( actual.getError() ) );
            logCall( "deleteFiles fail" );
        } else {
            callback.onResult( true, null );
            logCall( "deleteFiles success" );
        }
    }

    /**
     * Runs the operation if the network is available, otherwise emits
     * a {@link NoInternetConnectionException}
     *
     * @param operation
     * Network request following operation
     *
     * @return
     * Observable of the operation
     */
    private io.reactivex.rxjava3.core.Observable awaitNetworkThen(SingleProvider operation) {
        // The network state is read when the chain is subscribed to, not when it is built.
        return io.reactivex.rxjava3.core.Observable.fromCallable( this::isNetworkAvailable )
                .flatMap( networkOnline ->ifNetworkThen( operation, (Boolean) networkOnline ));
    }

    /**
     * Returns current state of device network
     *
     * @return
     * Current state of device network
     */
    private Boolean isNetworkAvailable() {
        return networkState.isAvailable();
    }

    /**
     * Provides the operation to process if network available,
     * otherwise a {@link NoInternetConnectionException} is raised
     *
     * @param operation
     * Provider of operation
     *
     * @param networkOnline
     * Current state of network
     *
     * @return
     * Operation or source with error depending on network state
     */
    private static io.reactivex.rxjava3.core.ObservableSource ifNetworkThen(SingleProvider operation,
                                        Boolean networkOnline) {
        if( networkOnline ) {
            // The operation is produced only when the network is online, so no request is built
            // while offline.
            return operation.produce();
        }
        return io.reactivex.rxjava3.core.Observable.error( new NoInternetConnectionException() );
    }

    /**
     * Applies the retry policy to the errors of an observable
     *
     * @param operation
     * Errors of the operation
     *
     * @return
     * Retry signal
     */
    private io.reactivex.rxjava3.core.Observable bufferAndRetry( io.reactivex.rxjava3.core.Observable operation ) {
        return withUploadRetry(
                operation.toFlowable( io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER )
        ).toObservable();
    }

    /**
     * Wraps a job that is started on subscription into a completable
     *
     * @param action
     * Job to process
     *
     * @return
     * Completable finishing with the job
     */
    private io.reactivex.rxjava3.core.Completable toCompletable( javax.inject.Provider action ) {
        // The job is created at subscription time, so each retry builds a fresh job.
        return io.reactivex.rxjava3.core.Completable.create( observer -> startJob( action, observer ) );
    }

    /**
     * Launches background job and completes the emitter when the job is done.
     *
     * @param action
     * Job to perform
     *
     * @param emitter
     * Emitter to notify when task is complete
     */
    private void startJob( javax.inject.Provider action, io.reactivex.rxjava3.core.CompletableEmitter emitter ) {
        final BackgroundJob job = (BackgroundJob) action.get();
        final TransferListener listener = new TransferListener( emitter );

        // The listener is attached before start, so early events are not missed.
        job.setListener( listener );
        // Disposing of the chain cancels the job unless the listener has already terminated the
        // emitter.
        emitter.setCancellable(() -> cancelIfNotDone( listener, job ) );

        // When offline, the job is never started and the no-internet error goes through the
        // listener, so retry still applies.
        if( networkState.isAvailable() ) {
            job.start();
        } else {
            listener.onError( job, new NoInternetConnectionException() );
        }
    }

    /**
     * Cancels the job unless it has already finished
     *
     * @param listener
     * Event listener for transfer task
     *
     * @param job
     * Transfer job
     */
    private static void cancelIfNotDone( TransferListener listener, BackgroundJob job ) {
        if( !TransferListener.isCancelled( listener ) ) {
            job.cancel();
        }
    }

    /**
     * Retries up to three times, one second apart, on network or IO errors.
     *
     * @param flow
     * Errors of the original operation.
     *
     * @return
     * Retry signal with delays.
     */
    private io.reactivex.rxjava3.core.Flowable withUploadRetry( io.reactivex.rxjava3.core.Flowable flow ) {
        // The counter is created for each subscription, so every operation gets its own three
        // retries.
        AtomicInteger count = new AtomicInteger();
        return flow.flatMap( error -> retryDelay( count, (Throwable) error ) );
    }

    /**
     * Calculates the retry signal for an error
     *
     * @param count
     * Number of retries so far
     *
     * @param throwable
     * Error state on current step
     *
     * @return
     * Desired flow state
     */
    private org.reactivestreams.Publisher retryDelay( AtomicInteger count, Throwable throwable ) {
        // Only no-internet and IO errors are retried, at most three times. For example, four IO
        // failures in a row produce three retries, one second apart, and the fourth failure is
        // passed on.
        if ((isNoInternetError( throwable )
                || isIoError( throwable ))
                && count.get() < 3) {

            count.getAndIncrement();
            return io.reactivex.rxjava3.core.Flowable.timer( 1000, TimeUnit.MILLISECONDS );
        }

        return io.reactivex.rxjava3.core.Flowable.error( throwable );
    }

    /**
     * Creates upload job
     *
     * @param localPath
     * Local file path
     *
     * @param remotePath
     * Target remote path
     *
     * @return
     * Prepared upload job to launch it.
     */
    private BackgroundJob uploadJob( String localPath, String remotePath ) {
        return newUploadJob( localPath, remotePath );
    }

    /**
     * Uncompresses a remote archive into a remote target path
     *
     * @param remotePath
     * Remote archive file path
     *
     * @param targetPath
     * Output path on remote storage
     *
     * @param callback
     * Callback to notify with result
     */
    @Override
    public void inflateZip( String remotePath, String targetPath, BackupConfig.Callback callback ) {
        logCall( "inflateZip" );
        String zipPath = rootPath + remotePath;
        String outputPath = rootPath + targetPath;

        awaitNetworkThen( new DiffFactory( credentials, client )
                .createDiff( zipPath, outputPath ) )
                .retryWhen( single -> bufferAndRetry( (io.reactivex.rxjava3.core.Observable) single ) )
                .onErrorReturn( error -> new Result( (Throwable) error ) )
                .subscribeOn( io.reactivex.rxjava3.schedulers.Schedulers.io() )
                .observeOn( scheduler )
                .subscribe( result -> onInflateZipResult( callback, (Result) result ) );
    }

    /**
     * Invokes results callback on uncompression result
     *
     * @param callback
     * Callback to notify.
     *
     * @param actual
     * Actual result of uncompression operation
     */
    private void onInflateZipResult( BackupConfig.Callback callback,
                                     Result actual ) {
        if( actual.getError() != null ) {
            callback.onResult( false, toException( actual.getError() ) );
            logCall( "inflateZip fail" );
        } else {
            callback.onResult( true, null );
            logCall( "inflateZip success" );
        }
    }

    /**
     * Creates remote directory task
     *
     * @param remotePath
     * Target remote path
     *
     * @param callback
     * Callback to notify with result
     */
    @Override
    public void createDirectory( String remotePath, BackupConfig.Callback callback ) {
        logCall( "createDirectory " + remotePath );
        awaitNetworkThen( new DirectoryFactoryImpl( credentials, client )
                .forPath( rootPath + remotePath ) )
                .retryWhen( single -> bufferAndRetry( (io.reactivex.rxjava3.core.Observable) single ) )
                .onErrorReturn( error -> new Result( (Throwable) error ) )
                .subscribeOn( io.reactivex.rxjava3.schedulers.Schedulers.io() )
                .observeOn( scheduler )
                .subscribe( result -> onCreateDirectoryResult( callback, (Result) result ) );
    }

    /**
     * Handles results for directory create task
     *
     * @param callback
     * Callback to notify
     *
     * @param actual
     * Actual results from create directory task
     */
    private void onCreateDirectoryResult( BackupConfig.Callback callback,
                                          Result actual ) {
        if( actual.getError() == null ) {
            callback.onResult( true, null );
            logCall( "createDirectory success" );
        } else if( isFolderExistsError( actual.getError() ) ) {
            callback.onResult( true, null );
            logCall( "createDirectory fail" );
        } else {
            callback.onResult( false, toException( actual.getError() ) );
            logCall( "createDirectory fail" );
        }
    }

    /**
     * Creates the download job for a remote file
     */
    private BackgroundJob downloadJob( File f, String remotePath ) {
        return newDownloadJob( f, remotePath );
    }

    /**
     * Notifies download result
     *
     * @param callback
     * Callback to notify
     *
     * @param file
     * Target downloaded file
     */
    private void onDownloadFileReady( BackupConfig.Callback callback, File file ) {
        handleDownloadSuccess( callback, file.getPath() );
    }

    /**
     * Notifies download error
     *
     * @param callback
     * Callback to notify
     *
     * @param error
     * Download error
     */
    private void onDownloadFileFailed( BackupConfig.Callback callback, Throwable error ) {
        handleDownloadFailure( callback, error );
    }

    /**
     * Cancels download.
     *
     * @param disposable
     * Disposable operation returned from
     * download operation call
     */
    private void cancelDownload( io.reactivex.rxjava3.disposables.Disposable disposable ) {
        logCall( "downloadFile - cancel" );
        disposable.dispose();
        errorReporter.accept( new InterruptedRestoreException() );
    }

    /**
     * Processes folder content listing
     *
     * @param path
     * Remote directory path on remote storage
     *
     * @param callback
     * Callback to notify with result
     */
    @Override
    public void getDirectoryInfo( String path, BackupConfig.Callback callback ) {
        logCall( "getDirectoryInfo" + path );
        awaitNetworkThen( new DirectoryGatewayProviderImpl( credentials, client )
                .resolvePath( rootPath + path ) )
                .retryWhen( single -> bufferAndRetry( (io.reactivex.rxjava3.core.Observable) single ) )
                .onErrorReturn( error -> new Result( (Throwable) error ) )
                .subscribeOn( io.reactivex.rxjava3.schedulers.Schedulers.io() )
                .observeOn( scheduler )
                .subscribe( result -> onDirectoryInfoResult( callback, (Result) result ) );
    }

    /**
     * Cancels upload.
     *
     * @param disposable
     * Disposable operation returned from
     * upload operation call
     */
    private void cancelUpload( io.reactivex.rxjava3.disposables.Disposable disposable ) {
        logCall( "uploadFile - cancel" );
        disposable.dispose();
        errorReporter.accept( new InterruptedBackupException() );
    }

    /**
     * Notifies results
     *
     * @param callback
     * Callback to notify
     */
    private void onUploadFileReady( BackupConfig.Callback callback ) {
        handleUploadSuccess( callback );
    }

    /**
     * Notifies error
     *
     * @param callback
     * Callback to notify
     *
     * @param error
     * Input error
     */
    private void onUploadFileFailed( BackupConfig.Callback callback, Throwable error ) {
        handleUploadFailure( callback, error );
    }

    /**
     * Logs a debug message tagged with the class name
     *
     * @param message
     * Description for called function
     */
    private void logCall( String message ) {
        Log2.debug( getClass().getSimpleName(),  message );
    }

    /**
     * Responds to an upload error and reports its kind.
     *
     * @param callback
     * Callback to notify
     *
     * @param error
     * Error raised during current operation
     */
    private void handleUploadFailure( BackupConfig.Callback callback, Throwable error ) {
        logCall( "onUploadFileFail" );
        callback.onResult(
                false,
                new BackupSDKException( error.getMessage() )
        );

        // The error kind is reported separately from the callback. A network-type failure while
        // the device shows as connected is reported as a connection problem.
        if( isNoInternetError( error )
                || isIoError( error ) ) {
            if( networkState.isAvailable() ) {
                errorReporter.accept( new ConnectionProblemBackupException() );
            } else {
                errorReporter.accept( new NoInternetAvailableBackupException() );
            }
        } else {
            errorReporter.accept( new UploadFileBackupException() );
        }
    }

    /**
     * Responds successful file upload events.
     *
     * @param callback
     * Callback to notify
     */
    private void handleUploadSuccess( BackupConfig.Callback callback ) {
        logCall( "upload onJobSuccess" );

        callback.onResult(
                true,
                null
        );
    }

    /**
     * Responds to a download error and reports its kind.
     *
     * @param callback
     * Callback to notify
     *
     * @param error
     * Error raised during current operation
     */
    private void handleDownloadFailure( BackupConfig.Callback callback, Throwable error ) {
        logCall( "download -- onJobFail. Message:" + error.getMessage() );

        // A missing remote file is checked first, so it is reported as not existing even when it
        // is also an IO error.
        if( isTransientError( error ) ) {
            callback.onResult(
                    null,
                    new RemoteFileNotExistsException()
            );
        } else if( isNoInternetError( error )
                || isIoError( error ) ) {
            // The callback gets the no-internet exception even when the device is online; only the
            // report tells the two cases apart.
            callback.onResult( null, new NoInternetAvailableBackupException() );
            if( networkState.isAvailable() ) {
                errorReporter.accept( new ConnectionProblemBackupException() );
            } else {
                errorReporter.accept( new NoInternetAvailableBackupException() );
            }
        } else {
            callback.onResult(
                    null,
                    new BackupSDKException( error.getMessage() )
            );
            errorReporter.accept( new DownloadFileBackupException() );
        }
    }

    /**
     * Responds successful file download events.
     *
     * @param callback
     * Callback to notify
     *
     * @param filePath
     * Target downloaded file path
     */
    private void handleDownloadSuccess( BackupConfig.Callback callback, String filePath ) {
        logCall( "download -- onJobSuccess" );

        callback.onResult(
                filePath,
                null
        );
    }

    /**
     * Checks whether the error means the remote file does not exist
     *
     * @param error
     * Input error
     *
     * @return
     * True if the remote file is missing
     */
    private boolean isTransientError( Throwable error ) {
        return retryHandler.matches( error );
    }

    /**
     * Checks error to be IO exception
     *
     * @param error
     * Input error
     *
     * @return
     * True for an {@link IOException} or an error caused directly by one
     */
    private boolean isIoError( Throwable error ) {
        return error instanceof IOException
                || (error != null && error.getCause() instanceof IOException);
    }

    /**
     * Checks error to be "no internet"
     *
     * @param error
     * Input error
     *
     * @return
     * True only for operations terminated with {@link NoInternetConnectionException}
     */
    private boolean isNoInternetError( Throwable error ) {
        return error instanceof NoInternetConnectionException;
    }

    /**
     * Checks error to be "folder already exists" or similar
     *
     * @param error
     * Input error
     *
     * @return
     * True if the folder already exists
     */
    private boolean isFolderExistsError( Throwable error ) {
        // A new matcher is built for each check.
        return new AlreadyExistsErrorMatcher().matches( error );
    }
}
