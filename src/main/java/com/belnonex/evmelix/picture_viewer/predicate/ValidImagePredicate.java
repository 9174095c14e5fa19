/*
 * Accepts a file for the picture viewer only when FileProcessingManager reports image content, the
 * file is not hidden, and the injected decorator does not mark it as a shadow file.
 */
package com.belnonex.evmelix.picture_viewer.predicate;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.manager.FileProcessingManager;

public class ValidImagePredicate implements Predicate<FileInfo> {

    private final IFileInfoDecorator fileInfoDecorator;

    public ValidImagePredicate(IFileInfoDecorator fileInfoDecorator) {
        this.fileInfoDecorator = fileInfoDecorator;
    }

    @Override
    public boolean satisfied(FileInfo file) {
        // The checks short-circuit left to right, so the decorator is asked only about visible
        // image files.
        return FileProcessingManager.isImageContent(file) && !file.isHidden() && !fileInfoDecorator.isShadowFile(file);
    }
}
