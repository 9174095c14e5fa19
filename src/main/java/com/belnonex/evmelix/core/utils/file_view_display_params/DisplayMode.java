/*
 * Names the two layouts an entity view can use, list or grid.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params;

public enum DisplayMode {
    LIST,
    GRID
}
