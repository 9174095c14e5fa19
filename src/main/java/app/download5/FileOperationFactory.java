/*
 * Creates the BackgroundJob instances for uploads, downloads, edited-file syncs and zip batches.
 * Each combines the caller's arguments with collaborators injected once through the
 * package-private constructor. Most methods only choose a job class and wire it. newTasks adds
 * duplicate-path detection. newSaveTask and newOverwriteTask first derive an id from taskStore,
 * enqueue an UploadBackgroundJobTemplate on the io scheduler without waiting, and give the same id
 * to the task they return. userProvider stays a Provider and is resolved to a RemoteFileService
 * each time a job needs it, so each such job is built from the provider's value at creation time.
 */
package app.download5;

import com.annimon.stream.Stream;

import app.access.BackgroundJob;
import app.access.Visibility;
import app.backgroundjob.repository.BackgroundJobTemplateEnqueuer;
import app.cache2.FileStore;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import com.belnonex.evmelix.utils.ZipFileNameGenerator;
import app.destination.DestinationPathResolver;
import app.download.AutonameUploadTask;
import app.download.CameraUploadJob;
import app.download.FavoriteUploadTask;
import app.download.InternetUploadJob;
import app.download.ManualUploadJob;
import app.download.NonRetryingUploadJob;
import app.download.OverwriteUploadTask;
import app.download.ThumbnailAfterDownloadJob;
import app.download.ThumbnailDownloadJob;
import app.download.UploadJobIdProvider;
import app.download.ZipDownloadTask;
import app.download.EditedFileSync;
import app.files.FileWriteTask;
import app.files.PickedDirGatewayFactory;
import app.log.Log2;
import app.logging.EventLogger;
import app.documentfile.DocumentFileContract;
import app.model.FileInfo2;
import app.model2.ThumbnailLoader;
import app.presenter.PresenterFactory;
import app.presenter.SaveAfterRenameAction;
import app.presenter.UploadCleanupAction;
import app.request.RequestFactory;
import app.evrimex.move.SourceFactoryRouter;
import app.upload.naming.TempFileNameTransformation;
import app.upload.naming.UriToFileNameTransformation;
import app.upload.jobs.UploadBackgroundJobTemplate;
import ui.SyncPolicy;
import upload2.ConflictMode;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import androidx.documentfile.provider.DocumentFile;
import app.result.Result;
import javax.inject.Provider;
import filesource.DocumentFileResolver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.remote.api.RemoteFileService;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileOperationFactory {

    private final Context context;

    /**
     * Supplies, through getKey(file), the key given to the thumbnail, favorite and after-download
     * jobs.
     */
    private final FileStore fileLister;

    /**
     * Passed to each CameraUploadJob built by newDownloadTask.
     */
    private final ApiClientWrapper accountStore;

    /**
     * Maps a Visibility to the ApiClientWrapper, through clientFor, for the upload, save and
     * overwrite tasks.
     */
    private final ApiClientProvider uploadHelper;

    /**
     * Used only by newTasks, to compute a separate destination for files whose path appears more
     * than once in the list.
     */
    private final DestinationPathResolver nameResolver;

    private final SyncPolicy resultStore;

    private final ApplicationNameProvider uploadPolicy;

    /**
     * Kept as a raw Provider, not a resolved value. get() is called and its result cast to
     * RemoteFileService inside each creation method that needs it.
     */
    private final Provider userProvider;

    /**
     * Combined with an account wrapper into a new FileWriteTask by each remote-file job method.
     */
    private final SourceFactoryRouter permissionChecker;

    /**
     * Persists upload templates in newSaveTask and newOverwriteTask. Its result is subscribed
     * fire-and-forget.
     */
    private final BackgroundJobTemplateEnqueuer eventBus;

    /**
     * Builds the directory gateway for ManualUploadJob: create for plain copies, and
     * createWithOptions with true for duplicated paths in newTasks.
     */
    private final PickedDirGatewayFactory conflictResolver;

    private final ThumbnailLoader fileTypeDetector;

    /**
     * Turns a client into the presenter that newUploadTask wraps in SaveAfterRenameAction.
     */
    private final PresenterFactory uploadQueue;

    /**
     * Paired with that presenter inside SaveAfterRenameAction. The newBatchTask parameter of the
     * same name is a different RequestFactory and shadows this field.
     */
    private final UploadCleanupAction uploadRequestFactory;

    private final UriToFileNameTransformation sessionStore;

    private final TempFileNameTransformation progressTracker;

    /**
     * Derives the id shared by the enqueued template and the returned task in newSaveTask and
     * newOverwriteTask.
     */
    private final UploadJobIdProvider taskStore;

    FileOperationFactory(final Context context, final FileStore fileLister, final ApiClientWrapper accountStore,
                         final ApiClientProvider uploadHelper, final DestinationPathResolver nameResolver,
                         final SyncPolicy resultStore, final ApplicationNameProvider uploadPolicy,
                         final Provider userProvider, final SourceFactoryRouter permissionChecker,
                         final BackgroundJobTemplateEnqueuer eventBus,
                         final PickedDirGatewayFactory conflictResolver, final ThumbnailLoader fileTypeDetector,
                         final PresenterFactory uploadQueue, final UploadCleanupAction uploadRequestFactory,
                         final UriToFileNameTransformation sessionStore,
                         final TempFileNameTransformation progressTracker, final UploadJobIdProvider taskStore) {
        this.context = context;
        this.fileLister = fileLister;
        this.accountStore = accountStore;
        this.uploadHelper = uploadHelper;
        this.nameResolver = nameResolver;
        this.resultStore = resultStore;
        this.uploadPolicy = uploadPolicy;
        this.userProvider = userProvider;
        this.permissionChecker = permissionChecker;
        this.eventBus = eventBus;
        this.conflictResolver = conflictResolver;
        this.fileTypeDetector = fileTypeDetector;
        this.uploadQueue = uploadQueue;
        this.uploadRequestFactory = uploadRequestFactory;
        this.sessionStore = sessionStore;
        this.progressTracker = progressTracker;
        this.taskStore = taskStore;
    }

    /**
     * Uses the context argument, not the stored one. The stored account wrapper and sync policy
     * follow the caller's values, and uploadDate is passed through unchanged.
     */
    public BackgroundJob newDownloadTask(final Context context, final DocumentFileContract documentFile,
                                         final String fileName, final Result loadedSize, final String parentDir,
                                         final EventLogger listener,
                                         final ConflictMode conflictMode, final long uploadDate) {

        return new CameraUploadJob(context, fileName, loadedSize, parentDir, documentFile, listener,
                accountStore, conflictMode, resultStore, uploadDate);

    }

    /**
     * clientFor(accountType) is called twice: once for the job itself and once to build the
     * presenter inside SaveAfterRenameAction. The context parameter shadows the field.
     */
    public BackgroundJob newUploadTask(final Context context, final Uri uri, final String originalFileName,
                                       final Result devicePath, final EventLogger listener, final Visibility accountType) {

        return new InternetUploadJob(context, originalFileName, devicePath, uri, listener,
                uploadHelper.clientFor(accountType),
                new SaveAfterRenameAction(uploadRequestFactory, uploadQueue.create(uploadHelper.clientFor(accountType))),
                sessionStore, progressTracker);
    }

    /**
     * Each call builds a fresh FileWriteTask from the given wrapper and resolves userProvider
     * anew. The key comes from fileLister for this file. newSharedTask and newDirectTask wire the
     * same pieces and differ only in job class and in whether the thumbnail loader is passed.
     */
    public BackgroundJob newCloudTask(final FileInfo2 file, final ApiClientWrapper accountHelperWrapper) {

        return new ThumbnailDownloadJob(context, file, fileLister.getKey(file),
                new FileWriteTask(accountHelperWrapper, permissionChecker), (RemoteFileService) userProvider.get(), fileTypeDetector);

    }

    public BackgroundJob newSharedTask(final FileInfo2 file, final ApiClientWrapper accountHelperWrapper) {

        return new FavoriteUploadTask(context, file, fileLister.getKey(file),
                new FileWriteTask(accountHelperWrapper, permissionChecker), (RemoteFileService) userProvider.get());

    }

    public BackgroundJob newDirectTask(final FileInfo2 file, final ApiClientWrapper accountHelperWrapper) {

        return new ThumbnailAfterDownloadJob(context, file, fileLister.getKey(file),
                new FileWriteTask(accountHelperWrapper, permissionChecker), (RemoteFileService) userProvider.get(), fileTypeDetector);

    }

    /**
     * Builds one ManualUploadJob per input file, in input order. A file whose path occurs more
     * than once gets its own destination from nameResolver and a gateway made with
     * createWithOptions. Every other file goes into the path of parent's URI with a plain gateway.
     * Example: paths a, a, b give two resolver-based jobs for the a entries and one plain job for
     * b. The list is cast unchecked, so an element that is not a FileInfo2 throws
     * ClassCastException during iteration.
     */
    public List newTasks(final List files, final DocumentFile parent,
                                            final ApiClientWrapper accountHelperWrapper) {
        final List tasks = new ArrayList<>();
        for (final FileInfo2 file : (List<FileInfo2>) files) {
            // Each file triggers a scan of the whole list, so n files cost n times n path
            // comparisons.
            if (hasDuplicateName(files, file)) {
                final String destPath = nameResolver.resolveDestinationPath(parent, file);
                tasks.add(new ManualUploadJob(context, file, destPath,
                    conflictResolver.createWithOptions(accountHelperWrapper, parent, true)));
            } else {
                tasks.add(new ManualUploadJob(context, file, parent.getUri().getPath(),
                    conflictResolver.create(accountHelperWrapper, parent)));
            }
        }
        return tasks;
    }

    /**
     * Compares by path only. An item whose getPath() returns null throws NullPointerException
     * here.
     */
    private static boolean hasSameName(final FileInfo2 original, final FileInfo2 file) {
        return file.getPath().equals(original.getPath());
    }

    /**
     * The count includes file itself, hence the test for more than 1. A count of 2 means exactly
     * one other item shares its path.
     */
    private boolean hasDuplicateName(final List<?> items, final FileInfo2 file) {
        return Stream.of(items)
                .filter((item) -> hasSameName(file, (FileInfo2) item))
                .count() > 1;
    }

    /**
     * Unlike newTasks, the caller supplies the target directory path and no duplicate check is
     * made.
     */
    public BackgroundJob newLocalTask(final FileInfo2 file, final String dirPath,
                                             final DocumentFile mainDirectory,
                                             final ApiClientWrapper accountHelperWrapper) {
        return new ManualUploadJob(context, file, dirPath, conflictResolver.create(accountHelperWrapper, mainDirectory));
    }

    /**
     * Uses the context argument, not the stored one. The job receives its logger through
     * setEventLogger after construction instead of through its constructor.
     */
    public BackgroundJob newFileTask(final Context context, final File localFile,
                                            final EventLogger listener) {

        final EditedFileSync task = new EditedFileSync(context, localFile);
        task.setEventLogger(listener);
        return task;

    }

    /**
     * Same FileWriteTask wiring as the remote-file jobs, but with a caller-given destination
     * directory and no key lookup.
     */
    public BackgroundJob newPendingTask(final FileInfo2 file, final String destinationDir,
                                         final ApiClientWrapper accountHelperWrapper) {
        return new NonRetryingUploadJob(context, file, destinationDir, new FileWriteTask(accountHelperWrapper, permissionChecker));
    }

    /**
     * Parameter order differs from newOverwriteTask: destinationDir comes before uri here, so
     * positional calls cannot be moved between the two unchanged.
     */
    public BackgroundJob newSaveTask(final Context context, final String originalFileName,
                                       final String destinationDir, final Result devicePath, final Uri uri,
                                       final EventLogger listener, final Visibility accountType) {

        // Store task info
        final Long taskId = taskStore.generateId(new UploadJobIdProvider.UploadIdInput(uri, null, destinationDir));
        // The enqueue runs on the io scheduler and is not awaited. The task below is returned at
        // once, and a failed enqueue is only logged through logSaveError. The uri and
        // destinationDir that produced taskId also go into the template, so the stored template
        // and the returned task carry the same id.
        eventBus
            .enqueueJob(new UploadBackgroundJobTemplate(taskId, uri, destinationDir, 0L, ConflictMode.AUTONAME))
            .subscribeOn(Schedulers.io())
            .subscribe(FileOperationFactory::onSaveDone, this::logSaveError);

        // Result.of(taskId) gives the task the id already given to the template. devicePath and
        // listener pass through unchanged.
        return new AutonameUploadTask(context, originalFileName, destinationDir, devicePath, uri, listener,
            uploadHelper.clientFor(accountType),
          Result.of(taskId));
    }

    /**
     * No-op completion handler, because a successful enqueue needs no follow-up.
     */
    private static void onSaveDone() {}

    /**
     * Logs under this class's simple name. The error never reaches the task returned by
     * newSaveTask.
     */
    private void logSaveError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    public BackgroundJob newOverwriteTask(final Context context, final String originalFileName, final Uri uri,
                                          final String destinationDir, final Result devicePath,
                                          final EventLogger listener, final Visibility accountType) {
        // Store task info
        final Long taskId = taskStore.generateId(new UploadJobIdProvider.UploadIdInput(uri, null, destinationDir));
        // Same fire-and-forget enqueue as newSaveTask, except that the template records
        // ConflictMode.OVERWRITE.
        eventBus
            .enqueueJob(new UploadBackgroundJobTemplate(taskId, uri, destinationDir, 0L, ConflictMode.OVERWRITE))
            .subscribeOn(Schedulers.io())
            .subscribe(FileOperationFactory::onOverwriteDone, this::logOverwriteError);

        return new OverwriteUploadTask(context, originalFileName, destinationDir, devicePath, uri, listener,
                uploadHelper.clientFor(accountType), Result.of(taskId));
    }

    /**
     * No-op completion handler for the overwrite enqueue.
     */
    private static void onOverwriteDone() {}

    /**
     * Only logs, so the overwrite task already returned is unaffected by a failed enqueue.
     */
    private void logOverwriteError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    /**
     * The context and uploadRequestFactory parameters both shadow fields. The RequestFactory
     * argument, not the stored UploadCleanupAction, reaches ZipDownloadTask. The zip name
     * generator combines that context with the stored uploadPolicy, and DocumentFileResolver wraps
     * the documents tree passed in.
     */
    public BackgroundJob newBatchTask(final List<FileInfo2> originalFiles,
                                          final Result loadedSize, final String tempDirPath, final DocumentFile documents, final Context context, final RequestFactory uploadRequestFactory) {

        return new ZipDownloadTask(
                originalFiles, loadedSize, tempDirPath,
                new ZipFileNameGenerator(context, uploadPolicy),
                new DocumentFileResolver(context, documents), uploadRequestFactory
        );

    }
}
