/*
 * Decides whether a document's MIME type matches any entry of a fixed set of generic MIME types,
 * using substring matching, so that a folder listing can be filtered.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider;

import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;

import java.util.Set;

class StorageConstraintFilter {
    private final Set<String> supportedGenericMimeTypesSet;

    StorageConstraintFilter(Set<String> supportedGenericMimeTypesSet) {
        this.supportedGenericMimeTypesSet = supportedGenericMimeTypesSet;
    }

    public boolean isSupportedFileType(DocumentFileContract documentFileContract) {
        // The test is a substring check, so "image" accepts "image/jpeg". An empty set rejects
        // every file.
        for (String type : supportedGenericMimeTypesSet) {
            if (documentFileContract.getType().contains(type)) {
                return true;
            }
        }
        return false;
    }
}
