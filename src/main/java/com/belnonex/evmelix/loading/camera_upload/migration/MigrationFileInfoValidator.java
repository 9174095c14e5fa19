/*
 * Filters remote entries during camera upload migration. validate accepts a file only if it is
 * image or video content, and a directory only if its path does not satisfy
 * EncryptedRemoteFilePathPredicate; isEncryptedFolder exposes that path test on its own.
 */
package com.belnonex.evmelix.loading.camera_upload.migration;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;

import javax.inject.Inject;

public class MigrationFileInfoValidator {

    private final EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;

    @Inject
    MigrationFileInfoValidator(EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
        this.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
    }

    /**
     * Example: a plain directory passes, a directory whose path the encrypted predicate matches
     * fails, and a non-media file fails.
     */
    public boolean validate(FileInfo fileInfo){
        return isMediaContent(fileInfo) || isPlainDirectory(fileInfo);
    }

    /**
     * Checks only the path, not isDirectory, so it also returns an answer for files.
     */
    public boolean isEncryptedFolder(FileInfo fileInfo) {
        return encryptedRemoteFilePathPredicate.satisfied(fileInfo.getPath());
    }

    private boolean isMediaContent(FileInfo fileInfo) {
        return !fileInfo.isDirectory() && (FileProcessingManager.isImageContent(fileInfo) || FileProcessingManager.isVideoContent(fileInfo));
    }

    private boolean isPlainDirectory(FileInfo fileInfo) {
        return fileInfo.isDirectory() && !isEncryptedFolder(fileInfo);
    }
}
