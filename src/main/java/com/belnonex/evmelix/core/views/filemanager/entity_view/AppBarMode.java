/*
 * Lists the two app bar modes: movable navigation bar and movable breadcrumbs.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view;

public enum AppBarMode {
    MOVABLE_NAVIGATION_BAR_MODE,
    MOVABLE_BREADCRUMBS_MODE
}
