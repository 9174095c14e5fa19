/*
 * Uploads a locally edited file back to its remote location. The first start() runs SyncStarter on
 * a new thread, which fetches remote metadata and, on success, calls scheduleTransfer. On the main
 * thread, scheduleTransfer builds an overwrite or save-as-new transfer, registers a completion
 * listener with the progress service and starts the transfer. Transfer progress is re-sent as this
 * job's own notifications, and entry, done and error events go to the optional EventLogger. Later
 * start() calls restart the same transfer, and dispose cancels both the metadata subscription and
 * the transfer.
 */
package app.download;

import com.belnonex.evmelix.R;
import app.access.Attributes;
import app.access.BackgroundJob;
import app.access.DownloadStatusUtils;
import app.access.Visibility;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.ErrorNotifier;
import app.di2.AppComponent;
import app.download5.FileOperationFactory;
import app.files.share.ShareFileUtilsKt;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.listeners2.ErrorCallback;
import app.logging.EventLogger;
import app.logging.ProgressListener;
import app.model.FileInfo2;
import app.network.state.DownloadState;
import app.network.state.StateHolder;
import app.permission.PermissionResult;
import app.remote.api.RemoteFileService;
import app.remote.api.ServiceLocator;
import app.service2.ServiceRequester;
import app.storage3.RemoteStorage;
import app.util.FileMatcher;
import app.util3.PathUtils;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import java.io.File;
import session.Result;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import ui.base.SyncableDocumentBase;

public class EditedFileSync extends SyncableDocumentBase implements TransferJobHandle {

    ApiClientWrapper repository;

    ServiceRequester jobManager;

    RemoteStorage client;

    ServiceLocator remote;

    FileOperationFactory transferFactory;

    FileUploadTask.FileUploadTaskFactory pathMapper;

    ErrorNotifier notifier;

    RemoteFileService localStore;

    /**
     * Optional; each dispatch method checks it for null.
     */
    private EventLogger listener;

    private final Context context;

    /**
     * Changed through setFile. Hash and sameness come from it, so a new file gives a different job
     * identity.
     */
    private File file;

    /**
     * Null until scheduleTransfer runs; start and setState choose their path by it.
     */
    private BackgroundJob transfer;

    /**
     * One instance is reused: each start() without a transfer runs it on a new thread.
     */
    private final Runnable syncStarter = new SyncStarter(this);

    public EditedFileSync(Context context, File file) {
        AppComponent.from(context).injectUploadTask(this);
        this.context = context;
        this.file = file;
    }

    // Accessors used by SyncStarter.
    static Context contextOf(EditedFileSync task) {
        return task.context;
    }

    static void setSubscriptionOf(EditedFileSync task, Disposable subscription) {
        task.subscription = subscription;
    }

    static boolean resultConflicts(EditedFileSync task, Result result) {
        return task.isConflicting(result);
    }

    static void startTransfer(EditedFileSync task, File file, String path, boolean saveAsNew) {
        task.scheduleTransfer(file, path, saveAsNew);
    }

    private String buildFilePath() {
        // The file's remote path: the title plus a separator plus the local file name. matches()
        // compares against it.
        return PathUtils.withTrailingSeparator(getTitle()) + file.getName();
    }

    private boolean isConflicting(Result result) {
        // An error counts as a conflict when PermissionResult matches it.
        return new PermissionResult().isMatch(result.getError());
    }

    private void dispatchDone(Attributes attributes) {
        if (listener != null) {
            // Completion is reported through the logger's logStart callback.
            listener.logStart(attributes);
        }
    }

    private void dispatchError(Attributes attributes, Throwable t) {
        if (listener != null) {
            listener.logError(attributes, t);
        }
    }

    private void dispatchCreated(Attributes attributes, String path, FileInfo2 info) {
        if (listener != null) {
            listener.logEntry(attributes, path, info);
        }
    }

    private void forwardEvent(DownloadState state) {
        // Only transfers that are StateHolders receive the state; for any other transfer the call
        // does nothing.
        if (transfer instanceof StateHolder) {
            ((StateHolder)transfer).setState(state);
        }
    }

    private void scheduleTransfer(final File file, final String path, final boolean saveAsNew) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted task because cancellation can happen between posting
                // and running.
                if (cancelled) {
                    return;
                }
                String dir = stripLastSegment(path);
                Uri uri = ShareFileUtilsKt.fileToShareUri(file, context);
                // saveAsNew picks a save task; SyncStarter always passes false, so from there an
                // overwrite task is built.
                if (saveAsNew) {
                    transfer = transferFactory.newSaveTask(context, file.getName(), dir, app.result.Result.empty(), uri, internalListener, Visibility.DEFAULT);
                } else {
                    transfer = transferFactory.newOverwriteTask(context, file.getName(), uri, dir, app.result.Result.empty(), internalListener, Visibility.DEFAULT);
                }
                // The completion listener is registered with the progress service, until the
                // transfer succeeds or the sync is cancelled, so its onDone reports back through
                // dispatchDone.
                jobManager.withService(new ValueConsumer() {
                    @Override
                    public void accept(Object o) {
                        attach((ProgressDisplayViewService) o);
                    }
                    public void attach(ProgressDisplayViewService service) {
                        service.addErrorListener(completionListener);
                    }
                });
                // The listener is set before start so the transfer's first events reach
                // progressListener.
                transfer.setListener(progressListener);
                transfer.start();
            }
        });
    }

    private String stripLastSegment(String path) {
        // Example: "/docs/a.txt" becomes "/docs". A path with no "/" makes lastIndexOf return -1,
        // and substring then throws StringIndexOutOfBoundsException.
        return path.substring(0, path.lastIndexOf("/"));
    }

    private final EventLogger internalListener
            = new EventLogger() {
        @Override
        public void logEntry(Attributes attributes, String path, FileInfo2 entry) {
            // The entry is first updated in localStore under its own path, then forwarded.
            localStore.renameItem(entry.getPath(), entry);
            dispatchCreated(attributes, path, entry);
        }

        @Override
        public void logStart(Attributes attributes) {
            dispatchDone(attributes);
        }

        @Override
        public void logError(Attributes attributes, Throwable e) {
            // On error the user sees a message and the logger gets the error as well.
            notifier.showResource(R.string.file_editing_support_error_synchronizing_file);
            dispatchError(attributes, e);
        }
    };

    @Override
    public void start() {
        // After the first run, start() restarts the existing transfer instead of fetching metadata
        // again.
        if (transfer != null) {
            transfer.start();
        } else {
            new Thread(syncStarter, "Download notification thread").start();
        }
    }

    public File getFile() {
        return file;
    }

    @Override
    public String getTitle() {
        // The title is the remote folder: the file's upload path without its last segment.
        FileUploadTask pipe = pathMapper.create(file);
        return stripLastSegment(pipe.resolveUploadPath());
    }

    @Override
    public void attachListener(Releasable owner, ValueConsumer observer) {
        // Forwarded only when the transfer is a TransferJobHandle; otherwise the call does
        // nothing.
        if (transfer instanceof TransferJobHandle) {
            ((TransferJobHandle)transfer).attachListener(owner, observer);
        }
    }

    @Override
    public void setState(DownloadState state) {
        // With no transfer yet, a state change disposes the pending metadata fetch, so no transfer
        // is ever scheduled from it.
        super.setState(state);
        if (transfer != null) {
            forwardEvent(state);
        }
        else if (!subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public app.result.Result getOptionalValue() {
        return app.result.Result.empty();
    }

    @Override
    public boolean matches(FileInfo2 target) {
        // True when the target's lock key equals this file's remote path from buildFilePath.
        return buildFilePath().equals(FileMatcher.lockKeyOf(target));
    }

    public void setEventLogger(EventLogger listener) {
        this.listener = listener;
    }

    /**
     * This starts as a placeholder subscription from Disposable.disposed() and is replaced by SyncStarter.
     */
    private Disposable subscription = Disposable.disposed();

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public String getPath() {
        // Resolved for the parent directory rather than for the file itself.
        FileUploadTask pipe = pathMapper.create(this.file.getParentFile());
        return pipe.resolveUploadPath();
    }

    @Override
    protected int computeHashCode() {
        // Based on the file alone, which matches isSameJob.
        return file.hashCode();
    }

    @Override
    protected void dispose() {
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }

        if (transfer != null) {
            // The transfer is cancelled and the completion listener is removed from the progress
            // service.
            transfer.cancel();
            jobManager.withService(service -> ((ProgressDisplayViewService) service).removeErrorListener(completionListener));
        }
    }

    @Override
    protected Completable createCancelAction() {
        // dispose runs only when the Completable is subscribed.
        return Completable.fromAction(this::dispose);
    }

    @Override
    public DownloadStatusUtils getType() {
        return DownloadStatusUtils.SYNCHRONIZE_EDITED_FILE;
    }

    private final ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(BackgroundJob job, long uploaded, long size) {
            notifyProgress(uploaded, size);
        }

        @Override
        public void onStart(BackgroundJob job) {
            // The service completion listener is dropped as soon as the transfer reports its
            // start, before notifyStart is called.
            jobManager.withService(service -> ((ProgressDisplayViewService) service).removeErrorListener(completionListener));
            notifyStart();
        }

        @Override
        public void onError(BackgroundJob job, Throwable e) {
            notifyError(e);
        }

        @Override
        public void onComplete(BackgroundJob job) {
            notifyComplete();
        }
    };

    private final ErrorCallback completionListener = new ErrorCallback() {
        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onDone() {
            dispatchDone(EditedFileSync.this);
        }
    };

    @Override
    protected boolean isSameJob(Object another) {
        // Two syncs are the same job when their files are equal.
        return another instanceof EditedFileSync && ((EditedFileSync)another).file.equals(file);
    }
}
