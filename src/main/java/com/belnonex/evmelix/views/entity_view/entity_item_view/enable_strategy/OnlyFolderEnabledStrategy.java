/*
 * Supplies one shared strategy under which an item is enabled only when its FileInfo is a
 * directory. The private constructor leaves getInstance as the only way to get it.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EntityItemViewEnabledStrategy;

public class OnlyFolderEnabledStrategy implements EntityItemViewEnabledStrategy<FileInfo> {
    private static final OnlyFolderEnabledStrategy INSTANCE = new OnlyFolderEnabledStrategy();
    public static OnlyFolderEnabledStrategy getInstance() {
        return INSTANCE;
    }

    private OnlyFolderEnabledStrategy() {
    }

    @Override
    public boolean enabled(FileInfo data) {
        // Callers must pass a non-null FileInfo, because isDirectory is called without a null
        // check.
        return data.isDirectory();
    }
}
