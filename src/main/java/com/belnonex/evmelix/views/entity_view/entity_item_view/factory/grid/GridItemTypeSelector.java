/*
 * Assigns a grid view-type constant to each FileInfo, reports the pool size for each pooled type,
 * and says whether an int is one of its types. The constants come from GridItemType, which
 * EvmeLixGridFileItemViewFactory decodes back to choose a view.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid;

import com.sellalin.zuzik.itemsview.recyclerview.ItemViewTypeSelector;
import com.sellalin.zuzik.itemsview.recyclerview.ViewTypePoolSize;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.system.SystemVersion;

import java.util.ArrayList;
import java.util.List;

class GridItemTypeSelector implements ItemViewTypeSelector<FileInfo> {
    private static final int POOL_SIZE_OREO = 5;
    private static final int POOL_SIZE_LOLLIPOP = 2;

    @Override
    public int getItemTypeFromData(FileInfo data) {
        // Null data gets NOT_DEFINED, which the grid factory renders as an image item.
        if (data == null) {
            return GridItemType.NOT_DEFINED.uniqueConstant;
        }
        if (data.isDirectory()) {
            return GridItemType.DIRECTORY.uniqueConstant;
        }
        else {
            return GridItemType.ITEM.uniqueConstant;
        }
    }


    @Override
    public List<ViewTypePoolSize> getAllViewTypesPoolSize() {
        List<ViewTypePoolSize> result = new ArrayList<>();
        // Five pooled views per type on Oreo or later, otherwise two.
        int poolSize = SystemVersion.greaterOrEqualToOreo() ? POOL_SIZE_OREO : POOL_SIZE_LOLLIPOP;

        for (GridItemType item : GridItemType.values()) {
            // NOT_DEFINED gets no pool entry, so the list always has two entries, DIRECTORY and
            // ITEM, each with the same size.
            if (item != GridItemType.NOT_DEFINED) {
                result.add(new ViewTypePoolSize(item.uniqueConstant, poolSize));
            }
        }
        return result;
    }

    @Override
    public boolean supportsViewType(int viewType) {
        // NOT_DEFINED (70003) is reported as supported even though it has no pool entry.
        for (GridItemType item : GridItemType.values()) {
            if (item.uniqueConstant == viewType) {
                return true;
            }
        }
        return false;
    }
}
