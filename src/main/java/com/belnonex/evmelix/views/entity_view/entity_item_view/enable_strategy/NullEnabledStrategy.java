/*
 * Supplies one shared strategy that reports every FileInfo item as enabled. It is reached only
 * through getInstance, because the constructor is private.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EntityItemViewEnabledStrategy;

public class NullEnabledStrategy implements EntityItemViewEnabledStrategy<FileInfo> {
    private static final NullEnabledStrategy INSTANCE = new NullEnabledStrategy();
    public static NullEnabledStrategy getInstance() {
        return INSTANCE;
    }

    private NullEnabledStrategy() {
    }

    @Override
    public boolean enabled(FileInfo data) {
        // The argument is never read, so a null FileInfo also gives true.
        return true;
    }
}
