/*
 * Text mapper counterpart of NullToolbarImageMapper: a single shared instance that maps every item
 * type to 0, an id Android never assigns.
 */
package com.belnonex.evmelix.core.views.contextbar.toolbar;

import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarTextMapper;

public class NullToolbarTextMapper implements ToolbarTextMapper {

    public static NullToolbarTextMapper INSTANCE = new NullToolbarTextMapper();

    private NullToolbarTextMapper() {}

    @Override
    public int findTextResId(ToolbarItemType type) {
        // The argument is never read, so null is accepted.
        return 0;
    }
}
