/*
 * Picks the metadata provider for a file: image content goes to PictureMetaInfoProvider, which
 * asks the server or resolves encrypted remote files, and everything else goes to
 * FilesExifInfoProvider.
 */
package com.belnonex.evmelix.views.picturegallery;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.FileProcessingManager;

public class ExifInfoProviderFactory {
    public static ExifInfoProvider createProvider(Context context, FileInfo fileInfo) {
        return FileProcessingManager.isImageContent(fileInfo) ? new PictureMetaInfoProvider(context, fileInfo) : new FilesExifInfoProvider(context, fileInfo);
    }
}
