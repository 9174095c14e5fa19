/*
 * Downloads a file into a plain File. start records the destination, creates missing parent
 * folders, builds a transfer whose target opens a buffered FileOutputStream in append or overwrite
 * mode, and, when appending, sets the start position from the file's current length. The transfer
 * then runs on the IO scheduler and reports its Boolean result or its error on the main thread.
 * cancel deletes whatever file the latest start recorded.
 */
package app.files;

import app.callbacks2.StoppableOutput;
import app.crypto.LongPair;
import app.download.ranged.PositionTracker;
import app.download2.TransferFactory;
import app.lifecycle2.ValueConsumer;
import app.log.Log2;
import app.model.FileInfo2;
import typeresolver.DefaultNameToTypeResolver;
import typeresolver.NameToTypeResolver;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import session.Result;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util3.PathUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileWriteTask extends BaseDownloadTask {
    private final ApiClientWrapper resolver;
    /**
     * Set on each start and never cleared, so cancel deletes the latest destination even after a
     * finished download.
     */
    private File currentFile = null;
    /**
     * Used only to turn the file's length into a resume position; it is unrelated to the append
     * argument of start.
     */
    private final NameToTypeResolver append = new DefaultNameToTypeResolver();

    public FileWriteTask(ApiClientWrapper resolver, TransferFactory storage) {
        super(storage);
        this.resolver = resolver;
    }

    private void openOutput(final FileInfo2 fileInfo, final File destFile, final boolean append) {
        activeTask = storage.create(fileInfo, new StoppableOutput.OutputTarget() {
            @Override
            public OutputStream openOutput() throws FileNotFoundException {
                try {
                    // With append true, existing bytes are kept and writing continues at the end;
                    // with false, the file is truncated.
                    return new BufferedOutputStream(new FileOutputStream(destFile, append));
                } catch (FileNotFoundException e) {
                    Log2.errorWithException(this.getClass().getSimpleName(), e);
                    throw e;
                }
            }

            @Override
            public void onProgress(long progress, long total) {
                // Progress is forwarded only while status is NONE, as set by start, so a cancel or
                // pause that changes the status stops updates.
                if (progressListener != null && status == LoaderStatus.NONE) {
                    progressListener.onResult(new LongPair(progress, total));
                }
            }
        }, resolver);
    }

    private void deleteCurrentFile() {
        // Null before the first start, when there is nothing to delete.
        if (currentFile != null) {
            PathUtils.deleteFile(currentFile);
        }
    }

    private static void handleResult(ValueConsumer<Throwable> onError,
                                     ValueConsumer<Boolean> onSuccess, Result result) {
        if (result.getError() != null) {
            onError.accept(result.getError());
        } else {
            onSuccess.accept((Boolean) result.getValue());
        }
    }

    private static void handleError(ValueConsumer<Throwable> onError, Throwable throwable) {
        onError.accept(throwable);
    }

    @Override
    public void cancel() {
        super.cancel();
        deleteCurrentFile();
    }

    @Override
    public void start(final FileInfo2 fileInfo, final File destFile, final boolean append,
                      final ValueConsumer onSuccess, final ValueConsumer onError) {
        status = LoaderStatus.NONE;
        currentFile = destFile;
        // The result of mkdirs is ignored; if the folders cannot be made, opening the stream later
        // throws FileNotFoundException.
        destFile.getParentFile().mkdirs();
        openOutput(fileInfo, destFile, append);

        Throwable error = null;
        if (append) {
            // Only a position-tracking transfer can resume. Any other kind ends with an error and
            // never runs.
            if (activeTask instanceof PositionTracker) {
                ((PositionTracker) activeTask).setPosition(this.append.resolveType(fileInfo.getName()).convert(destFile.length()));
            } else {
                error = new Throwable("Can't append data to the file.");
            }
        }

        // On error the transfer is not subscribed, so onSuccess is never called.
        if (error != null) {
            onError.accept(error);
        } else {
            // Work runs on the IO scheduler; the result or error is delivered on the Android main
            // thread.
            activeTask.produce().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe((result) -> handleResult(onError, onSuccess, result),
                            (throwable) -> handleError(onError, throwable));
        }
    }
}
