package com.belnonex.evmelix.core.views.filemanager.external_resource_availability;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;

/**
 * A file has a thumbnail to load when it is a picture or a video; folders have none.
 */
public class FileInfoExternalResourceAvailability implements ExternalResourceAvailability<FileInfo> {
    @Override
    public boolean isAvailable(FileInfo fileInfo) {
        return !fileInfo.isDirectory()
                && (FileProcessingManager.isImageContent(fileInfo) || FileProcessingManager.isVideoContent(fileInfo));
    }
}
