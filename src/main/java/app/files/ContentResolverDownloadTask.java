/*
 * Downloads a file into a document tree through a ContentResolver. start makes sure an output
 * document exists, builds a transfer whose target opens that document's stream, sets the resume
 * position when appending, and runs the transfer on the IO scheduler with results on the main
 * thread. The outputFile field outlives each start, so a restart reuses the same document while it
 * still exists. cancel also deletes that document.
 */
package app.files;

import app.callbacks2.StoppableOutput;
import app.common.FilePathHelper;
import app.crypto.LongPair;
import app.destination.DestinationResolver;
import app.download.ranged.PositionTracker;
import app.download2.TransferFactory;
import app.lifecycle2.ValueConsumer;
import app.log.Log2;
import app.model.FileInfo2;
import typeresolver.DefaultNameToTypeResolver;
import typeresolver.NameToTypeResolver;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import androidx.documentfile.provider.DocumentFile;
import session.Result;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.content.ContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

public class ContentResolverDownloadTask extends BaseDownloadTask {
    private final ContentResolver resolver;
    private final DocumentFile fileUploader;
    private final ApiClientWrapper cache;
    private final DestinationResolver<DocumentFile> encryption;
    /**
     * Chooses where a new document is created, not whether data is appended; the append argument
     * of start decides that.
     */
    private final boolean append;
    /**
     * Passed as the mode argument of openOutputStream, so the stream opens for writing in append
     * mode.
     */
    private final String mimeType = "wa";
    private final NameToTypeResolver outputStreamFactory = new DefaultNameToTypeResolver();
    /**
     * Null until the first start; kept after cancel deletes the document, which makes the next
     * start create a fresh one.
     */
    private DocumentFile outputFile;

    public ContentResolverDownloadTask(ContentResolver resolver,
                                       DocumentFile fileUploader,
                                       ApiClientWrapper cache,
                                       TransferFactory storage,
                                       DestinationResolver<DocumentFile> encryption,
                                       boolean append) {
        super(storage);
        this.resolver = resolver;
        this.fileUploader = fileUploader;
        this.cache = cache;
        this.encryption = encryption;
        this.append = append;
    }

    /**
     * The target's openOutput passes the error on when the document cannot be opened.
     */
    private void startUpload(final FileInfo2 fileInfo) {
        // Replaces any earlier transfer; the anonymous target reads outputFile when the stream is
        // opened, not when the transfer is built.
        activeTask = storage.create(fileInfo, new StoppableOutput.OutputTarget() {
            @Override
            public OutputStream openOutput() throws FileNotFoundException {
                try {
                    return resolver.openOutputStream(outputFile.getUri(), mimeType);
                } catch (FileNotFoundException e) {
                    Log2.errorWithException(this.getClass().getSimpleName(), e);
                    throw e;
                }
            }

            @Override
            public void onProgress(long progress, long total) {
                // Progress is forwarded only while status is NONE, the value start sets, so
                // updates stop once the loader leaves that state.
                if (progressListener != null && status == LoaderStatus.NONE) {
                    progressListener.onResult(new LongPair(progress, total));
                }
            }
        }, cache);
    }

    private void cancelUpload() {
        // Checks exists first because the document may never have been created or may already be
        // gone.
        if (outputFile != null && outputFile.exists())
            outputFile.delete();
    }

    private static void handleResult(ValueConsumer<Throwable> onError,
                                     ValueConsumer<Boolean> onSuccess, Result result) {
        // An error in the result wins over its value; the value is cast to Boolean and is expected
        // to be one.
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
        cancelUpload();
    }

    @Override
    public void start(final FileInfo2 fileInfo,
                      final File destFile,
                      final boolean append,
                      final ValueConsumer onSuccess,
                      final ValueConsumer onError) {
        // Resets the state so progress updates flow again after an earlier cancel or pause.
        status = LoaderStatus.NONE;
        // A document that still exists is reused, which lets an append resume into it.
        if (outputFile == null || !outputFile.exists()) {
            String srcMimeType = FilePathHelper.getMimeType(fileInfo.getDisplayName());
            // With the constructor flag set, the document goes into the folder the
            // DestinationResolver picks for this file; otherwise straight into the picked folder.
            if (this.append) {
                DocumentFile file = encryption.resolve(fileUploader, fileInfo);
                outputFile = file.createFile(srcMimeType, fileInfo.getDisplayName());
            } else {
                outputFile = fileUploader.createFile(srcMimeType, fileInfo.getDisplayName());
            }
        }
        // The transfer is built even if creating the document failed; the checks below then stop
        // it from running.
        startUpload(fileInfo);

        Throwable error = null;
        if (append) {
            // Resuming needs a transfer that tracks position and an existing document; the
            // document's current length, converted by the type resolved from the file name,
            // becomes the start position.
            if (activeTask instanceof PositionTracker && outputFile != null) {
                ((PositionTracker) activeTask).
                        setPosition(outputStreamFactory.
                                resolveType(fileInfo.getName()).convert(outputFile.length()));
            } else {
                error = new Throwable("Can't append data to the file.");
            }
        } else if (outputFile == null) {
            error = new Throwable("Can't create the file.");
        }

        // On any error the transfer is never subscribed, so onError is the only callback.
        if (error != null) {
            onError.accept(error);
        } else {
            // Work runs on the IO scheduler, and both callbacks run on the Android main thread.
            activeTask.produce().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe((result) -> handleResult(onError, onSuccess, result),
                            (throwable) -> handleError(onError, throwable));
        }
    }
}
