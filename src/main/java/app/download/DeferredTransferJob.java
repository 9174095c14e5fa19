/*
 * Defers a camera upload until the target folder has been checked remotely, and only then creates
 * the real CameraUploadJob. start() asks a FileUploader for the folder. If a child already carries
 * this source's content key, only onStart is reported; otherwise a free name and conflict mode are
 * picked and a delegate is built through transferFactory. Before the delegate exists, accessors
 * answer from this job's own fields; afterwards they forward to it. Delegate events are re-sent as
 * this job's own, errors pass through a handler chain, and paused stops a late-created delegate
 * from starting.
 */
package app.download;

import app.access.BackgroundJob;
import app.access.DownloadStatusUtils;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.cache.keys.CacheKeys;
import app.clipboard.delete.DeleteClipboardFilesCommand;
import app.clipboard.delete.PresenterContract;
import app.di2.AppComponent;
import app.documentfile.DocumentFileContract;
import app.download5.FileOperationFactory;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.logging.EventLogger;
import app.logging.ProgressListener;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.network.state.DownloadState;
import app.network.state.StateTrigger;
import app.result.mapping.ResultMapper;
import app.tasks.NoOpTaskListener;
import app.upload.jobs.CameraUploadBackgroundJobInfo;
import app.upload3.FileUploader;
import app.util3.PathUtils;
import app.result.Result;
import com.belnonex.evmelix.background.jobs.FileIsPendingException;
import com.annimon.stream.Stream;
import errors.BadRequestErrorHandler;
import errors.ChainedErrorHandler;
import errors.InsufficientStorageErrorHandler;
import errors.ServerErrorHandler;
import errors.SessionErrorHandler;
import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.util.Collections;
import java.util.Objects;
import upload2.ConflictMode;
import io.reactivex.rxjava3.core.Completable;
import ui.base.SyncableDocumentBase;

public class DeferredTransferJob extends SyncableDocumentBase implements TransferJobHandle {

    ApiClientWrapper repository;

    ServerErrorHandler entryStore;

    FileOperationFactory transferFactory;

    FileUploader.FileUploaderFactory connector;

    private ProgressListener listener;

    InsufficientStorageErrorHandler observer;

    BadRequestErrorHandler resultSink;

    PresenterContract jobScheduler;

    SessionErrorHandler errorHandler;

    ResultMapper resolver;
    /**
     * Computed once in the constructor from the request info and shared by every delegate this job
     * creates.
     */
    private final EventLogger resolverListener;

    private final CameraUploadBackgroundJobInfo request;

    private final DocumentFileContract source;

    private final Context context;

    /**
     * Null until onFolder or onFile creates it. Most accessors below branch on it.
     */
    private CameraUploadJob delegate;

    private final Uri uri;

    /**
     * Starts as AUTONAME and becomes OVERWRITE only when the renamed file name still clashes in
     * onFolder.
     */
    private ConflictMode policy;

    /**
     * Set by setState and cleared by start, so startDelegate creates a delegate without starting
     * it while paused.
     */
    private boolean paused;

    /**
     * Begins as the request's upload dir and is replaced by the remote path that onFolder or
     * onFile reports.
     */
    private String directory;

    private String fileName;

    public DeferredTransferJob(Context context, CameraUploadBackgroundJobInfo info, DocumentFileContract source) {
        // Injection must come first, because resolver is used a few lines below.
        AppComponent.from(context).injectUploadManager(this);
        this.context = context;
        request = info;
        this.source = source;
        uri = source.getUri();
        directory = info.getUploadDirPath();
        fileName = source.getDocumentId();
        resolverListener = resolver.map(info);
        policy = ConflictMode.AUTONAME;
    }

    private CameraUploadJob createDelegate(ConflictMode policy) {
        // newDownloadTask must return a CameraUploadJob here, or the cast throws
        // ClassCastException.
        return (CameraUploadJob) transferFactory.newDownloadTask(context, source, directory, Result.empty(), fileName, resolverListener, policy, request.getEndTime());
    }

    private ProgressListener wrapListener(ProgressListener listener) {
        return new ProgressListener() {
            @Override
            public void onProgress(BackgroundJob operation, long transferred, long total) {
                // Events name this deferred job instead of the delegate, so observers only ever
                // see one job.
                listener.onProgress(DeferredTransferJob.this, transferred, total);
            }

            @Override
            public void onStart(BackgroundJob operation) {
                listener.onStart(DeferredTransferJob.this);
            }

            @Override
            public void onError(BackgroundJob operation, Throwable error) {
                // The chain runs errorHandler, entryStore, observer, resultSink and then the
                // wrapper. It is relinked on every call because the handlers are shared injected
                // objects.
                ChainedErrorHandler wrapper = new ChainedErrorHandler(listener, operation);
                errorHandler.setNext(entryStore);
                entryStore.setNext(observer);
                observer.setNext(resultSink);
                resultSink.setNext(wrapper);
                errorHandler.handleError(error);
            }

            @Override
            public void onComplete(BackgroundJob operation) {
                listener.onComplete(DeferredTransferJob.this);
            }
        };
    }

    /**
     * True when a child file's content key matches this source's id, modification time and
     * size. That means the upload is already under way elsewhere.
     */
    private boolean hasUnsyncedEntry(RemoteDir directory) {
        return Stream.of(directory.getChildren())
                .filter(f -> isIncomplete((FileInfo2) f))
                .anyMatch(f -> matchesRemotePath((FileInfo2) f));
    }

    private boolean hasUnfinishedEntry(final RemoteDir names) {
        return Stream.of(names.getChildren())
                .filter(f -> isUnfinished((FileInfo2) f))
                .anyMatch(f -> matchesFileName((FileInfo2) f));
    }

    /**
     * True for every entry that is not a directory; nothing else about the entry is checked.
     */
    private static boolean isIncomplete(FileInfo2 f) {
        return !f.isDirectory();
    }

    private boolean matchesRemotePath(FileInfo2 f) {
        // A null document id never matches. The expected key is built from the id, last-modified
        // time and size, with the flag false.
        return source.getDocumentId() != null
                && f.contentHash()
                .equals(CacheKeys.buildKey(false,
                        source.getDocumentId(), source.getLastModified(), source.getSize()));
    }

    private static boolean isUnfinished(FileInfo2 f) {
        return !f.isDirectory();
    }

    private boolean matchesFileName(FileInfo2 f) {
        // Exact, case-sensitive comparison with the current fileName, which may already have been
        // renamed.
        return f.getName().equals(fileName);
    }

    @Override
    public void setListener(ProgressListener listener) {
        // A null listener is passed on unwrapped, so it clears the listener on the delegate and on
        // the superclass too.
        if (listener != null) {
            listener = wrapListener(listener);
        }
        if (delegate != null) {
            delegate.setListener(listener);
        }
        super.setListener(listener);
        this.listener = listener;
    }

    @Override
    public void start() {
        paused = false;
        if (source.isSupported()) {
            if (listener != null) {
                listener.onError(DeferredTransferJob.this, new FileIsPendingException(source.getUri()));
            }
        }
        else {
            // Once a delegate exists, a restart resumes it instead of querying the folder again.
            if (delegate != null) {
                delegate.start();
            } else {
                connector.create(directory, repository)
                        .upload(new FileUploader.UploadCallback() {
                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onError(DeferredTransferJob.this, e);
                                }
                            }

                            @Override
                            public void onFolder(RemoteDir names) {
                                // If cancelled before the folder arrives, nothing is created.
                                if (!cancelled) {
                                    if (hasUnsyncedEntry(names)) {
                                        if (listener != null) {
                                            listener.onStart(DeferredTransferJob.this);
                                        }
                                        return;
                                    }
                                    // The folder's resolved path is taken before the name checks,
                                    // so the delegate uploads into it.
                                    directory = names.getInfo().getPath();
                                    // Example: if a file named fileName already exists, the name
                                    // is changed once to PathUtils.nextAvailableName. If that new
                                    // name also exists, the policy becomes OVERWRITE instead of
                                    // renaming again.
                                    if (hasUnfinishedEntry(names)) {
                                        fileName = PathUtils.nextAvailableName(fileName);
                                        if (hasUnfinishedEntry(names)) {
                                            policy = ConflictMode.OVERWRITE;
                                        }
                                    }
                                    startDelegate(policy);
                                }
                            }

                            @Override
                            public void onFile(FileInfo2 entry) {
                                if (cancelled) {
                                    // A file reported after cancellation is removed with a silent
                                    // delete command using a no-op listener, instead of being
                                    // uploaded into.
                                    DeleteClipboardFilesCommand command = (DeleteClipboardFilesCommand)jobScheduler.create(Collections.singletonList(entry), NoOpTaskListener.INSTANCE);
                                    command.setSilent(true);
                                    command.start();
                                }
                                else {
                                    // Otherwise the reported entry's path becomes the upload
                                    // directory, using the current policy.
                                    directory = entry.getPath();
                                    startDelegate(policy);
                                }
                            }
                        });
            }
        }
    }

    private void startDelegate(ConflictMode type) {
        // Each call replaces the delegate. The listener is attached before start so the delegate's
        // first events are not lost.
        delegate = createDelegate(type);
        delegate.setListener(listener);
        // While paused the delegate is only built; the next start() then calls delegate.start().
        if (!paused) {
            delegate.start();
        }
    }

    public String getFileName() {
        return delegate != null ? delegate.getLocalName() : fileName;
    }

    public long getSize() {
        return delegate != null ? delegate.getBytesUploaded() : source.getLastModified();
    }

    @Override
    public String getTitle() {
        return delegate != null ? delegate.getTitle() : directory + File.separator + fileName;
    }

    @Override
    public void attachListener(Releasable owner, ValueConsumer observer) {
        if (delegate != null) {
            // The owner is released by the delegate's delete callback once the delete finishes.
            delegate.delete(owner::release, observer);
        } else {
            // Without a delegate there is no remote file to delete, so the owner is released at once.
            owner.release();
        }
    }

    @Override
    public void setState(DownloadState state) {
        // paused is set in both branches. With a delegate, the state is not passed to the
        // superclass; the delegate is paused instead.
        paused = true;
        if (delegate != null) {
            delegate.pause();
        } else {
            super.setState(state);
        }
    }

    @Override
    public Result getOptionalValue() {
        return Result.empty();
    }

    @Override
    public boolean matches(FileInfo2 target) {
        // With no delegate, no remote file belongs to this job yet, so nothing matches.
        return delegate != null ? delegate.matches(target) : false;
    }

    @Override
    public StateTrigger getSnapshot() {
        return StateTrigger.ON_INTERNET_BECOME_AVAILABLE;
    }

    @Override
    public String getPath() {
        return directory;
    }

    @Override
    protected int computeHashCode() {
        // Before the delegate exists the hash comes from directory and uri; afterwards it is the
        // delegate's hash.
        return delegate != null ? delegate.computeHashCode() : Objects.hash(directory, uri);
    }

    @Override
    protected void dispose() {
        if (delegate != null) {
            delegate.dispose();
        }
    }

    @Override
    protected Completable createCancelAction() {
        // With no delegate there is nothing running to cancel, so the action completes at once.
        return delegate != null ? delegate.createCancelAction() : Completable.complete();
    }

    @Override
    public DownloadStatusUtils getType() {
        return delegate != null ? delegate.getType() : DownloadStatusUtils.CAMERA_UPLOAD;
    }

    @Override
    protected boolean isSameJob(Object another) {
        // When this job has a delegate, jobs are compared by their delegates; otherwise by source
        // equality. Any other type never counts as the same job.
        return another instanceof DeferredTransferJob ? delegate != null ? delegate.isSameJob(((DeferredTransferJob)another).delegate) : ((DeferredTransferJob)another).source.equals(source) : false;
    }
}
