/*
 * Supplies the list's view-type data: the recycled-view pool size for each type, the view-type
 * code for a FileInfo2 (undefined for null), and whether a code belongs to EntityType.
 */
package app.filemanager.view;

import com.belnonex.evmelix.core.system.SystemVersion;
import com.sellalin.zuzik.itemsview.recyclerview.ViewTypePoolSize;
import app.model.FileInfo2;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;

import java.util.Arrays;
import java.util.List;

class EntityTypeResolver implements EntityItemsSource {
    EntityTypeResolver() {
    }

    @Override // com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource
    public List getItems() {
        // The recycled-view pools of the grid's view types, sized as the readable grid's
        // (GridItemTypeSelector): 5 views from Android 8 on, else 2.
        int poolSize = SystemVersion.greaterOrEqualToOreo() ? 5 : 2;
        // Only DIRECTORY and ITEM get pools; NOT_DEFINED has none.
        return Arrays.asList(new ViewTypePoolSize(EntityType.DIRECTORY.code, poolSize), new ViewTypePoolSize(EntityType.ITEM.code, poolSize));
    }

    @Override // com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource
    public int indexOfItem(Object entity) {
        // Returns the view-type code, not a position; the entity must be a FileInfo2 or null.
        return typeOf((FileInfo2) entity);
    }

    @Override // com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource
    public boolean isItemSelectable(int viewTypeId) {
        // Any of the three codes counts, NOT_DEFINED included.
        for (EntityType t : EntityType.values()) {
            if (t.code == viewTypeId) {
                return true;
            }
        }
        return false;
    }

    public int typeOf(FileInfo2 entity) {
        // The null check comes first so isDirectory is never called on null.
        if (entity == null) {
            return EntityType.NOT_DEFINED.code;
        }
        if (entity.isDirectory()) {
            return EntityType.DIRECTORY.code;
        }
        return EntityType.ITEM.code;
    }
}
