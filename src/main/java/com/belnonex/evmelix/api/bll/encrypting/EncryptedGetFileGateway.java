/*
 * Downloads a remote file and, when its parent folder is encrypted, decrypts it while it is
 * written to the caller's stream. execute first looks up the parent folder in the cache.
 * loadFileAndKey then either falls back to a plain GetFileByPathOrPidGateway, or converts the
 * resume shift, gets the folder key and the file's plain name, and downloads the file's key file
 * into memory. It then swaps in a listener whose stream is an EvriMexDecodeOutputStream before
 * running the inherited download. proceedBytes reads the data in blocks whose offsets come from
 * EvriMexNative, using mark and reset to move between blocks. execute sets parentDir and
 * plainFileShift, and byte handling reads them later, so execute must run first.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evrimex.EvriMexDecodeOutputStream;
import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evmelix.api.bll.file.get.GetFileGatewayImpl;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.api.dal.PathDescriptor;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileByPathOrPidGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.utils.EncryptionUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EncryptedGetFileGateway extends GetFileGatewayImpl {
    /**
     * Passed to the superclass as the chunk size and reused by proceedBytes as the largest plain
     * block written per step.
     */
    private static final int DEFAULT_CHUNK_SIZE = 1024;

    private final FileInfo file;

    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final IFileInfoDecorator fileInfoDecorator;
    private final EvmelixPathUtils pathUtils;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final EncryptionUtils encryptionUtils;
    private final Logger logger;

    /**
     * Stays null until the cache lookup in execute emits. It also stays null when the folder is
     * not cached, which makes isParentDirEncrypted false.
     */
    private RemoteFileInfo parentDir;

    /**
     * The resume shift in plain bytes, kept before addFileShift turns it into an encrypted offset.
     */
    private long plainFileShift;

    @AssistedInject
    EncryptedGetFileGateway(@Assisted FileInfo file,
                            @Assisted StreamReadingGateway.Listener listener,
                            @Assisted ApiClientWrapper apiClientWrapper,
                            PidRepository pidRepository,
                            IFileInfoDecorator fileInfoDecorator,
                            EvmelixPathUtils pathUtils,
                            ICachedRemoteFileMgr cachedRemoteFileMgr,
                            EncryptionUtils encryptionUtils,
                            Logger logger) {
        super(new PathDescriptor(file.getPath()), apiClientWrapper, listener, DEFAULT_CHUNK_SIZE);

        this.file = file;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.fileInfoDecorator = fileInfoDecorator;
        this.pathUtils = pathUtils;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.encryptionUtils = encryptionUtils;
        this.logger = logger;
    }

    @Override
    public void proceedBytes(long contentLength, long startPos, OutputStream outputStream, InputStream inputStream)
            throws IOException {
        // Uses the same test as loadFileAndKey, so unencrypted or non-remote files keep the base
        // byte handling.
        if (!(file instanceof RemoteFileInfo) || !isParentDirEncrypted()) {
            super.proceedBytes(contentLength, startPos, outputStream, inputStream);
            return;
        }
        // Marks the download as done at the start; the check after the loop clears this flag if
        // the loop ends early.
        setDownloaded(true);
        // Position in plain bytes to resume writing from.
        long startPlainPos = getTotalPlainWrittenData(startPos, outputStream);
        long plainWriteChunkSize = getPlainWriteChunkSize(contentLength);
        // The plain_file_size reported for contentLength is used as the loop's end bound.
        long remainingPlainBytes = EvriMexNative.calculateOffsetsCryptRead(startPlainPos, plainWriteChunkSize, contentLength).plain_file_size;
        // With this mark, the first reset in setInputStreamOffset goes back to the start of the
        // stream, which is crypt offset startPos.
        inputStream.mark(0);
        long inputStreamOffset = 0;
        do {
            // The last block may be short. For example, with a plain total of 2500, a chunk of
            // 1024 and 2048 written, the block is 452 bytes.
            long plainWriteSize = Math.min(plainWriteChunkSize, remainingPlainBytes - startPlainPos);
            EvriMexNative.evrimex_offsets_read evrimexOffsetsRead = EvriMexNative.calculateOffsetsCryptRead(startPlainPos, plainWriteSize, contentLength);
            inputStreamOffset = setInputStreamOffset(inputStream, evrimexOffsetsRead, startPos, inputStreamOffset);
            int cryptReadSize = (int) evrimexOffsetsRead.crypt_read_size;
            // Marks before reading, so the next reset returns to the start of this block and can
            // read again from here when the next block's offset is not past it.
            inputStream.mark(cryptReadSize);
            byte[] cryptDataBuffer = readBytes(inputStream, cryptReadSize);
            // A stop request or a short read ends the loop without writing the partial block.
            if (tryStopDownloading() || cryptDataBuffer.length != cryptReadSize) {
                break;
            }
            // Only plainWriteSize bytes of the block are written, so startPlainPos moves forward
            // by plain sizes.
            outputStream.write(cryptDataBuffer, 0, (int) plainWriteSize);
            startPlainPos += plainWriteSize;
            getListener().onDownloadProgress(startPlainPos, contentLength);
        } while (startPlainPos < remainingPlainBytes);

        // Reached after a stop request or a short read, so a partial download is not reported as
        // complete.
        if (startPlainPos != remainingPlainBytes) {
            setDownloaded(false);
        }
    }

    /**
     * Once the listener wraps the output in a decode stream, its position is used; that position
     * starts at plainFileShift. Otherwise the crypt start position is used as is.
     */
    private long getTotalPlainWrittenData(long startPos, OutputStream outputStream) {
        return outputStream instanceof EvriMexDecodeOutputStream
                ? ((EvriMexDecodeOutputStream) outputStream).getPosition()
                : startPos;
    }

    /**
     * Caps the chunk at the file's plain size. For example, a chunk of 1024 and a plain size of
     * 300 give 300.
     */
    private long getPlainWriteChunkSize(long contentLength) {
        long chunkSize = getChunkSize();
        long plainFileSize = EvriMexNative.convertCryptToPlainSize(contentLength);

        return chunkSize < plainFileSize ? chunkSize : plainFileSize;
    }

    /**
     * inputStreamOffset is the mark's distance from startPos. If startPos is 0, the mark is at 0
     * and crypt_read_offset is 4096, the method skips 4096 and returns 4096. If the offset is not
     * past the mark, the stream stays at the mark and the old value is returned.
     */
    private long setInputStreamOffset(InputStream inputStream, EvriMexNative.evrimex_offsets_read evrimexOffsetsRead,
                                      long startPos, long inputStreamOffset) throws IOException {
        inputStream.reset();

        if (evrimexOffsetsRead.crypt_read_offset > inputStreamOffset + startPos) {
            smartSkip(inputStream, evrimexOffsetsRead.crypt_read_offset - inputStreamOffset - startPos);
            return evrimexOffsetsRead.crypt_read_offset - startPos;
        }

        return inputStreamOffset;
    }

    /**
     * skip may move fewer bytes than asked, so it waits 10 ms and retries with the rest until the
     * full offset is passed. A stream that has reached EOF makes it throw an EOFException.
     */
    private void smartSkip(InputStream inputStream, long offset)
            throws IOException {
        // Reads nothing ahead of a successful skip; only a zero-byte skip triggers the one-byte
        // read below.
        long skipped = inputStream.skip(offset);
        // A skip of 0 cannot tell end of stream from a slow stream. One read settles it, and a
        // byte that was read counts as skipped.
        if (skipped == 0) {
            if (inputStream.read() < 0) {
                throw new EOFException();
            }
            skipped = 1;
        }
        if (skipped < offset) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                logger.printStackTrace(e);
                Thread.currentThread().interrupt();
            }

            // Recurses once for each partial skip, each time with only the bytes still to skip.
            smartSkip(inputStream, offset - skipped);
        }
    }

    /**
     * Returns fewer than number bytes on end of stream or on a stop request, and an empty array if
     * a stop comes before the first read. proceedBytes compares the returned length to detect
     * this.
     */
    private byte[] readBytes(InputStream inputStream, int number)
            throws IOException {
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[number];
            int bytesCounter = 0;
            while (!tryStopDownloading()) {
                int read = inputStream.read(buffer, 0, number - bytesCounter);
                // end of stream: return what was read so far
                if (read < 0) {
                    break;
                }
                bytesCounter += read;
                byteArrayOutputStream.write(buffer, 0, read);
                // Stops as soon as the requested count has been collected across partial reads.
                if (byteArrayOutputStream.size() >= number) {
                    break;
                }
            }

            return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public Observable<DomainGatewayResult<Boolean>> execute() {
        // The rest of the flow waits until the cache lookup for the parent path emits.
        return cachedRemoteFileMgr.getDirFromCache(pathUtils.getParentPath(file.getPath()))
                .flatMapObservable((Optional<RemoteFileInfo> currentDir) -> {
                    // A folder that is not in the cache leaves parentDir null, so the file is
                    // downloaded plain.
                    parentDir = currentDir.orNull();
                    return loadFileAndKey();
                });
    }

    /**
     * Each failure on the encrypted path falls through to a plain download. These are a null
     * folder key, a plain name that cannot be found, or an EvriMexException while building the
     * key-file request.
     */
    private Observable<DomainGatewayResult<Boolean>> loadFileAndKey() {
        if (!(file instanceof RemoteFileInfo) || !isParentDirEncrypted()) {
            return new GetFileByPathOrPidGateway(file, apiClientWrapper, getListener(), getChunkSize()).execute();
        }
        // Runs only on the encrypted path, before the key file or the data is requested.
        addFileShift(file);

        EvriMexNative.evrimex_key decKey = getParentDirKey();
        if (null != decKey) {
            String filePlainName = getFilePlainName(decKey, (RemoteFileInfo) file);
            if (null != filePlainName) {
                try {
                    // super.execute starts only after the key-file download emits and the listener
                    // has been replaced.
                    return loadKeyFile(decKey, filePlainName)
                            .flatMap(command -> super.execute());
                } catch (EvriMexNative.EvriMexException e) {
                    logger.printStackTrace(e);
                }
            }
        }

        return new GetFileByPathOrPidGateway(file, apiClientWrapper, getListener(), getChunkSize()).execute();
    }

    /**
     * Say the plain shift is 5000. The shift becomes the crypt_read_offset that EvriMexNative
     * gives for plain position 5000 and one chunk, while plainFileShift keeps 5000 for the decode
     * stream. If EvriMexException is thrown, the shift stays plain.
     */
    private void addFileShift(FileInfo file) {
        plainFileShift = getFileShift();
        if (getFileShift() > 0) {
            try {
                long cryptFileShift = EvriMexNative.calculateOffsetsCryptRead(getFileShift(), getChunkSize(),
                        file.getContentLength()).crypt_read_offset;
                setFileShift(cryptFileShift);
            } catch (EvriMexNative.EvriMexException e) {
                logger.printStackTrace(e);
            }
        }
    }

    private boolean isParentDirEncrypted() {
        return (null != parentDir) && fileInfoDecorator.isEncryptedFolder(parentDir);
    }

    private EvriMexNative.evrimex_key getParentDirKey() {
        return encryptionUtils.tryRecursiveGetDirectoryKey(parentDir);
    }

    private String getFilePlainName(EvriMexNative.evrimex_key decKey, RemoteFileInfo file) {
        return encryptionUtils.tryToFindDecodedFileName(parentDir, decKey, file);
    }

    /**
     * The key file's name is derived from the folder key and the file's plain name, and the file
     * is looked up in the parent folder's path. Its bytes are collected in memory by
     * GetKeyFileGatewayListener.
     */
    private Observable<DomainGatewayResult<Boolean>> loadKeyFile(EvriMexNative.evrimex_key decKey, String filePlainName)
            throws EvriMexNative.EvriMexException {
        String keyFileName = EvriMexNative.cString2String(EvriMexNative.encFileName(decKey, filePlainName).key_file_name);
        ByteArrayOutputStream keyFileStream = new ByteArrayOutputStream();
        return new GetFileByPathOrPidGateway(new File(parentDir.getPath(), keyFileName).getPath(),
                pidRepository, apiClientWrapper, new GetKeyFileGatewayListener(keyFileStream))
                .execute()
                .doOnNext(keyFileDownloadResult -> {
                    // Builds the key-file structure from the bytes gathered so far, then decodes
                    // the file's own key with the folder key and the plain name.
                    EvriMexNative.evrimex_key_file evrimexKeyFile = new EvriMexNative.evrimex_key_file(keyFileStream.size(), keyFileStream.toByteArray());
                    EvriMexNative.evrimex_key evrimexKey = EvriMexNative.decKeyFromFile(decKey, evrimexKeyFile, filePlainName);
                    long contentLength = file.getContentLength();
                    // Wraps the caller's listener, so progress still reaches it while the data is
                    // decoded.
                    setListener(new OverriddenDecryptingListener(getListener(), evrimexKey, contentLength));
                });
    }

    /**
     * Passes the caller's output stream through an EvriMexDecodeOutputStream made with the file
     * key and the encrypted content length. Progress calls are passed on unchanged.
     */
    private class OverriddenDecryptingListener implements StreamReadingGateway.Listener {
        private final StreamReadingGateway.Listener wrappedListener;
        private final EvriMexNative.evrimex_key key;
        private final long contentLength;

        OverriddenDecryptingListener(StreamReadingGateway.Listener wrappedListener, EvriMexNative.evrimex_key key, long contentLength) {
            this.wrappedListener = wrappedListener;
            this.key = key;
            this.contentLength = contentLength;
        }

        @Override
        public OutputStream onPrepareOutputStream() throws IOException {
            EvriMexDecodeOutputStream evriMexDataDecodeStream = new EvriMexDecodeOutputStream(
                    wrappedListener.onPrepareOutputStream(), key, contentLength);
            evriMexDataDecodeStream.setCloseStream(true);
            // Setting the position to the plain resume offset lets decoding resume there, and
            // getTotalPlainWrittenData reads this position back.
            evriMexDataDecodeStream.setPosition(EncryptedGetFileGateway.this.plainFileShift);
            return evriMexDataDecodeStream;
        }

        @Override
        public void onDownloadProgress(long countDownloadedBytes, long contentLength) {
            wrappedListener.onDownloadProgress(countDownloadedBytes, contentLength);
        }
    }

    /**
     * Sends the key-file download into the given in-memory stream and ignores progress.
     */
    private static class GetKeyFileGatewayListener implements StreamReadingGateway.Listener {
        private final OutputStream out;

        GetKeyFileGatewayListener(OutputStream out) {
            this.out = out;
        }

        @Override
        public OutputStream onPrepareOutputStream() {
            return out;
        }

        @Override
        public void onDownloadProgress(long countDownloadedBytes, long contentLength) {
            //ignore
        }
    }
}
