/*
 * Uploads a file in chunks and lets the upload be paused, resumed and cancelled. execute waits
 * until no attempt is active, marks one as active and calls uploadFileData. That method opens a
 * new stream, creates the remote file once and keeps the result, skips to the saved offset, then
 * runs an UploadCommand that sends chunks of at most 5 MiB. offset lasts across attempts, so an
 * execute call after pause continues from the last confirmed chunk. pause and cancel dispose the
 * subscription and set the command's flag, which the chunk loop checks after each chunk call.
 */
package com.belnonex.evmelix.api.bll.pause_uploading;

import android.util.Log;

import com.belnonex.evmelix.api.bll.OnExist;
import com.belnonex.evmelix.api.bll.file.create.CreateFileGateway;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.core.api.bll.file.create.CreateFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.partial_upload.PartialUploadFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingUploader;
import com.belnonex.evmelix.core.exception.UploadFileException;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.StreamUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.io.InputStream;

public class PausingUploader extends AbstractPausingUploader {

    /**
     * 5 MiB is 5,242,880 bytes, and the last chunk holds what is left, so a 12 MiB file goes as 5,
     * 5 and 2 MiB.
     */
    private static final int CHUNK_SIZE = 5 * 1024 * 1024;

    private final String remoteFilePath;
    private final long lastModified;
    private final PausingUploaderListener listener;
    private final InputStreamCreator creator;
    private final PausingUploaderType pausingUploaderType;
    /**
     * Keeps attempts from overlapping: execute goes ahead only on false and sets it to true before
     * uploading, and the failure and cancel paths set it back to false.
     */
    private final BehaviorSubject<Boolean> isActiveUploadingSubject = BehaviorSubject.createDefault(false);
    private final CompositeDisposable uploadDisposable = new CompositeDisposable();

    /**
     * Kept between attempts so the remote file is created only once, and cleared after a failed
     * create so the next attempt tries again.
     */
    private DomainGatewayResult<RemoteFileInfo> createFileResult;
    private UploadCommand uploadCommand;

    /**
     * Count of bytes the server has confirmed, moved forward by UploadCommand and reported with
     * each failure.
     */
    private long offset = 0;
    private final CreateFileGatewayFactory createFileGatewayFactory;
    private final PartialUploadFileGatewayFactory partialUploadFileGatewayFactory;
    private final Optional<FileInfo> uploadDir;

    public PausingUploader(
            Optional<FileInfo> uploadDir,
            String remoteFilePath,
            long lastModified,
            PausingUploaderListener listener,
            InputStreamCreator creator,
            PausingUploaderType pausingUploaderType,
            CreateFileGatewayFactory createFileGatewayFactory,
            PartialUploadFileGatewayFactory partialUploadFileGatewayFactory
    ) {
        this.uploadDir = uploadDir;
        this.remoteFilePath = remoteFilePath;
        this.lastModified = lastModified;
        this.listener = listener;
        this.creator = creator;
        this.pausingUploaderType = pausingUploaderType;
        this.createFileGatewayFactory = createFileGatewayFactory;
        this.partialUploadFileGatewayFactory = partialUploadFileGatewayFactory;
    }

    @Override
    public void execute() {
        // The subject replays its current value on subscribe, so when idle the attempt starts at
        // once on the calling thread and blocks until it ends; take(1) limits each execute call to
        // one attempt.
        uploadDisposable.add(isActiveUploadingSubject
                        .filter(value -> !value)
                        .take(1)
                        .doOnNext(value -> isActiveUploadingSubject.onNext(true))
                        .flatMap(ignored -> uploadFileData())
                        .subscribe(isSuccess -> {
                            if (!isSuccess) {
                                handleError(new ApiException(ErrorCode.UNKNOWN_ERROR, "Error during uploading file"));
                            }
                        }, throwable -> {
                            // Errors here come from opening, skipping or closing the stream, and
                            // the flag is reset so a later execute can run.
                            isActiveUploadingSubject.onNext(false);
                            handleError(throwable);
                        })
        );
    }

    @Override
    public void cancel() {
        // Runs the base-class step first, then stops the work; a running command notices only
        // after its current chunk call returns.
        super.cancel();
        cancelUploading();
    }

    @Override
    public void pause() {
        super.pause();
        cancelUploading();
    }

    private void handleError(Throwable throwable) {
        listener.onFail(throwable, offset);
        Log.e(getClass().getSimpleName(), throwable.toString());
    }

    private Observable<Boolean> uploadFileData() {
        // The chunk loop runs inside this block, so the stream stays open for the whole attempt
        // and is closed when it ends.
        try (InputStream inputStream = creator.createInputStream()) {
            long streamSize = creator.getStreamLength();

            // A negative length skips creating the file, and the branch below then reports an
            // invalid source.
            if (streamSize >= 0) {
                if (createFileResult == null) {
                    createFileResult = createFile();
                }
                // Resume point: bytes already confirmed are skipped, and an offset of zero, equal
                // to the length or beyond it restarts at byte 0.
                if (offset > 0 && offset < streamSize) {
                    StreamUtils.skip(inputStream, offset);
                } else {
                    offset = 0;
                }
            }

            if (fileCreatedWithoutErrors(createFileResult) && streamSize >= 0) {
                uploadCommand = new UploadCommand(createFileResult.getResult(), inputStream, streamSize);
                if (!uploadCommand.execute()) {
                    isActiveUploadingSubject.onNext(false);
                    return Observable.empty();
                }
                // The content length is set on the result of copy(), not on the kept create
                // result.
                RemoteFileInfo fileInfo = (RemoteFileInfo) createFileResult.getResult().copy();
                fileInfo.setContentLength(streamSize);
                listener.onSuccess(fileInfo);
                return Observable.just(true);
            } else {
                // With no create result, which happens only when the length is negative and no
                // earlier result exists, a new UploadFileException gives the error.
                Throwable throwable = createFileResult != null ? createFileResult.getError() : new UploadFileException();
                ErrorCode errorCode = (throwable instanceof ApiException) ? ((ApiException) throwable).getErrorCode() : ErrorCode.UNKNOWN_ERROR;

                // Reset so the next attempt calls createFile again and does not reuse the error.
                createFileResult = null;
                // A negative length is reported as an invalid source, whatever create result was
                // kept.
                if (streamSize < 0) {
                    listener.onFail(new ApiException(ErrorCode.UNKNOWN_ERROR, "Error during uploading file. Uri of the file is no longer valid"), offset);
                } else {
                    listener.onFail(new ApiException(errorCode, throwable.getMessage()), offset);
                }
                // The listener was already notified here, so the attempt ends without an error
                // and a later execute call can start again.
                isActiveUploadingSubject.onNext(false);
                return Observable.empty();
            }
        } catch (IOException e) {
            return Observable.error(e);
        }
    }

    private boolean fileCreatedWithoutErrors(DomainGatewayResult<RemoteFileInfo> createFileResult) {
        return createFileResult != null && createFileResult.getError() == null;
    }

    private DomainGatewayResult<RemoteFileInfo> createFile() {
        CreateFileGateway<RemoteFileInfo> createFileGateway;

        // When the path lies under the upload folder, the file is created relative to it: folder
        // path "/a" and path "/a/b.txt" give the name "/b.txt".
        if (uploadDir.isPresent() && remoteFilePath.startsWith(uploadDir.get().getPath())) {
            String fileName = remoteFilePath.substring(uploadDir.get().getPath().length());
            createFileGateway = createFileGatewayFactory.create(uploadDir.get(), fileName, lastModified, getOnExistBehaviour());
        } else {
            createFileGateway = createFileGatewayFactory.create(remoteFilePath, lastModified, getOnExistBehaviour());
        }

        // Blocks until the gateway emits its first result.
        return createFileGateway.execute().blockingFirst();
    }

    private OnExist getOnExistBehaviour() {
        switch (pausingUploaderType) {

            case OVERWRITE:
                return OnExist.OVERWRITE;
            case AUTONAME:
                return OnExist.AUTONAME;
            default:
                return null;
        }
    }

    private void cancelUploading() {
        // clear disposes the current subscription but keeps the container usable, so execute can
        // add a new one after a pause.
        uploadDisposable.clear();
        if (uploadCommand != null) {
            uploadCommand.cancel();
        }
    }

    /**
     * Runs one pass of chunk uploads from the shared offset and reports progress and failures
     * itself; it returns true only once the full length is sent.
     */
    private class UploadCommand  {

        private final FileInfo fileInfo;
        private final InputStream fileStream;
        private final long streamSize;
        /**
         * volatile so that a cancel set from another thread is seen by the loop.
         */
        private volatile boolean canceled = false;

        UploadCommand(FileInfo fileInfo, InputStream fileStream, long streamSize) {
            this.fileInfo = fileInfo;
            this.fileStream = fileStream;
            this.streamSize = streamSize;
        }

        private boolean execute() {
            // Reports the starting point first, so a resumed upload shows its saved progress at
            // once.
            listener.onProgress(streamSize, offset);
            while (true) {
                // Never above CHUNK_SIZE, so the int cast cannot overflow; a 12 MiB file at offset
                // 10 MiB gives 2 MiB.
                int nextChunkSize = (int) Math.min(CHUNK_SIZE, streamSize - offset);
                byte[] buffer = new byte[nextChunkSize];
                try {
                    // Reads until the buffer is full; a stream ending early fails the upload.
                    int readTotal = 0;
                    while (readTotal < nextChunkSize) {
                        int count = fileStream.read(buffer, readTotal, nextChunkSize - readTotal);
                        if (count < 0) {
                            throw new IOException("Stream ended before the reported length");
                        }
                        readTotal += count;
                    }
                } catch (IOException exception) {
                    listener.onFail(new ApiException(ErrorCode.UNKNOWN_ERROR, ""), offset);
                    return false;
                }

                // Each chunk is sent with its start offset, and the call blocks until the gateway
                // answers.
                DomainGatewayResult<Boolean> uploadChunkResult = partialUploadFileGatewayFactory.create(fileInfo, buffer, offset, lastModified)
                    .execute()
                    .blockingFirst();

                // A cancel during the call throws away its result, even a success, so offset does
                // not move and that chunk is sent again on resume.
                if (canceled) {
                    return false;
                } else if (uploadChunkResult.getError() != null) {
                    listener.onFail(uploadChunkResult.getError() instanceof ApiException ? (ApiException) uploadChunkResult.getError()
                                    : new ApiException(ErrorCode.UNKNOWN_ERROR, ""), offset);
                    return false;
                } else if (uploadChunkResult.getResult()) {
                    // Only a confirmed chunk moves offset, while a false result fails without
                    // moving it.
                    offset += nextChunkSize;
                    listener.onProgress(streamSize, offset);
                    // Checked again so that a cancel after a confirmed chunk stops before the next
                    // read.
                    if (offset >= streamSize || canceled) {
                        break;
                    }
                } else {
                    listener.onFail(new ApiException(ErrorCode.UNKNOWN_ERROR, ""), offset);
                    return false;
                }
            }

            // A cancel that stopped the loop before the end is no finished upload.
            return offset >= streamSize;
        }

        /**
         * Only sets the flag, so a read or chunk call already in progress finishes before the loop
         * sees it.
         */
        public void cancel() {
            canceled = true;
        }
    }
}
