/*
 * Maps popup menu item ids to folder actions. getOption scans all values and returns null for an
 * id that no option uses.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.context_menu;

import com.belnonex.evmelix.R;

public enum AutoUploadFolderOption {
    DELETE(R.id.deleteFolder);

    private final int menuResId;

    AutoUploadFolderOption(int menuResId) {
        this.menuResId = menuResId;
    }

    public static AutoUploadFolderOption getOption(int menuResId) {
        for (AutoUploadFolderOption option : values()) {
            if (option.menuResId == menuResId) {
                return option;
            }
        }
        return null;
    }
}
