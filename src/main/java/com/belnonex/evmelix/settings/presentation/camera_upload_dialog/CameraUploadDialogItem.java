/*
 * Pairs an upload type with the title shown for it. getType exposes that type so the radio adapter
 * can find the row matching a selected type.
 */
package com.belnonex.evmelix.settings.presentation.camera_upload_dialog;

import com.belnonex.evmelix.core.dialogs.stylized.sort.BaseRadioItem;

public class CameraUploadDialogItem<ItemType> implements BaseRadioItem<ItemType> {

    public final ItemType uploadType;
    public final String title;

    public CameraUploadDialogItem(ItemType uploadType, String title) {
        this.uploadType = uploadType;
        this.title = title;
    }

    @Override
    public ItemType getType() {
        return uploadType;
    }
}
