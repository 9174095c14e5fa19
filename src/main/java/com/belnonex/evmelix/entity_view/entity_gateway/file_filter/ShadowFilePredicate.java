/*
 * Keeps a file only when the injected decorator does not mark it as a shadow file, so a filter
 * chain can drop shadow entries from a listing.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.file_filter;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;

import javax.inject.Inject;

public class ShadowFilePredicate {

    private final IFileInfoDecorator fileInfoDecorator;

    @Inject
    public ShadowFilePredicate(IFileInfoDecorator fileInfoDecorator) {
        this.fileInfoDecorator = fileInfoDecorator;
    }

    /**
     * Returns true for files to keep and false for shadow files.
     */
    public boolean satisfied(FileInfo fileInfo) {
        return !fileInfoDecorator.isShadowFile(fileInfo);
    }
}
