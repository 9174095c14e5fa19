/*
 * Decides whether a share link has a thumbnail by checking that it wraps a file and then asking
 * the injected FileInfo check about that file.
 */
package com.belnonex.evmelix.core.views.filemanager.external_resource_availability;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;

/**
 * A share link has a thumbnail when the file it shares has one.
 */
public class ShareLinkEntityExternalResourceAvailability implements ExternalResourceAvailability<ShareLinkEntity> {
    /**
     * Any FileInfo rule can be plugged in here; the share link case adds only the null check.
     */
    private final ExternalResourceAvailability<FileInfo> fileInfoAvailability;

    public ShareLinkEntityExternalResourceAvailability(ExternalResourceAvailability<FileInfo> fileInfoAvailability) {
        this.fileInfoAvailability = fileInfoAvailability;
    }

    @Override
    public boolean isAvailable(ShareLinkEntity shareLinkEntity) {
        // A link whose getFile() is null gets false at once, so the delegate never receives a null
        // file.
        return shareLinkEntity.getFile() != null && fileInfoAvailability.isAvailable(shareLinkEntity.getFile());
    }
}
