/*
 * Decides whether the confirm button of a move destination picker is enabled. It runs the same
 * checks as the copy strategy, plus one extra check right after the nesting check: moving files
 * into the folder they already sit in is rejected with FAILED_INITIAL_PATH. The first failing
 * check wins. All work, including the blocking remote-cache lookup, runs synchronously inside
 * enabled before the result is wrapped with Single.just.
 */
package com.belnonex.evmelix.activity.filebrowser.done_button_strategy;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.FileUtils;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

public class MoveOperationDoneButtonAvailabilityStrategy implements DoneButtonAvailabilityStrategy {

    private final Predicate<Object> encryptionKeyImportedPredicate;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final Transformation<String, String> localToRemotePathTransformation;

    public MoveOperationDoneButtonAvailabilityStrategy(Predicate<Object> encryptionKeyImportedPredicate,
                                                       ICachedRemoteFileMgr cachedRemoteFileMgr,
                                                       Transformation<String, String> localToRemotePathTransformation) {
        this.encryptionKeyImportedPredicate = encryptionKeyImportedPredicate;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.localToRemotePathTransformation = localToRemotePathTransformation;
    }

    @Override
    public Single<DoneButtonAvailabilityResult> enabled(List<String> sourcePathList, String destinationPath) {
        // Order matters here. A destination nested inside a source reports FAILED_SAME_DIR_CHECK
        // rather than FAILED_INITIAL_PATH, even when both apply.
        if (isCurrentPathTheSubDirForOneOfFiles(sourcePathList, destinationPath)) {
            return Single.just(DoneButtonAvailabilityResult.FAILED_SAME_DIR_CHECK);
        } else if (isCurrentPathTheInitialPath(sourcePathList, destinationPath)) {
            return Single.just(DoneButtonAvailabilityResult.FAILED_INITIAL_PATH);
        }
        return Single.just(isValidPathToCopyEncryptedFile(sourcePathList, destinationPath));
    }

    /**
     * Compares each source's parent directory with the destination by exact string equality. For
     * example, source /a/b/x.txt has parent /a/b, so destination /a/b matches, while /a/b/ with a
     * trailing slash does not.
     */
    private boolean isCurrentPathTheInitialPath(List<String> sourcePathList, String destinationPath) {
        for (String sourcePath : sourcePathList) {
            String parentPath = new File(sourcePath).getParent();
            if (parentPath.equals(destinationPath)) {
                return true;
            }
        }
        return false;
    }

    private boolean isCurrentPathTheSubDirForOneOfFiles(List<String> sourcePathList, String destinationPath) {
        for (String sourcePath : sourcePathList) {
            if (FileUtils.pathContainsSubPath(sourcePath, destinationPath)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the first failing encryption rule in this order: encrypted-to-plain,
     * plain-to-encrypted, encrypted destination without an imported key, and finally an encrypted
     * remote destination whose cached entry has neither a directory key nor a decoded name.
     */
    private DoneButtonAvailabilityResult isValidPathToCopyEncryptedFile(List<String> disabledFilesPathList, String destinationPath) {
        boolean isSourceEncrypted = false;
        // A single encrypted source marks the whole selection as encrypted.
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
        // encryption separately from the local destination.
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
     * Requires both a fixed marker substring and one of two fixed suffixes. A path with only one
     * of them is not treated as encrypted.
     */
    private boolean isEncryptedPath(String path) {
        return path.contains("D_HDTLRN_") &&
                (path.endsWith(".0.d") || path.endsWith(".c"));
    }

    private boolean isValidEncryptedDirectory(RemoteFileInfo encryptedDirectory) {
        return encryptedDirectory.getDirectoryKey() != null || encryptedDirectory.hasDecodedName();
    }
}
