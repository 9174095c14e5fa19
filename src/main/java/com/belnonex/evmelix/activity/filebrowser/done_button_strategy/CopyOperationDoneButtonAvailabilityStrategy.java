/*
 * Decides whether the confirm button of a copy destination picker is enabled, and returns the
 * first failing check as a DoneButtonAvailabilityResult. The checks run in a fixed order: a
 * destination inside a source, then an encrypted/plain mismatch between sources and destination,
 * then an encrypted destination without an imported key, then an encrypted remote destination that
 * cannot be decrypted. All of this work, including the blocking cache lookup, runs synchronously
 * when enabled is called. The result is wrapped with Single.just only afterwards.
 */
package com.belnonex.evmelix.activity.filebrowser.done_button_strategy;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.FileUtils;

import io.reactivex.Single;

import java.util.List;

public class CopyOperationDoneButtonAvailabilityStrategy implements DoneButtonAvailabilityStrategy {

    private final Predicate<Object> encryptionKeyImportedPredicate;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    /**
     * Maps a local browser path to the remote path that is used for the cache lookup and for the
     * last encryption check.
     */
    private final Transformation<String, String> localToRemotePathTransformation;

    public CopyOperationDoneButtonAvailabilityStrategy(Predicate<Object> encryptionKeyImportedPredicate,
                                                       ICachedRemoteFileMgr cachedRemoteFileMgr,
                                                       Transformation<String, String> localToRemotePathTransformation) {
        this.encryptionKeyImportedPredicate = encryptionKeyImportedPredicate;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.localToRemotePathTransformation = localToRemotePathTransformation;
    }

    @Override
    public Single<DoneButtonAvailabilityResult> enabled(List<String> sourcePathList, String destinationPath) {
        // Nesting is checked first, so a destination inside a source reports FAILED_SAME_DIR_CHECK
        // even when the encryption checks would also fail.
        if (isCurrentPathTheSubDirForOneOfFiles(sourcePathList, destinationPath)) {
            return Single.just(DoneButtonAvailabilityResult.FAILED_SAME_DIR_CHECK);
        }
        return Single.just(isValidPathToCopyEncryptedFile(sourcePathList, destinationPath));
    }

    private boolean isCurrentPathTheSubDirForOneOfFiles(List<String> sourcePathList, String destinationPath) {
        for (String sourcePath : sourcePathList) {
            if (FileUtils.pathContainsSubPath(sourcePath, destinationPath)) {
                return true;
            }
        }
        return false;
    }


    private DoneButtonAvailabilityResult isValidPathToCopyEncryptedFile(List<String> disabledFilesPathList, String destinationPath) {
        boolean isSourceEncrypted = false;
        // One encrypted source is enough. For sources [plain, encrypted], the selection counts as
        // encrypted, so a plain destination gives FAILED_ENCRYPTED_TO_NON_ENCRYPTED.
        for (String disabledFilePath : disabledFilesPathList) {
            if (isEncryptedPath(disabledFilePath)) {
                isSourceEncrypted = true;
                break;
            }
        }

        if (isSourceEncrypted && !isEncryptedPath(destinationPath)) {
            return DoneButtonAvailabilityResult.FAILED_ENCRYPTED_TO_NON_ENCRYPTED;
        }
        if (!isSourceEncrypted && isEncryptedPath(destinationPath)) {
            return DoneButtonAvailabilityResult.FAILED_NON_ENCRYPTED_TO_ENCRYPTED;
        }
        if (isEncryptedPath(destinationPath) && !encryptionKeyImportedPredicate.satisfied(new Object())) {
            return DoneButtonAvailabilityResult.FAILED_ENCRYPTED_DIRECTORY_WITHOUT_IMPORTED_KEY;
        }

        // The cache is queried with the translated remote path. That remote form is tested for
        // encryption separately from the local destination checked above.
        String remoteDestinationPath = localToRemotePathTransformation.transform(destinationPath);
        if (isEncryptedPath(remoteDestinationPath)) {
            RemoteFileInfo remoteFileInfo = cachedRemoteFileMgr
                    .blockingGetFileFromCacheWithoutChildrenAndShares(remoteDestinationPath);
            if (!isValidEncryptedDirectory(remoteFileInfo)) {
                return DoneButtonAvailabilityResult.FAILED_TO_DECRYPT_ENCRYPTED_FOLDER;
            }
        }
        return DoneButtonAvailabilityResult.ENABLED;
    }

    /**
     * A path counts as encrypted only when it contains a fixed marker substring and also ends with
     * one of two fixed suffixes. Having only one of the two is not enough.
     */
    private boolean isEncryptedPath(String path) {
        return path.contains("D_HDTLRN_") &&
                (path.endsWith(".0.d") || path.endsWith(".c"));
    }

    /**
     * A directory counts as decryptable when it has a directory key or a decoded name.
     */
    private boolean isValidEncryptedDirectory(RemoteFileInfo encryptedDirectory) {
        return encryptedDirectory.getDirectoryKey() != null || encryptedDirectory.hasDecodedName();
    }
}
