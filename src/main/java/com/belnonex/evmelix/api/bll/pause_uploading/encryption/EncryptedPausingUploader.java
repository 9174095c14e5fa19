/*
 * Uploads a local file into a remote directory in encrypted form, in resumable chunks. execute
 * loads the directory info and derives the directory key and the encrypted file name. It then
 * downloads and decrypts the file's key file, or generates and uploads a new one, and puts the
 * overflow name file when the name needs one. After that the remote data file is created and
 * UploadCommand streams the encoded data to it chunk by chunk. The offset, the create result and
 * the file key stay in fields between calls, so pause followed by execute resumes after the last
 * confirmed chunk.
 */
package com.belnonex.evmelix.api.bll.pause_uploading.encryption;

import com.belnonex.evrimex.EvriMexEncodeInputStream;
import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evmelix.api.bll.OnExist;
import com.belnonex.evmelix.api.bll.pause_uploading.InputStreamCreator;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderListener;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.create.CreateFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileByPathOrPidGateway;
import com.belnonex.evmelix.core.api.bll.file.partial_upload.PartialUploadFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingUploader;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.InterruptableCountedInputStreamWrapper;
import com.belnonex.evmelix.core.utils.StreamUtils;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.utils.EncryptionUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EncryptedPausingUploader extends AbstractPausingUploader {
    private static final String INVALID_URI_ERROR_MESSAGE = "Error during uploading encrypted file. Uri of the file is no longer valid";
    /**
     * Caps the plain bytes read per partial upload at 5 MiB (5,242,880); the bytes actually sent
     * are the matching encrypted write size.
     */
    private static final int ENCRYPTED_CHUNK_SIZE = 5 * 1024 * 1024;
    /**
     * Gate for execute: a chain waits until this is false, then sets it true. It starts false, so
     * the first call runs at once.
     */
    private final BehaviorSubject<Boolean> isActiveUploadingSubject = BehaviorSubject.createDefault(false);

    private final String originalRemoteDirectory;
    private final String originalRemoteFileName;
    private final long originalLastModified;
    private final PausingUploaderListener listener;
    private final InputStreamCreator creator;
    private final CreateFileGatewayFactory createFileGatewayFactory;
    private final PartialUploadFileGatewayFactory partialUploadFileGatewayFactory;
    private final PutFileGatewayFactory putFileGatewayFactory;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final EncryptionUtils encryptionUtils;
    private final CompositeDisposable uploadDisposable = new CompositeDisposable();
    private final Logger logger;
    /**
     * Kept across calls so a resumed upload writes into the file already created; it stays null
     * until the data step first runs.
     */
    private DomainGatewayResult<RemoteFileInfo> createFileResult;
    /**
     * Null until a key file is found or generated; findFileKey uses it to decide whether a failed
     * key download is fatal.
     */
    private EvriMexNative.evrimex_key fileKey = null;
    /**
     * Plain bytes confirmed on the server. It is the resume point and is passed to every listener
     * failure.
     */
    private long offset = 0;
    /**
     * Set by setEncryptedFileNameAndUpdateKey before uploadDataFile reads it.
     */
    private String encryptedRemoteFileName;
    /**
     * Volatile because cancel and pause may come from another thread than the one running the
     * chunk loop.
     */
    private volatile UploadCommand uploadCommand;
    /**
     * Lets a pause that arrives before uploadCommand is assigned still stop the new command.
     */
    private volatile boolean uploadingCanceled = false;

    /**
     * Only stores dependencies; no work starts until execute.
     */
    public EncryptedPausingUploader(String originalRemoteDirectory,
                                    String originalRemoteFileName,
                                    long originalLastModified,
                                    PausingUploaderListener listener,
                                    InputStreamCreator creator,
                                    CreateFileGatewayFactory createFileGatewayFactory,
                                    PartialUploadFileGatewayFactory partialUploadFileGatewayFactory,
                                    PutFileGatewayFactory putFileGatewayFactory,
                                    @Default ApiClientWrapper apiClientWrapper,
                                    PidRepository pidRepository,
                                    ICachedRemoteFileMgr cachedRemoteFileMgr,
                                    EncryptionUtils encryptionUtils,
                                    Logger logger
    ) {
        this.originalRemoteDirectory = originalRemoteDirectory;
        this.originalRemoteFileName = originalRemoteFileName;
        this.originalLastModified = originalLastModified;
        this.listener = listener;
        this.creator = creator;
        this.createFileGatewayFactory = createFileGatewayFactory;
        this.partialUploadFileGatewayFactory = partialUploadFileGatewayFactory;
        this.putFileGatewayFactory = putFileGatewayFactory;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.encryptionUtils = encryptionUtils;
        this.logger = logger;
    }

    @Override
    public void execute() {
        // Must be reset, or a resume after pause would cancel its new UploadCommand at once.
        uploadingCanceled = false;
        // Any failure to load the directory is replaced by a generic error. Key handling and the
        // data upload run only after the gate is taken.
        uploadDisposable.add(
                getFileInfoWithDirKey(originalRemoteDirectory)
                        .onErrorResumeNext((Throwable throwable) -> Observable.error(new Throwable("Can't get dir from cache")))
                        .flatMap(info -> isActiveUploadingSubject
                                .filter(isActive -> !isActive)
                                .take(1)
                                .doOnNext(isActive -> isActiveUploadingSubject.onNext(true))
                                .flatMap(isActive -> uploadKeyAndOverflowFile(info, originalRemoteFileName).toObservable())
                                .flatMap(isActive -> isActive ? uploadDataFile(encryptedRemoteFileName) :
                                        Observable.error(new Throwable("Error uploading key or overflowfile")))
                        )
                        .subscribe(
                                (Boolean result) -> {
                                    // uploadDataFile emits true on success and nothing when the
                                    // chunk loop stops, so this branch is reached only by a false
                                    // emission.
                                    if (!result) {
                                        handleError(new Throwable("Error handling encryption"));
                                    }
                                },
                                (Throwable throwable) -> {
                                    // Reopens the gate so a later execute is not blocked; errors
                                    // from every step end here.
                                    isActiveUploadingSubject.onNext(false);
                                    handleError(throwable);
                                }
                        )
        );
    }

    /**
     * Returns directory info that should carry enough to find the directory key.
     */
    private Observable<RemoteFileInfo> getFileInfoWithDirKey(String directory) {
        return cachedRemoteFileMgr.getDirFromCacheObservable(directory)
                .flatMap(optional -> {
                    // The cached directory is used only if it already lists a key file
                    if (optional.isPresent()) {
                        RemoteFileInfo info = optional.get();
                        if (info.getChilds() != null) {
                            for (FileInfo fileInfo : info.getChilds()) {
                                // A substring test, so any child whose name contains this marker
                                // qualifies.
                                if (fileInfo.getName().contains(".-.0.k")) {
                                    return Observable.just(info);
                                }
                            }
                        }
                    }
                    // Also taken when nothing is cached or the cached entry has no children.
                    return cachedRemoteFileMgr.updateDirInfo(directory);
                });
    }

    /**
     * Reports the current offset so the listener knows where a retry would resume.
     */
    private void handleError(Throwable error) {
        listener.onFail(error, offset);
        logger.printStackTrace(error);
    }

    /**
     * Runs in order: directory key, encrypted name, key file lookup, key generation and upload if
     * none was found, then the overflow file. It emits true or an error, never false.
     */
    private Single<Boolean> uploadKeyAndOverflowFile(RemoteFileInfo info, String originalRemoteFileName) {
        return findDirectoryKey(info)
                .flatMap(dirKey -> encryptFileName(dirKey, originalRemoteFileName)
                        .map(evriMexFileName -> new DirKeyFileNameBundle(dirKey, evriMexFileName))
                )
                .flatMap(dirKeyFileNameBundle -> findFileKey(originalRemoteFileName, dirKeyFileNameBundle.dirKey, dirKeyFileNameBundle.evrimexFileName)
                        .map(fileKeyBundleOptional -> new CompositeEvriMexBundle(dirKeyFileNameBundle, fileKeyBundleOptional))
                )
                .flatMap(compositeEvriMexBundle -> {
                    // No usable key file exists remotely, so a new file key is generated and its
                    // key file put before continuing.
                    if (!compositeEvriMexBundle.fileKeyBundleOptional.isPresent()) {
                        return Single.just(compositeEvriMexBundle.dirKeyFileNameBundle)
                                .flatMap(dirKeyFileNameBundle -> generateFileKey(dirKeyFileNameBundle.dirKey, originalRemoteFileName)
                                        .map(fileKeyBundle -> new CompositeEvriMexBundle(dirKeyFileNameBundle, Optional.of(fileKeyBundle))))
                                .flatMap(compositeBundle -> uploadKeyFile(compositeBundle.fileKeyBundleOptional.get().evrimexKeyFile, compositeBundle.dirKeyFileNameBundle.evrimexFileName)
                                        .flatMap(isKeyFileUploaded -> isKeyFileUploaded
                                                ? Single.just(compositeBundle)
                                                : Single.error(new Throwable("Error uploading key file"))
                                        ));
                    }
                    return Single.just(compositeEvriMexBundle);
                })
                .flatMap(compositeEvriMexBundle -> {
                    if (compositeEvriMexBundle.fileKeyBundleOptional.isPresent()) {
                        // Must happen before uploadDataFile, which reads the encrypted name and,
                        // through prepareStream, the file key.
                        setEncryptedFileNameAndUpdateKey(compositeEvriMexBundle.dirKeyFileNameBundle.evrimexFileName, compositeEvriMexBundle.fileKeyBundleOptional.get().evrimexFileKey);
                        // Reached whether the key was found or just generated, so the overflow
                        // file is put in both cases.
                        if (compositeEvriMexBundle.dirKeyFileNameBundle.evrimexFileName.needOverflowFile()) {
                            return uploadOverflowFile(compositeEvriMexBundle.dirKeyFileNameBundle.evrimexFileName);
                        }
                        return Single.just(true);
                    }
                    return Single.error(new Throwable("File key doesn't present"));
                });
    }

    /**
     * Uses the key stored on the directory info first, then the recursive lookup. If both give
     * nothing, EncryptionKeyNotImportedException is raised; a crypto failure in the lookup is
     * passed on as is.
     */
    private Single<EvriMexNative.evrimex_key> findDirectoryKey(RemoteFileInfo info) {
        EvriMexNative.evrimex_key dirKey = (EvriMexNative.evrimex_key) info.getDirectoryKey();
        if (dirKey == null) {
            try {
                EvriMexNative.evrimex_key recursiveDirKey = encryptionUtils.recursiveGetDirectoryKey(info);
                if (recursiveDirKey != null) {
                    return Single.just(recursiveDirKey);
                }
            } catch (EvriMexNative.EvriMexException cryptException) {
                return Single.error(cryptException);
            }
            return Single.error(new EncryptionKeyNotImportedException());
        }
        return Single.just(dirKey);
    }

    /**
     * Turns the checked crypto exception into an error of the returned Single.
     */
    private Single<EvriMexNative.evrimex_file_name> encryptFileName(EvriMexNative.evrimex_key dirKey, String originalRemoteFileName) {
        try {
            EvriMexNative.evrimex_file_name encryptedFileName = EvriMexNative.encFileName(dirKey, originalRemoteFileName);
            return Single.just(encryptedFileName);
        } catch (EvriMexNative.EvriMexException cryptException) {
            return Single.error(cryptException);
        }
    }

    /**
     * Downloads the key file beside the data file into memory. It emits the decrypted file key
     * with that key file, or absent when the file is missing, unreadable or empty.
     */
    private Single<Optional<FileKeyBundle>> findFileKey(String fileName, EvriMexNative.evrimex_key dirKey, EvriMexNative.evrimex_file_name evrimexFileName) {
        ByteArrayOutputStream keyFileData = new ByteArrayOutputStream();
        GetFileByPathOrPidGateway getFileByPathOrPidGateway = new GetFileByPathOrPidGateway(
                originalRemoteDirectory + "/" + EvriMexNative.cString2String(evrimexFileName.key_file_name),
                pidRepository,
                apiClientWrapper,
                new StreamReadingGateway.Listener() {
                    @Override
                    public OutputStream onPrepareOutputStream() {
                        return keyFileData;
                    }

                    @Override
                    public void onDownloadProgress(long processed, long total) {
                    }
                }
        );
        // Any gateway error, including a missing key file, counts as "no key file" rather than a
        // failure, unless a file key is already known from an earlier run.
        return getFileByPathOrPidGateway.execute()
                .singleOrError()
                .flatMap(fileByPathOrPidGatewayResult -> {
                    if (fileByPathOrPidGatewayResult.getError() != null) {
                        if (fileKey != null) {
                            return Single.<Optional<ByteArrayOutputStream>>error(fileByPathOrPidGatewayResult.getError());
                        }
                        return Single.just(Optional.<ByteArrayOutputStream>absent());
                    }
                    return Single.just(Optional.of(keyFileData));
                })
                .flatMap(outputStreamOptional -> {
                    if (outputStreamOptional.isPresent()) {
                        // An empty download counts as no key file, which makes the caller generate
                        // a new key.
                        if (outputStreamOptional.get().size() > 0) {
                            EvriMexNative.evrimex_key_file keyFile = new EvriMexNative.evrimex_key_file(outputStreamOptional.get().size(), outputStreamOptional.get().toByteArray());
                            // A crypto exception thrown here becomes an error of the Single,
                            // because RxJava lets the lambda throw.
                            EvriMexNative.evrimex_key fileKey = EvriMexNative.decKeyFromFile(dirKey, keyFile, fileName);
                            return Single.just(Optional.of(new FileKeyBundle(fileKey, keyFile)));
                        }
                        return Single.just(Optional.absent());
                    }
                    return Single.just(Optional.absent());
                });
    }

    /**
     * Makes a random file key and encodes it into a key file with the directory key and the plain
     * file name.
     */
    private Single<FileKeyBundle> generateFileKey(EvriMexNative.evrimex_key dirKey, String originalRemoteFileName) {
        try {
            EvriMexNative.evrimex_key fileKey = EvriMexNative.generateKey();
            EvriMexNative.evrimex_key_file keyFile = EvriMexNative.encKeyToFile(dirKey, fileKey, originalRemoteFileName);
            return Single.just(new FileKeyBundle(fileKey, keyFile));
        } catch (EvriMexNative.EvriMexException cryptException) {
            return Single.error(cryptException);
        }
    }

    /**
     * Puts the key file, then the overflow file if the name needs one, blocking on each call.
     */
    private Single<Boolean> uploadKeyFile(EvriMexNative.evrimex_key_file keyFile, EvriMexNative.evrimex_file_name evrimexFileName) {
        DomainGatewayResult<RemoteFileInfo> putGatewayKeyFileResult = putFileGatewayFactory.create(originalRemoteDirectory, EvriMexNative.cString2String(evrimexFileName.key_file_name), keyFile.data)
                .execute()
                .blockingFirst();
        if (putGatewayKeyFileResult.getError() != null) {
            // The listener is notified by handleError when the returned error reaches execute.
            return Single.error(new ApiException(ErrorCode.UNKNOWN_ERROR, putGatewayKeyFileResult.getError().getMessage()));
        }
        if (evrimexFileName.needOverflowFile()) {
            DomainGatewayResult<RemoteFileInfo> putGatewayOverflowResult = putFileGatewayFactory.create(originalRemoteDirectory, EvriMexNative.cString2String(evrimexFileName.overflow_file_name), evrimexFileName.overflow_data)
                    .execute()
                    .blockingFirst();
            if (putGatewayOverflowResult.getError() != null) {
                // The listener is told here with offset 0, before the error travels on to execute.
                listener.onFail(new ApiException(ErrorCode.UNKNOWN_ERROR, putGatewayOverflowResult.getError().getMessage()), 0);
                return Single.error(new Throwable("Error uploading key overflow file"));
            }
        }
        return Single.just(true);
    }

    /**
     * Blocking put of the overflow data that goes with the encrypted name.
     */
    private Single<Boolean> uploadOverflowFile(EvriMexNative.evrimex_file_name evrimexFileName) {
        DomainGatewayResult<RemoteFileInfo> putGatewayOverflowResult = putFileGatewayFactory.create(originalRemoteDirectory,
                EvriMexNative.cString2String(evrimexFileName.overflow_file_name), evrimexFileName.overflow_data)
                .execute()
                .blockingFirst();
        if (putGatewayOverflowResult.getError() != null) {
            // As in uploadKeyFile, the listener hears of the failure with offset 0 before the
            // error goes on.
            listener.onFail(new ApiException(ErrorCode.UNKNOWN_ERROR, putGatewayOverflowResult.getError().getMessage()), 0);
            return Single.error(new Throwable("Error uploading overflow file "));
        }
        return Single.just(true);
    }

    /**
     * cancel and pause stop work the same way here. Neither resets offset, createFileResult or
     * fileKey, which is what lets a later execute resume.
     */
    @Override
    public void cancel() {
        super.cancel();
        cancelUploading();
    }

    @Override
    public void pause() {
        super.pause();
        cancelUploading();
    }

    private void cancelUploading() {
        // Set first so a command created after this point is cancelled as soon as it is built.
        uploadingCanceled = true;
        // clear disposes the running chain but keeps the composite usable for the next execute,
        // unlike dispose.
        uploadDisposable.clear();
        // Null until the chain has reached the data step for the first time.
        if (uploadCommand != null) {
            uploadCommand.cancel();
        }
    }

    /**
     * Records the remote data file name and the key used to encode its contents.
     */
    private void setEncryptedFileNameAndUpdateKey(EvriMexNative.evrimex_file_name evrimexFileName, EvriMexNative.evrimex_key evrimexFileKey) {
        encryptedRemoteFileName = EvriMexNative.cString2String(evrimexFileName.data_file_name);
        fileKey = evrimexFileKey;
    }

    /**
     * Creates the remote file if needed, positions the stream at offset and runs the chunk loop.
     * It emits true on success, errors on setup failure, and completes empty when the loop stops.
     */
    private Observable<Boolean> uploadDataFile(String encryptedFileName) {
        // try-with-resources closes the prepared stream on every return path, including an early
        // error.
        try (InputStream inputStream = prepareStream(creator.createInputStream())) {
            // A negative length is treated as an unreadable source and reported with
            // INVALID_URI_ERROR_MESSAGE.
            long fileSize = creator.getStreamLength();
            if (fileSize >= 0) {
                // The remote file is created until it succeeds once; a resumed upload reuses the
                // earlier successful result instead of overwriting the partial upload.
                if (createFileResult == null || createFileResult.getError() != null) {
                    String remoteFilePath = new File(originalRemoteDirectory, encryptedFileName).getPath();
                    createFileResult = createFileGatewayFactory.create(remoteFilePath, originalLastModified, OnExist.OVERWRITE)
                            .execute()
                            .blockingFirst();
                }
                // For example, with offset 12 MiB and size 20 MiB, 12 MiB of the prepared stream
                // are skipped. An offset of 20 MiB or more restarts from 0.
                if (offset > 0 && offset < fileSize) {
                    StreamUtils.skip(inputStream, offset);
                } else {
                    offset = 0;
                }
            }
            // fileSize is tested first because createFileResult can still be null when the length
            // is negative.
            if (fileSize < 0 || createFileResult.getError() != null) {
                ApiException exception;
                if (fileSize < 0) {
                    isActiveUploadingSubject.onNext(false);
                    exception = new ApiException(ErrorCode.UNKNOWN_ERROR, INVALID_URI_ERROR_MESSAGE);
                } else {
                    exception = new ApiException(ErrorCode.UNKNOWN_ERROR, createFileResult.getError().getMessage());
                }
                listener.onFail(exception, offset);
                return Observable.error(new Throwable(exception.getMessage()));
            }

            // The chunk loop uploads into the file described by the create result.
            uploadCommand = new UploadCommand(createFileResult.getResult(),
                    inputStream,
                    fileSize
            );
            // A pause that came before this point cancels the command. The loop still reads and
            // sends one chunk before it sees the flag.
            if (uploadingCanceled) {
                uploadCommand.cancel();
            }
            if (uploadCommand.execute()) {
                // A copy is changed, so the stored create result is left as it was for any later
                // run.
                RemoteFileInfo remoteFileInfo = (RemoteFileInfo) createFileResult.getResult().copy();
                remoteFileInfo.setContentLength(fileSize);
                listener.onSuccess(remoteFileInfo);
                return Observable.just(true);
            } else {
                // Completing empty skips handleError. Any failure inside the loop was already
                // reported, and a cancel reports nothing here.
                isActiveUploadingSubject.onNext(false);
                return Observable.empty();
            }
        } catch (IOException ioException) {
            // Covers failures when opening, skipping or closing the stream.
            return Observable.error(ioException);
        }
    }

    /**
     * Wraps the source in an encoding stream sized by the plain content length whenever a file key
     * is set.
     */
    private InputStream prepareStream(InputStream inputStream) {
        long originalFileSize;
        if (inputStream instanceof InterruptableCountedInputStreamWrapper) {
            originalFileSize = ((InterruptableCountedInputStreamWrapper) inputStream).getPrecalculatedContentLength();
        } else {
            // The temporary wrapper is used only to read the length; the unwrapped stream is what
            // gets returned.
            originalFileSize = new InterruptableCountedInputStreamWrapper(inputStream).getPrecalculatedContentLength();
        }
        return fileKey != null
                ? new EvriMexEncodeInputStream(inputStream, fileKey, originalFileSize)
                : inputStream;
    }

    /**
     * Sends the prepared stream as consecutive partial uploads and moves the outer offset after
     * each confirmed chunk.
     */
    private class UploadCommand {
        private final FileInfo fileInfo;
        private final InputStream fileStream;
        private final long streamSize;
        /**
         * Volatile, since cancel is called from another thread than the one in execute.
         */
        private volatile boolean canceled = false;

        UploadCommand(FileInfo fileInfo, InputStream fileStream, long streamSize) {
            this.fileInfo = fileInfo;
            this.fileStream = fileStream;
            this.streamSize = streamSize;
        }

        /**
         * Returns true only when the encrypted size reaches the file's crypt size. Every false
         * return except a cancel first reports a failure to the listener.
         */
        private boolean execute() throws EvriMexNative.EvriMexException {
            // The first progress report shows the resume point before any chunk is sent.
            listener.onProgress(streamSize, offset);
            // The server is addressed in encrypted bytes, while offset counts plain bytes.
            long encodedOffset = EvriMexNative.convertPlainToCryptSize(offset);
            DomainGatewayResult<Boolean> uploadCallResult;
            do {
                // For example, a 12 MiB stream from offset 0 is sent as plain chunks of 5, 5 and 2
                // MiB.
                long chunkSize = Math.min(ENCRYPTED_CHUNK_SIZE, streamSize - offset);
                EvriMexNative.evrimex_offsets_write evrimexOffsetsWrite =
                        EvriMexNative.calculateOffsetsPlainWrite(offset, chunkSize, streamSize);
                int evriMexWriteSize = (int) evrimexOffsetsWrite.crypt_write_size;
                // The buffer has the encrypted write size, but at most chunkSize bytes are read
                // into it. If the stream ends early, the rest of the buffer stays zero.
                byte[] data = new byte[evriMexWriteSize];
                try {
                    int totalRead = 0;
                    while (totalRead < chunkSize) {
                        int read = fileStream.read(data, totalRead, (int) chunkSize - totalRead);
                        if (read < 0) {
                            break;
                        }
                        totalRead += read;
                    }
                } catch (IOException ex) {
                    // A vanished source file is reported like an invalid length, with
                    // INVALID_URI_ERROR_MESSAGE.
                    if (ex instanceof FileNotFoundException) {
                        listener.onFail(new ApiException(ErrorCode.UNKNOWN_ERROR, INVALID_URI_ERROR_MESSAGE), offset);
                    } else {
                        listener.onFail(ex, offset);
                    }
                    return false;
                }
                uploadCallResult =
                        partialUploadFileGatewayFactory.create(
                                createFileResult.getResult(),
                                data,
                                encodedOffset,
                                originalLastModified
                        )
                                .execute()
                                .blockingFirst();
                // Checked after the blocking call returns. The chunk result is dropped and offset
                // is not moved, so a resume sends this chunk again.
                if (canceled) return false;
                if (uploadCallResult.getError() == null) {
                    if (uploadCallResult.getResult()) {
                        encodedOffset += evriMexWriteSize;
                        // Written to the outer field, so the resume point survives a pause and
                        // appears in later failure reports.
                        offset = EvriMexNative.convertCryptToPlainSize(encodedOffset);
                        listener.onProgress(streamSize, offset);
                    } else {
                        // The server answered without an error but did not confirm the write.
                        listener.onFail(new ApiException(ErrorCode.UNKNOWN_ERROR, ""), offset);
                        return false;
                    }
                    // Stops once the encrypted position reaches the file's full crypt size.
                    if (encodedOffset >= evrimexOffsetsWrite.crypt_file_size) {
                        return true;
                    }
                } else {
                    listener.onFail(new ApiException(ErrorCode.UNKNOWN_ERROR, uploadCallResult.getError().getMessage()), offset);
                    return false;
                }
            } while (!canceled);
            // Cancelled before the end: no finished upload.
            return false;
        }

        /**
         * Only sets the flag. A partial upload already in progress finishes, and the loop stops
         * when that call returns.
         */
        public void cancel() {
            this.canceled = true;
        }
    }
}
