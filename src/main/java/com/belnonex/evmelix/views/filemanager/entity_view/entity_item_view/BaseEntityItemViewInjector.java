/*
 * Static setters that fill a BaseEntityItemView2's itemModel and itemSelection fields after
 * construction, using package access to those protected fields.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import files.FileItemFormatter;
import files.sharing.LibrarySnapshotSource;

public abstract class BaseEntityItemViewInjector {

    public static void setItemModel(BaseEntityItemView2 view, FileItemFormatter itemModel) {
        view.itemModel = itemModel;
    }

    public static void setItemSelection(BaseEntityItemView2 view, LibrarySnapshotSource itemSelection) {
        view.itemSelection = itemSelection;
    }
}
