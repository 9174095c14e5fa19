/*
 * Static setter that stores a FileItemFormatter in FileTextDetailView's formatter field.
 */
package com.belnonex.evmelix.views.player.view;

import files.FileItemFormatter;

public abstract class FileTextDetailViewFields {
    public static void setPresenter(FileTextDetailView instance, FileItemFormatter presenter) {
        instance.formatter = presenter;
    }
}
