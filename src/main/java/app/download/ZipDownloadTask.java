/*
 * A background job that zips a list of FileInfo2 items into one output file. start builds a
 * request through RequestFactory, runs it on the io scheduler and delivers results on the main
 * thread. downloadCallback supplies the output stream and posts progress to the main thread.
 * uploadCallback calls notifyStart on success; on error it passes the output file to selectByFile
 * and reports the error. Disposing cancels the subscription and also calls selectByFile. Two jobs
 * are equal when their output file and name match.
 */
package app.download;

import app.access.BackgroundJob;
import app.access.DownloadStatusUtils;
import app.callbacks2.ResultListener;
import app.callbacks2.StoppableOutput.OutputTarget;
import app.common.FilePathHelper;
import app.common.OutputFileFactory;
import app.lifecycle2.Releasable;
import app.log.Log2;
import app.model.FileInfo2;
import app.request.RequestFactory;
import com.annimon.stream.Stream;
import app.result.Result;
import filesource.FileResolver;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ZipDownloadTask extends BackgroundJob implements ItemListProvider {

    private final List items;
    private final Result options;
    private final String name;
    private final File outputFile;
    private final FileResolver storage;
    private final RequestFactory zipper;
    /**
     * Starts as an empty Disposable, so dispose can check and dispose it even if start never ran.
     */
    private Disposable downloadTask = Disposable.empty();
    private final OutputTarget downloadCallback = new OutputTarget() {
        @Override
        public OutputStream openOutput() {
            try {
                // The stream is opened through the FileResolver's resolver. On
                // FileNotFoundException the error is logged and null is returned to the zipper.
                final OutputStream fos = getStorageOf(ZipDownloadTask.this).getResolver().openOutputStream(getOutputFileOf(ZipDownloadTask.this));
                return fos;
            } catch (FileNotFoundException e) {
                Log2.errorWithException(getClass().getSimpleName(), e);
            }
            return null;
        }

        private void reportProgress(final long stranferedSize) {
            ZipDownloadTask.this.notifyProgress(stranferedSize, 0L);
        }

        @Override
        public void onProgress(final long transferedSize, long total) {
            // Re-posted to the main thread through runAsync before notifyProgress runs.
            runOn(ZipDownloadTask.this, () -> reportProgress(transferedSize));
        }
    };
    private final ResultListener uploadCallback = new ResultListener() {
        @Override
        public void onResult(final session.Result response) {
            if (response.getError() == null) {
                ZipDownloadTask.this.notifyStart();
            } else {
                // The output file goes to selectByFile before the error is reported, the same call
                // that dispose makes.
                getStorageOf(ZipDownloadTask.this).selectByFile(getOutputFileOf(ZipDownloadTask.this));
                ZipDownloadTask.this.notifyError(response.getError());
            }
        }
    };

    public ZipDownloadTask(final List items, final Result options, final String name, final OutputFileFactory outputPathFactory, final FileResolver storage, final RequestFactory zipper) {
        this.items = items;
        this.options = options;
        // The stored name is built from the item list by FilePathHelper; the name argument is only
        // passed to the output-path factory alongside it.
        this.name = FilePathHelper.buildName(items);
        this.outputFile = outputPathFactory.create(name, this.name);
        this.storage = storage;
        this.zipper = zipper;
    }

    /**
     * These static accessors and runOn let the anonymous callbacks above reach private state
     * through plain static calls.
     */
    static File getOutputFileOf(final ZipDownloadTask task) {
        return task.outputFile;
    }

    static FileResolver getStorageOf(final ZipDownloadTask task) {
        return task.storage;
    }

    static void runOn(final ZipDownloadTask task, final Releasable task2) {
        task.runAsync(task2);
    }

    // Runs the callback on the main thread
    private void runAsync(final Releasable task) {
        // An error thrown by the callback goes to logError; completion needs no action, so noop
        // handles it.
        Completable.fromAction(() -> runTask(task)).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ZipDownloadTask::noop, error -> this.logError(error));
    }

    private static void runTask(final Releasable task) {
        task.release();
    }

    private static void noop() {
        return;
    }

    private void logError(Throwable e) {
        Log2.errorWithException(this.getClass().getSimpleName(), e);
    }

    private static void failWith(final ZipDownloadTask task, final Throwable error) {
        task.notifyError(error);
    }

    @Override
    public void start() {
        final io.reactivex.rxjava3.core.Observable disposable = zipper.createRequest(name, items, options, downloadCallback)
                .produce().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final ResultListener listener = uploadCallback;
        this.downloadTask = disposable.subscribe(result -> listener.onResult((session.Result) result), error -> failWith(this, (Throwable) error));
    }

    public File getOutputFile() {
        return outputFile;
    }

    @Override
    public List getItems() {
        // Returns the items' paths rather than the FileInfo2 objects.
        return Stream.of(this.items).map(item -> ((FileInfo2) item).getPath()).toList();
    }

    @Override
    protected int computeHashCode() {
        // Hashes the same two fields that isSameJob compares, so equal jobs get equal hash codes.
        return Objects.hash(this.outputFile, this.name);
    }

    @Override
    protected void dispose() {
        if (!this.downloadTask.isDisposed()) {
            this.downloadTask.dispose();
        }

        this.storage.selectByFile(this.outputFile);
    }

    @Override
    protected Completable createCancelAction() {
        // dispose runs only when the returned Completable is subscribed.
        return Completable.fromAction(this::dispose);
    }

    @Override
    public DownloadStatusUtils getType() {
        return DownloadStatusUtils.ZIP_DOWNLOAD;
    }

    @Override
    protected boolean isSameJob(final Object o) {
        if (o instanceof ZipDownloadTask) {
            final ZipDownloadTask t = (ZipDownloadTask) o;
            return t.outputFile.equals(this.outputFile) && t.name.equals(this.name);
        } else {
            return false;
        }
    }
}
