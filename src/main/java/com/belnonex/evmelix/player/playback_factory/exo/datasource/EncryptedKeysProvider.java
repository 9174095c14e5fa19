/*
 * Looks up the keys for encrypted media in one remote directory. findDirectoryKey reads the
 * directory from the remote-file cache and returns its stored key, or else a key derived
 * recursively. findFileKey downloads the key file that an evrimex_file_name names in that same
 * directory, then decrypts it with the directory key and passphrase. A lookup that finds nothing
 * gives an absent Optional rather than null.
 */
package com.belnonex.evmelix.player.playback_factory.exo.datasource;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evrimex.EvriMexNative.EvriMexException;
import com.belnonex.evrimex.EvriMexNative.evrimex_file_name;
import com.belnonex.evrimex.EvriMexNative.evrimex_key;
import com.belnonex.evrimex.EvriMexNative.evrimex_key_file;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileByPathOrPidGateway;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.utils.EncryptionUtils;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import static com.belnonex.evrimex.EvriMexNative.decKeyFromFile;

public class EncryptedKeysProvider {
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final EncryptionUtils encryptionUtils;
    /**
     * This remote path is the cache lookup key in findDirectoryKey and the prefix of every
     * key-file path built in findFileKey.
     */
    private final String originalRemoteDirectory;

    public EncryptedKeysProvider(ApiClientWrapper apiClientWrapper,
                                 PidRepository pidRepository,
                                 ICachedRemoteFileMgr cachedRemoteFileMgr,
                                 EncryptionUtils encryptionUtils,
                                 String originalRemoteDirectory) {
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.encryptionUtils = encryptionUtils;
        this.originalRemoteDirectory = originalRemoteDirectory;
    }

    public Optional<evrimex_key> findDirectoryKey() {
        evrimex_key directoryKey;

        RemoteFileInfo directoryInfo = cachedRemoteFileMgr.blockingGetDirFromCache(originalRemoteDirectory);
        if (directoryInfo == null) {
            return Optional.absent();
        } else if ((directoryKey = (evrimex_key) directoryInfo.getDirectoryKey()) == null) {
            try {
                return Optional.of(encryptionUtils.recursiveGetDirectoryKey(directoryInfo));
            } catch (EvriMexException e) {
                return Optional.absent();
            }
        } else {
            return Optional.of(directoryKey);
        }
    }

    public Single<Optional<evrimex_key>> findFileKey(
            String passphrase,
            evrimex_key directoryKey,
            evrimex_file_name fileName) {
        // A new buffer is made for each call and given to the gateway through the listener, so the
        // downloaded bytes collect here and are read later in the chain.
        final ByteArrayOutputStream keyFileData = new ByteArrayOutputStream();

        // For example, directory "/Videos" with key file name "a.key" gives "/Videos/a.key". The
        // separator is added with no check, so a directory ending in a slash gives a doubled
        // slash.
        final String keyFilePath = originalRemoteDirectory + "/" + EvriMexNative.cString2String(fileName.key_file_name);
        // singleOrError fails the Single unless the gateway emits exactly one result. A result
        // that carries an error maps to absent without reading the buffer.
        return new GetFileByPathOrPidGateway(keyFilePath, pidRepository, apiClientWrapper, new StreamReadingGateway.Listener() {
            @Override
            public OutputStream onPrepareOutputStream() {
                return keyFileData;
            }

            // Progress reports are ignored; only the finished bytes in the buffer are used.
            @Override
            public void onDownloadProgress(long downloaded, long fileSize) {
            }
        })
                .execute()
                .singleOrError()
                .flatMap(result -> result.getError() != null ? Single.just(Optional.<ByteArrayOutputStream>absent()) : Single.just(Optional.of(keyFileData)))
                .flatMap(data -> {
                    if (data.isPresent()) {
                        // An empty download counts as no key file and never reaches decryption.
                        if (data.get().size() > 0) {
                            // A EvriMexException from decryption is not caught here, so it reaches
                            // the subscriber as an error.
                            return Single.just(Optional.of(decKeyFromFile(directoryKey, new evrimex_key_file(data.get().size(), data.get().toByteArray()), passphrase)));
                        } else {
                            return Single.just(Optional.absent());
                        }
                    } else {
                        return Single.just(Optional.absent());
                    }
                });
    }
}
