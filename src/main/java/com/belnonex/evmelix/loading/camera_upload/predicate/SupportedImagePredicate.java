/*
 * Accepts a local document file when FileProcessingManager recognizes the extension taken from its
 * URI string as a native or an extended image type.
 */
package com.belnonex.evmelix.loading.camera_upload.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;

public class SupportedImagePredicate implements Predicate<DocumentFileContract> {

    @Override
    public boolean satisfied(final DocumentFileContract file) {
        // The extension is taken from the whole URI string, not from a display name.
        String extension = FileUtils.extractFileExtension(file.getUri().toString());

        return FileProcessingManager.isNativeTypeImageContent(extension)
                || FileProcessingManager.isExtendedTypeImageContent(extension);
    }
}
