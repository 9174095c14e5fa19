/*
 * Image mapper that finds no image: one shared instance, created through the private constructor,
 * maps every item type to 0. Android never assigns 0 as a resource id.
 */
package com.belnonex.evmelix.core.views.contextbar.toolbar;

import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarImageMapper;

public class NullToolbarImageMapper implements ToolbarImageMapper {

    public static NullToolbarImageMapper INSTANCE = new NullToolbarImageMapper();

    private NullToolbarImageMapper() {}

    @Override
    public int findImageResId(ToolbarItemType type) {
        // The type, including null, is ignored.
        return 0;
    }
}
