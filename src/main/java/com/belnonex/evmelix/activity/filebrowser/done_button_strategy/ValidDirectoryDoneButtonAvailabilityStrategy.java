/*
 * Enables the confirm button for any destination that is not encrypted. For an encrypted
 * destination, it enables the button only when the cached remote entry can be decrypted. Unlike
 * the copy and move strategies, the work runs lazily inside Single.create, so the blocking cache
 * lookup happens on the subscribing thread. The source paths are ignored.
 */
package com.belnonex.evmelix.activity.filebrowser.done_button_strategy;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;

import io.reactivex.Single;

import java.util.List;

public class ValidDirectoryDoneButtonAvailabilityStrategy implements DoneButtonAvailabilityStrategy {

    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final Transformation<String, String> localToRemotePathTransformation;

    public ValidDirectoryDoneButtonAvailabilityStrategy(ICachedRemoteFileMgr cachedRemoteFileMgr,
                                                        Transformation<String, String> localToRemotePathTransformation) {
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.localToRemotePathTransformation = localToRemotePathTransformation;
    }

    @Override
    public Single<DoneButtonAvailabilityResult> enabled(List<String> sourcePathList, String currentDestinationPath) {
        return Single.create(emitter -> {
            String remotePathOfCurrentDestinationPath = localToRemotePathTransformation.transform(currentDestinationPath);
            // Encryption is judged on the remote form of the destination, not on the local path
            // passed in.
            if (isEncryptedPath(remotePathOfCurrentDestinationPath)) {
                RemoteFileInfo encryptedDirectory =
                        cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(remotePathOfCurrentDestinationPath);
                // Skips onSuccess once the subscriber has disposed, so no result is delivered
                // after disposal.
                if (!emitter.isDisposed()) {
                    // A directory absent from the cache counts as undecryptable and gives
                    // FAILED_TO_DECRYPT_ENCRYPTED_FOLDER rather than an error.
                    if (encryptedDirectory != null && isValidEncryptedDirectory(encryptedDirectory)) {
                        emitter.onSuccess(DoneButtonAvailabilityResult.ENABLED);
                    } else {
                        emitter.onSuccess(DoneButtonAvailabilityResult.FAILED_TO_DECRYPT_ENCRYPTED_FOLDER);
                    }
                }
            } else if (!emitter.isDisposed()) {
                emitter.onSuccess(DoneButtonAvailabilityResult.ENABLED);
            }
        });
    }

    /**
     * Either a directory key or a decoded name is sufficient.
     */
    private boolean isValidEncryptedDirectory(RemoteFileInfo encryptedDirectory) {
        return encryptedDirectory.getDirectoryKey() != null || encryptedDirectory.hasDecodedName();
    }

    private boolean isEncryptedPath(String path) {
        return path.contains("D_HDTLRN_") &&
                (path.endsWith(".0.d") || path.endsWith(".c"));
    }
}
