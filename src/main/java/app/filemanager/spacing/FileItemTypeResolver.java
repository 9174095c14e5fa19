/*
 * Maps file entries to ItemViewType codes and supplies the spacing list, picking relaxed or
 * compact spacing from a feature flag that is read on each getItems call.
 */
package app.filemanager.spacing;

import app.filter3.ThumbnailLoadableFilter;
import app.model.FileInfo2;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;

import java.util.List;

import features.FeatureFlags;

class FileItemTypeResolver implements EntityItemsSource {

    private final ThumbnailLoadableFilter thumbnailLoadableFilter;

    public FileItemTypeResolver(ThumbnailLoadableFilter thumbnailLoadableFilter) {
        this.thumbnailLoadableFilter = thumbnailLoadableFilter;
    }

    @Override
    public List getItems() {
        return FeatureFlags.isEnabled()
                ? ItemSpacing.RelaxedSpacing.INSTANCE.getSpacings()
                : ItemSpacing.CompactSpacing.INSTANCE.getSpacings();
    }

    @Override
    public int indexOfItem(Object fileInfoObj) {
        // Returns the view-type code, not a list position; the argument must be a FileInfo2 or
        // null, or the cast throws.
        return resolveViewType((FileInfo2) fileInfoObj);
    }

    @Override
    public boolean isItemSelectable(int code) {
        for (ItemViewType itemViewType : ItemViewType.values())
            if (itemViewType.code == code)
                return true;
        return false;
    }

    /**
     * A null entry gets ITEM; a directory gets DIRECTORY before the thumbnail filter is tried; a
     * file the filter accepts gets ITEM_WITHOUT_PREVIEW (70006), and any other file gets ITEM
     * (70005).
     */
    public int resolveViewType(FileInfo2 fileInfo) {
        ItemViewType itemViewType;
        if (fileInfo == null)
            itemViewType = ItemViewType.ITEM;
        else if (fileInfo.isDirectory()) {
            itemViewType = ItemViewType.DIRECTORY;
        } else if (thumbnailLoadableFilter.test(fileInfo)) {
            itemViewType = ItemViewType.ITEM_WITHOUT_PREVIEW;
        } else {
            itemViewType = ItemViewType.ITEM;
        }
        return itemViewType.code;
    }
}
