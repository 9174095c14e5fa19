package app.filemanager.view;

import app.features.FeatureToggles;
import app.model.FileInfo2;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;

import java.util.List;

class EntityTypeResolver implements EntityItemsSource {
    EntityTypeResolver() {
    }

    @Override // com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource
    public List getItems() {
        // The toggle is read on every call, so the list can change between calls.
        return FeatureToggles.isMigrationFlowEnabled() ? PermissionResult.Granted.INSTANCE.items() : PermissionResult.Denied.INSTANCE.items();
    }

    @Override // com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource
    public int indexOfItem(Object entity) {
        return typeOf((FileInfo2) entity);
    }

    @Override // com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource
    public boolean isItemSelectable(int viewTypeId) {
        for (EntityType t : EntityType.values()) {
            if (t.code == viewTypeId) {
                return true;
            }
        }
        return false;
    }

    public int typeOf(FileInfo2 entity) {
        if (entity == null) {
            return EntityType.NOT_DEFINED.code;
        }
        if (entity.isDirectory()) {
            return EntityType.DIRECTORY.code;
        }
        return EntityType.ITEM.code;
    }
}
