/*
 * Uploads one file to remote storage in chunks of up to 5 MiB, with pause, cancel and resume from
 * a saved offset. execute gates each attempt through the uploadState flag, and the attempt runs
 * synchronously in upload. upload opens the source stream, opens a remote session through
 * CacheFactory if needed, and skips bytes already sent. It then hands the stream to ChunkUploader,
 * which posts chunks through DownloadFactory and advances the shared offset. Progress, errors and
 * the created and finished file go to the UploadListener.
 */
package upload2;

import com.belnonex.evmelix.core.background.AbstractPausingUploader;
import app.callbacks2.SingleProvider;
import com.belnonex.evmelix.core.utils.StreamUtils;
import app.descriptor.DownloadFactory;
import app.dirs.CacheFactory;
import app.enums.ConflictPolicy;
import app.log.Log2;
import app.model.FileInfo2;
import progress2.ProgressParams;
import session.Result;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.domain.exception.UploadFileException;

import java.io.IOException;
import java.io.InputStream;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public class UploadTask extends AbstractPausingUploader {
    /**
     * FALSE while no attempt runs. markDone sets it to TRUE as an attempt starts, and only
     * failures set it back to FALSE, so after a success further execute calls wait.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject uploadState = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Boolean.FALSE);
    private final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * A new one is made for every attempt and kept so cancel and pause can flag the running loop.
     */
    private ChunkUploader chunkUploader;
    private final DownloadFactory chunkApi;
    private final CacheFactory fileRepository;
    private final app.result.Result fileSource;
    private final UploadSource source;
    private final ConflictMode conflictMode;

    private final UploadListener listener;
    /**
     * Bytes the server has accepted. The value survives failed or paused attempts, so the next
     * attempt resumes from it.
     */
    private long offset = 0;
    /**
     * Set from ProgressParams when resuming, otherwise opened on the first attempt. It is reset to
     * null when it carries an error or the source size is negative.
     */
    private Result session;
    private final String remotePath;
    private final long fileSize;

    public UploadTask(
            app.result.Result fileSource,
            String remotePath,
            long fileSize,
            UploadListener listener,
            UploadSource source,
            ConflictMode conflictMode,
            CacheFactory fileRepository,
            DownloadFactory chunkApi,
            ProgressParams params
    ) {
        this.fileSource = fileSource;
        this.remotePath = remotePath;
        this.fileSize = fileSize;
        this.listener = listener;
        this.source = source;
        this.conflictMode = conflictMode;
        this.fileRepository = fileRepository;
        this.chunkApi = chunkApi;
        if (params != null) {
            this.session = new Result(params.getTargetFile());
            this.offset = params.getOffset();
        }
    }


    /**
     * Disposing cannot interrupt an attempt already inside upload, so the ChunkUploader is flagged
     * as well.
     */
    private void disposeSubscriptions() {
        subscriptions.clear();
        if (chunkUploader != null) {
            chunkUploader.cancel();
        }
    }

    /**
     * Blocks until the CacheFactory call emits its first item. If fileSource holds a FileInfo2
     * whose path prefixes remotePath, only the rest is sent along with that file; for example
     * /docs and /docs/a.txt give /a.txt. Otherwise the full remotePath is used.
     */
    private Result openSession() {
        SingleProvider response;
        if (fileSource.isPresent() && remotePath.startsWith(((FileInfo2) fileSource.getValue()).getPath())) {
            String tempPath = remotePath.substring(((FileInfo2) fileSource.getValue()).getPath().length());
            response = fileRepository.createFileCache((FileInfo2) fileSource.getValue(), tempPath, fileSize, mapConflictMode());
        } else {
            response = fileRepository.createCache(remotePath, fileSize, mapConflictMode());
        }
        return (Result) response.produce().blockingFirst();
    }

    private boolean isSessionUsable(Result session) {
        return session != null && session.getError() == null;
    }

    /**
     * Maps each ConflictMode onto the ConflictPolicy of the same name.
     */
    private ConflictPolicy mapConflictMode() {
        switch (conflictMode) {
            case AUTONAME:
                return ConflictPolicy.AUTONAME;
            case OVERWRITE:
                return ConflictPolicy.OVERWRITE;
            default:
                return null;
        }
    }

    /**
     * cancel and pause both dispose waiting execute subscriptions and flag the running
     * ChunkUploader, which stops after its current chunk's response.
     */
    @Override
    public void cancel() {
        super.cancel();
        disposeSubscriptions();
    }

    @Override
    public void pause() {
        super.pause();
        disposeSubscriptions();
    }

    @Override
    public void execute() {

        // BehaviorSubject replays its current value on subscribe. With the flag FALSE, the whole
        // attempt runs on the thread calling execute before subscribe returns. With the flag TRUE,
        // the subscription waits and starts an attempt the next time a failure sets the flag to
        // FALSE. take(1) limits each execute call to one attempt.
        subscriptions.add(
                uploadState.filter(flag -> negate((Boolean) flag)).take(1L)
                        .doOnNext(flag -> markDone((Boolean) flag))
                        .flatMap(flag -> startUpload((Boolean) flag))
                        .subscribe(flag -> checkResult((Boolean) flag), err -> handleFailure((Throwable) err))
        );
    }

    /**
     * Tells the listener at the current offset and logs the error text at info level.
     */
    private void reportError(Throwable err) {
        listener.onError(err, offset);
        Log2.info(getClass().getSimpleName(), err.toString());
    }

    private static boolean negate(Boolean flag) {
        return !flag;
    }

    private void markDone(Boolean uploadStatus) {
        uploadState.onNext(Boolean.TRUE);
    }

    private ObservableSource startUpload(Boolean uploadStatus) {
        return upload();
    }

    /**
     * A FALSE value is reported as an unknown API error. A TRUE value needs nothing more, since
     * onFileReady was already sent.
     */
    private void checkResult(Boolean uploadStatus) {
        if (!uploadStatus) {
            reportError(new ApiException(ErrorCode.UNKNOWN_ERROR, "Error during uploading file"));
        }
    }

    /**
     * Reached when the chain errors, for example by an IOException from upload. The flag is reset
     * first so a waiting execute can retry, then the error is reported.
     */
    private void handleFailure(Throwable err) {
        uploadState.onNext(Boolean.FALSE);
        reportError(err);
    }

    private Observable upload() {
        // The stream closes when upload returns. ChunkUploader.run runs synchronously, so it has
        // finished reading by then.
        try (InputStream fis = source.openStream()) {
            long size = source.getSize();
            if (size >= 0) {
                if (session == null) {
                    session = openSession();
                }
                // Resumes only from an offset strictly inside the file and restarts from 0
                // otherwise. For a 12 MiB source, a saved offset of 5 MiB skips 5 MiB, while 12
                // MiB or more starts over.
                if (offset > 0 && offset < size) {
                    StreamUtils.skip(fis, offset);
                } else {
                    offset = 0;
                }
            }

            // A missing session, a session with an error or a negative size goes to the error
            // branch.
            if (isSessionUsable(session) && size >= 0) {
                listener.onFileCreated((FileInfo2) session.getValue());
                chunkUploader = new ChunkUploader((FileInfo2) session.getValue(), fis, size);
                // Blocks until every chunk is sent or the loop stops. On failure the loop has
                // already told the listener, except when it stopped because of cancel.
                boolean uploadStatus = ChunkUploader.run(chunkUploader);
                if (uploadStatus) {
                    FileInfo2 fileItem = ((FileInfo2) session.getValue()).withSize(size);
                    listener.onFileReady(fileItem);
                    return Observable.just(Boolean.TRUE);
                } else {
                    // The flag returns to FALSE so a later execute can retry from the saved
                    // offset.
                    uploadState.onNext(Boolean.FALSE);
                }
                return Observable.empty();
            } else {
                // With no session, as when the size is negative before any session was opened, a
                // plain UploadFileException is used as the error.
                Throwable err = session != null ? session.getError() : new UploadFileException();
                ErrorCode errorCode = ErrorCode.UNKNOWN_ERROR;
                if (err instanceof ApiException) {
                    errorCode = ((ApiException) err).getErrorCode();
                }
                // Clearing the session makes the next attempt open a new one.
                session = null;
                if (size < 0) {
                    listener.onError(new UploadFileException("Error during uploading file. Uri of the file is no longer valid"), offset);
                } else {
                    listener.onError(new ApiException(errorCode, err.getMessage()), offset);
                }
                // The listener was told here, so the attempt ends without an error and a later
                // execute call can start again.
                uploadState.onNext(Boolean.FALSE);
                return Observable.empty();
            }
        } catch (IOException e) {
            // Covers an IOException from opening, skipping in or closing the stream. handleFailure
            // then resets the flag and reports it.
            return Observable.error(e);
        }
    }



    /**
     * Sends one stream as sequential chunks to remoteFile, advancing the outer task's offset after
     * each accepted chunk.
     */
    private class ChunkUploader {

        private final FileInfo2 remoteFile;
        private final InputStream stream;
        private final long fileSize;
        /**
         * Volatile so that a cancel from another thread is seen by the loop.
         */
        private volatile boolean cancelled = false;

        ChunkUploader(FileInfo2 remoteFile, InputStream stream, long fileSize) {
            this.remoteFile = remoteFile;
            this.stream = stream;
            this.fileSize = fileSize;
        }

        static boolean run(ChunkUploader self) {
            return self.uploadChunks();
        }

        private boolean uploadChunks() {
            // Reports the starting point first, so a resumed upload shows its saved progress.
            listener.onProgress(fileSize, offset);
            while(true) {
                // Each chunk is 5242880 bytes (5 MiB) or the remainder, so a 12 MiB file from
                // offset 0 goes up as 5, 5 and 2 MiB. A zero-byte file sends one empty chunk and
                // returns true, since offset 0 already reaches size 0.
                int bufferSize = (int) Math.min(5242880L, fileSize - offset);
                byte[] buffer = new byte[bufferSize];
                try {
                    // read bytes from source file until the buffer is full; a stream ending early
                    // fails the upload
                    int read = 0;
                    while (read < buffer.length) {
                        int count = stream.read(buffer, read, buffer.length - read);
                        if (count < 0) {
                            throw new IOException("Stream ended before the reported length");
                        }
                        read += count;
                    }
                } catch (IOException e) {
                    // Read failures are reported as an unknown API error at the offset where this
                    // chunk starts.
                    listener.onError(new ApiException(ErrorCode.UNKNOWN_ERROR, ""), offset);
                    return false;
                }
                // upload bytes to cloud
                Result response = (Result) chunkApi.createDownload(remoteFile, buffer, offset, UploadTask.this.fileSize).produce().blockingFirst();
                // Checked before the response is inspected, so a cancelled task reports neither
                // success nor error for this chunk.
                if (cancelled) {
                    return false;
                }
                // Errors that are not ApiExceptions are wrapped as an unknown API error.
                if (response.getError() != null) {
                    listener.onError(response.getError() instanceof ApiException
                            ? (ApiException) response.getError()
                            : new ApiException(ErrorCode.UNKNOWN_ERROR, ""), offset);
                    return false;
                }
                // during uploading of the chunks response contains boolean value
                final Boolean result = (Boolean) response.getValue();
                if (result) {
                    // update offset and notification of progress listeners
                    offset = offset + buffer.length;
                    listener.onProgress(fileSize, offset);
                    // The loop stops once the offset reaches the size, or when the task is
                    // cancelled; only a complete file counts as uploaded.
                    if (offset < fileSize && !cancelled) {
                        continue;
                    }
                    return offset >= fileSize;
                }
                // A FALSE value from the server fails the upload with an unknown error and leaves
                // offset at this chunk's start.
                listener.onError(new ApiException(ErrorCode.UNKNOWN_ERROR, ""), offset);
                return false;
            }
        }

        public void cancel() {
            this.cancelled = true;
        }

    }
}
