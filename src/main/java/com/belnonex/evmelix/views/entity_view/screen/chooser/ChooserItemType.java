/*
 * The two destinations the remote picker chooser can offer.
 */
package com.belnonex.evmelix.views.entity_view.screen.chooser;

public enum ChooserItemType {
    MY_FILES,
    TEAM_FOLDERS
}
