package com.belnonex.evmelix.core.views.filemanager.item_selection_availability;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;

/**
 * Only files can be selected in the local file lists; folders are opened, never selected.
 */
public class OnlyFilesItemSelectionAvailability implements ItemSelectionAvailability<FileInfo> {
    @Override
    public boolean available(FileInfo fileInfo) {
        return !fileInfo.isDirectory();
    }
}
