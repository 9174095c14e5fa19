/*
 * Takes a file edited on the device and checks whether it may and should be uploaded. It
 * optionally validates or rewrites the file as a PDF, then creates an upload job and hands it to
 * the progress service. The path given to uploadEdited is locked through errorReporter at the
 * start. Each early exit releases it, and on the upload path the release waits for the job's
 * logEntry or logError callback. Checks run on the io scheduler and their results are handled on
 * the main thread. Outcomes of started uploads are published as ResultState values on a subject
 * exposed by getObservable.
 */
package app.download5;

import app.access.Attributes;
import app.access.BackgroundJob;
import app.access.Visibility;
import app.cache.cleanup.Consumer;
import app.builder.RequestBuilderProvider;
import app.common.Closeable;
import app.common.UploadTransformers;
import app.encrypt.filter.HiddenCacheNameFilter;
import app.filter7.NotStartsWithFilter;
import app.di2.AppComponent;
import app.items.ItemLoader;
import app.log.Log2;
import app.logging.EventLogger;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.service2.ServiceRequester;
import app.storage3.RemoteStorage;
import app.throttle.Throttle;
import app.files.ui.UriResolver;
import uploadstate.ResultState;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import app.lock.LockManager;
import app.result.Result;

import android.content.Context;
import android.net.Uri;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.sdf.SDFDoc;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;

/**
 * Event to upload edited file: check permissions and display progress dialog.
 */

public class UploadEditedFileModel {

    /**
     * Receives the uploaded FileInfo2 from the event logger's logEntry.
     */
    Consumer editorStore;

    /**
     * Gives access to the ProgressDisplayViewService used to watch files and queue upload jobs.
     */
    ServiceRequester fileRepository;

    /**
     * Decides, through notStartsWithRootFolder, whether checkUploadNeeded must perform the folder
     * lookup.
     */
    NotStartsWithFilter sessionStore;

    /**
     * Loads the item by path when that lookup is needed. Its Single supplies the allowed flag.
     */
    ItemLoader folderRepository;

    /**
     * Per-path lock, acquired in uploadEdited and released on denial, on error or when the job
     * reports back.
     */
    LockManager errorReporter;

    RequestBuilderProvider dialogHelper;

    /**
     * Builds the upload job in createUploadTask.
     */
    FileOperationFactory fileFactory;

    /**
     * checkFileExists treats a non-null fileKey result from it as permission for a plain file to
     * upload.
     */
    Closeable uploadPolicy;

    /**
     * Source of the preview or refreshed remote item in loadFileState.
     */
    RemoteStorage storageRouter;

    /**
     * Turns the incoming Uri into the display name and the file path.
     */
    upload.path.UriResolver uriResolver;

    /**
     * Passed to UploadTransformers.create to produce the Uri that the job uploads.
     */
    UriResolver eventPublisher;

    /**
     * Emits Success or Failure for each finished upload job. As a PublishSubject it keeps nothing
     * for subscribers that arrive later.
     */
    private final PublishSubject disposables = PublishSubject.create();

    /**
     * The same subject typed as Observable, so callers can subscribe but cannot emit.
     */
    private final Observable observable = disposables;

    private final Context appContext;

    /**
     * Decides, in isLocalPath, whether the remote file must be checked before upload.
     */
    private final HiddenCacheNameFilter threadHelper;

    /**
     * Shared Throttle through which the unsupported-type message is shown.
     */
    private final Throttle timer;

    /**
     * Fields initialised at declaration or in this constructor are ready before injection. The
     * package-private fields are filled by the component's inject call, so no method should run
     * before the constructor returns.
     */
    public UploadEditedFileModel(Context context) {
        this.appContext = context;
        this.threadHelper = new HiddenCacheNameFilter();
        this.timer = new Throttle();
        injection.Injector.component(context).inject(this);
    }

    /**
     * name, not path, is what checkUploadNeeded and the later remote lookups receive. path serves
     * as the lock key and is released on each failure branch.
     */
    public void uploadEdited(final Uri uri, final Result password, final boolean isPdf) {
        final String name = uriResolver.getDisplayName(uri);
        final String path = uriResolver.getFilePath(uri);
        errorReporter.acquire(path);
        checkUploadNeeded(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    allowed -> handlePermissionResult(uri, name, path, password, isPdf, (Boolean) allowed),
                    error -> handlePermissionError(path, (Throwable) error)
                );
    }

    /**
     * Start showing a progress dialog for an upload task.
     * @param file file
     */
    public void attachFile(final FileInfo2 file) {
        // Does nothing until withService supplies the service; the file is then watched for
        // progress display.
        fileRepository.withService(service -> showFileProgress(file, (ProgressDisplayViewService) service));
    }

    /**
     * Notify observer that file was modified
     * @param uri file uri
     */
    public void notifyFileChanged(final Uri uri) {
        // Does nothing when no FileObserverService instance exists. Otherwise the path is marked
        // as created by the app.
        final FileObserverService service = FileObserverService.getInstance();
        if (service != null) {
            service.markCreatedByApp(uri.getPath());
        }
    }

    public Observable getObservable() {
        return observable;
    }

    /**
     * Reached only after the remote-file check in uploadWhenReady. A denial releases the lock and
     * shows its message through the Throttle with 10_000, unlike the direct showMessage used by
     * handlePermissionResult.
     */
    private void handleCheckResult(final Uri uri, final String name, final String path,
                                   final Result password, final boolean isPdf, final Boolean allowed) {
        if (allowed) {
            uploadFile(uri, name, path, password, isPdf);
        } else {
            errorReporter.release(path);
            timer.runThrottled(this::showErrorMessage, 10_000);
        }
    }

    private void handleUploadError(final String path, final Throwable error) {
        errorReporter.release(path);
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void showErrorMessage() {
        showMessage(R.string.unsupported_pdf_type);
    }

    private static void showFileProgress(final FileInfo2 file,
                                            final ProgressDisplayViewService progressViewService) {
        progressViewService.watchFile(file);
    }

    private void handlePermissionResult(final Uri uri, final String name,
                                        final String path, final Result password,
                                        final boolean isPdf, final Boolean allowed) {
        // A true flag continues to uploadWhenReady. False releases the lock and shows
        // edited_must_be_saved.
        if (allowed) {
            uploadWhenReady(uri, name, path, password, isPdf);
        } else {
            errorReporter.release(path);
            showMessage(R.string.edited_must_be_saved);
        }
    }

    private void handlePermissionError(final String path, final Throwable error) {
        errorReporter.release(path);
        // The cause is logged together with a fixed message.
        Log2.errorWithException(getClass().getSimpleName(), new RuntimeException("UploadEditedFileModel: can't load teamfolder permissions", error));
        showMessage(R.string.edited_must_be_saved);
    }

    private void showMessage(final int message) {
        dialogHelper.builder().message(message).context(appContext).show();
    }

    /**
     * Names for which isLocalPath is true first go through loadFileState and prepareFile, and the
     * resulting Boolean decides the outcome through handleCheckResult. Other names upload at once.
     * The return keeps the matched case from also reaching the direct uploadFile call.
     */
    private void uploadWhenReady(final Uri uri, final String name, final String path,
                                 final Result password, final boolean isPdf) {
        if (isLocalPath(name)) {
            loadFileState(name)
                    .flatMap(file -> prepareFile((FileInfo2) file))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            allowed -> handleCheckResult(uri, name, path, password, isPdf, (Boolean) allowed),
                            error -> handleUploadError(path, (Throwable) error)
                    );
            return;
        }
        uploadFile(uri, name, path, password, isPdf);
    }

    /**
     * Yields true without a lookup when isUploadPending is false. Otherwise the loaded item's
     * Single decides, and the subscriber casts its value to Boolean.
     */
    private Single checkUploadNeeded(final String path) {
        return isUploadPending(path)
                ? folderRepository.loadItemByPath(path) : Single.just(true);
    }

    private boolean isUploadPending(final String path) {
        return sessionStore.notStartsWithRootFolder(path);
    }

    private void uploadFile(final Uri uri, final String name, final String path,
                            final Result password, final boolean isPdf) {
        // The PDF check completes before UploadTransformers runs. A password error therefore skips
        // the transform and goes to handleLoadError, which releases the lock.
        checkPassword(uri.getPath(), password, isPdf)
                .andThen(UploadTransformers.create(appContext, eventPublisher, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> startUpload(name, path, result), error -> handleLoadError(path, error));
    }

    /**
     * Files that are not PDFs skip the check entirely.
     */
    private Completable checkPassword(final String path, final Result password, final boolean isPdf) {
        return isPdf ? Completable.fromAction(() -> openDocument(path, password)) : Completable.complete();
    }

    private void openDocument(final String path, final Result password) throws Exception {
        openPdf(path, password);
    }

    /**
     * For an encrypted document an exception is thrown only when a password is present and both
     * security handlers fail. initStdSecurityHandler runs only after initSecurityHandler returns
     * false, and with no password nothing is checked. An unencrypted document is saved back over
     * the same path with REMOVE_UNUSED before the upload.
     */
    private void openPdf(final String path, final Result password) throws Exception {
        final PDFDoc doc = new PDFDoc(path);
        if (doc.isEncrypted()) {
            if (password.isPresent() && !doc.initSecurityHandler() && !doc.initStdSecurityHandler((String) password.get())) {
                throw new Exception("The password for pdf document is incorrect");
            }
        } else {
            doc.save(path, SDFDoc.SaveMode.REMOVE_UNUSED, null);
        }
    }

    private void handleLoadError(final String path, final Throwable error) {
        errorReporter.release(path);
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private boolean isLocalPath(final String path) {
        return threadHelper.matches(path);
    }

    /**
     * The logger is bound to the original path, so its callbacks release the lock key taken in
     * uploadEdited. The progress service queues or defers the job once withService supplies the
     * service.
     */
    private void startUpload(final String name, final String path, final Uri uri) {
        final EventLogger eventLogger = createEventLogger(path);
        final BackgroundJob uploadTask = createUploadTask(uri, name, eventLogger);
        fileRepository.withService(service -> attachProgress(uploadTask, (ProgressDisplayViewService) service));
    }

    private static void attachProgress(final BackgroundJob uploadTask, final ProgressDisplayViewService progressService) {
        progressService.enqueueOrDefer(uploadTask);
    }

    private BackgroundJob createUploadTask(final Uri uri,
                                           final String name,
                                      final EventLogger eventLogger) {
        // Each edited-file upload uses an empty device path and Visibility.DEFAULT.
        return fileFactory.newUploadTask(appContext, uri, name, Result.empty(), eventLogger, Visibility.DEFAULT);
    }

    /**
     * Directories and items with an exported directory key pass at once. Other files are checked
     * off the main thread through checkFileExists.
     */
    private Single prepareFile(final FileInfo2 file) {
        return file.getExportedDirectoryKey() != null || file.isDirectory()
                ? Single.just(true)
                : Single.fromCallable(() -> checkFileExists(file));
    }

    private Boolean checkFileExists(final FileInfo2 file) {
        return uploadPolicy.fileKey(file) != null;
    }

    private Single loadFileState(final String path) {
        return storageRouter.getPreview(path)
                .flatMap(result -> resolveFile(path, (Result) result));
    }

    /**
     * Uses the preview when one is present. Otherwise it refreshes the item and takes the
     * FileInfo2 from the returned RemoteDir.
     */
    private SingleSource resolveFile(final String path, final Result previewResult) {
        return previewResult.isPresent()
                ? Single.just(previewResult.get())
                : storageRouter.refreshItem(path).map(dir -> ((RemoteDir) dir).getInfo());
    }

    /**
     * Whichever of logEntry or logError the job calls releases the lock. logStart leaves the lock
     * held.
     */
    private EventLogger createEventLogger(final String originalPath) {
        return new EventLogger() {

            @Override
            public void logEntry(final Attributes attributes, final String name, final FileInfo2 file) {
                errorReporter.release(originalPath);
                editorStore.accept(file);
                disposables.onNext(new ResultState.Success(file));
            }

            @Override
            public void logStart(final Attributes attributes) {
                // left blank intentionally
            }

            @Override
            public void logError(final Attributes attributes, final Throwable error) {
                errorReporter.release(originalPath);
                disposables.onNext(new ResultState.Failure(error));
            }
        };
    }
}
