/*
 * Supplies item view types for file lists, in which every file maps to the single ITEM type.
 */
package app.fileitem;

import app.model.FileInfo2;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;

import java.util.List;

public final class ItemViewTypeResolver implements EntityItemsSource {
    @Override // com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource
    public List getItems() {
        return ItemListProvider.INSTANCE.defaultItems();
    }

    @Override // com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource
    public int indexOfItem(Object item) {
        // Casts to FileInfo2, so any other item type throws ClassCastException.
        return typeOf((FileInfo2) item);
    }

    @Override // com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource
    public boolean isItemSelectable(int viewType) {
        // Only code 80001 is selectable.
        return viewType == ViewType.ITEM.getCode();
    }

    public int typeOf(FileInfo2 fileInfo2) {
        // Returns ITEM's code for every file, whatever its contents.
        return ViewType.ITEM.getCode();
    }
}
