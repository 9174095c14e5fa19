/*
 * Recovers a file's key from remote storage. decryptFile takes the file's parent path, gets that
 * folder's key from its storage record or the key cache, and encrypts the file's plain name to
 * find the name of its key file. It downloads that key file into memory and decrypts it with the
 * folder key. Every missing piece gives an empty Result, and the call blocks until the download
 * ends.
 */
package app.encryption;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.callbacks2.StoppableOutput;
import app.common.Closeable;
import app.download2.FileTransfer;
import app.log.Log2;
import app.model.FileInfo2;
import app.remote.api.ServiceLocator;
import app.result.Result;
import app.storage3.RemoteStorage;
import app.util3.PathUtils;

import com.belnonex.evrimex.EvriMexNative;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
public class FileKeyDecryptor {
    private final ServiceLocator fileNameService;
    private final RemoteStorage remoteStorage;
    private final Closeable fileKeyCache;
    private final ApiClientWrapper keyStore;

    public FileKeyDecryptor(ApiClientWrapper keyStore, ServiceLocator fileNameService, RemoteStorage remoteStorage, Closeable fileKeyCache) {
        this.keyStore = keyStore;
        this.fileNameService = fileNameService;
        this.remoteStorage = remoteStorage;
        this.fileKeyCache = fileKeyCache;
    }

    /**
     * With the folder key and the plain file name, turns the downloaded bytes into a decrypted
     * key; an absent stream and an empty buffer both give an empty Result, not an error.
     */
    private static SingleSource decryptKeyFile(EvriMexNative.evrimex_key key, String fileName, Result streamResult) throws EvriMexNative.EvriMexException {
        if (streamResult.isPresent()) {
            if (((ByteArrayOutputStream) streamResult.get()).size() > 0) {
                return Single.just(Result.of(EvriMexNative.decKeyFromFile(key,
                        new EvriMexNative.evrimex_key_file(((ByteArrayOutputStream) streamResult.get()).size(),
                        ((ByteArrayOutputStream) streamResult.get()).toByteArray()), fileName)));
            }
            return Single.just(Result.empty());
        }
        return Single.just(Result.empty());
    }

    /**
     * An error on the final transfer result drops the buffer, so a failed download yields empty
     * rather than partial bytes.
     */
    private static SingleSource toStreamResult(ByteArrayOutputStream outputStream, session.Result result) {
        return result.getError() != null ? Single.just(Result.empty()) : Single.just(Result.of(outputStream));
    }

    /**
     * Uses the key held on the folder record first and only then asks the cache; an unknown path,
     * no cached key or a cache exception all map to empty.
     */
    private Result loadFileKey(String keyFilePath) {
        FileInfo2 file = this.remoteStorage.pathOf(keyFilePath);
        if (file == null) {
            return Result.empty();
        }
        EvriMexNative.evrimex_key key = (EvriMexNative.evrimex_key) file.getKey();
        if (key == null) {
            try {
                // lets the checked exception of the undeclared call be caught
                if (false) {
                    throw (EvriMexNative.EvriMexException) null;
                }
                EvriMexNative.evrimex_key loadedKey = this.fileKeyCache.fileKey(file);
                return loadedKey != null ? Result.of(loadedKey) : Result.empty();
            } catch (EvriMexNative.EvriMexException e) {
                return Result.empty();
            }
        }
        return Result.of(key);
    }

    public Result decryptFile(FileInfo2 fileInfo) {
        // Keys are looked up on the parent path of the file, not on the file itself.
        String keyFilePath = PathUtils.getParentPath(fileInfo.getPath());
        Result keyResult = this.loadFileKey(keyFilePath);
        if (keyResult.isPresent()) {
            try {
                // lets the checked exception of the native call be caught
                if (false) {
                    throw (EvriMexNative.EvriMexException) null;
                }
                String decryptFileName = fileInfo.getName();
                // The plain name is encrypted with the folder key; its key_file_name part names
                // the stored key file for this file.
                EvriMexNative.evrimex_file_name encrypt = EvriMexNative.encFileName((EvriMexNative.evrimex_key) keyResult.get(), decryptFileName);
                // blockingGet holds the calling thread until the download and decryption finish.
                return (Result) buildUploadPipeline(decryptFileName, keyFilePath, (EvriMexNative.evrimex_key) keyResult.get(), encrypt).blockingGet();
            } catch (EvriMexNative.EvriMexException e) {
                // Naming or decryption failures are logged and fall through to the empty result
                // below.
                Log2.warnWithException("Failed to find file key", e);
            }
        }
        return Result.empty();
    }

    private Single buildUploadPipeline(String fileName, String keyFilePath, EvriMexNative.evrimex_key key, EvriMexNative.evrimex_file_name fileName2) {
        // The download lands in memory; the same buffer is written by the output target and later
        // read by toStreamResult.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The remote path joins the folder path and the decoded encrypted key file name with a
        // slash.
        return new FileTransfer(keyFilePath + "/" + EvriMexNative.cString2String(fileName2.key_file_name), this.fileNameService, this.keyStore, new StoppableOutput.OutputTarget() {
            @Override
            public OutputStream openOutput() {
                return outputStream;
            }

            // Progress is ignored; only the final result matters.
            @Override
            public void onProgress(long done, long total) {
            }
        }).produce().lastOrError().flatMap(result -> toStreamResult(outputStream, result))
                .flatMap(streamResult -> decryptKeyFile(key, fileName, (Result) streamResult));
    }
}
