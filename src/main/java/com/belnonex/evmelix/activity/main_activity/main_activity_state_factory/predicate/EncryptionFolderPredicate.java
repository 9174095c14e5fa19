/*
 * Tells whether a file entry is an encrypted folder or the root of one by asking the injected
 * decorator both questions.
 */
package com.belnonex.evmelix.activity.main_activity.main_activity_state_factory.predicate;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

public class EncryptionFolderPredicate implements Predicate<FileInfo> {

    private final IFileInfoDecorator fileInfoDecorator;

    public EncryptionFolderPredicate(IFileInfoDecorator fileInfoDecorator) {
        this.fileInfoDecorator = fileInfoDecorator;
    }

    @Override
    public boolean satisfied(FileInfo fileInfo) {
        // The root check runs first; the folder check runs only when it is false, because ||
        // short-circuits.
        return fileInfoDecorator.isRootOfEncryptedFolder(fileInfo) || fileInfoDecorator.isEncryptedFolder(fileInfo);
    }
}
