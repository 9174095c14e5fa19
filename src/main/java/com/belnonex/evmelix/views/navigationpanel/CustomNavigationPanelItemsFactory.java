/*
 * Maps an integer item-type code to a navigation panel item model. Each call compares the code
 * with the int values of the quota, upload and backup types and builds the matching item, passing
 * whether the screen counts as large. Any other code returns the empty item created first.
 */
package com.belnonex.evmelix.views.navigationpanel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.utils.ScreenConfiguration;
import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;
import com.belnonex.evmelix.views.navigationpanel.adapter.CustomItemType;

public class CustomNavigationPanelItemsFactory {

    @NonNull
    private final Context context;

    public CustomNavigationPanelItemsFactory(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Callers must pass the same encoding that toInt() produces; an unmatched code such as -1
     * falls through every branch and returns the empty item.
     */
    public NavigationPanelItem createItem(final int customItemType) {
        NavigationPanelItem navigationPanelItem = NavigationPanelItem.createEmptyItem();

        if (customItemType == CustomItemType.QUOTA.toInt()) {
            navigationPanelItem = NavigationPanelItem.createQuotaItem(new ScreenConfiguration().large(context));
        } else if (customItemType == CustomItemType.UPLOAD.toInt()) {
            // The upload and backup items get black and white icon variants plus a title resource,
            // while the quota item is built from the screen flag alone.
            navigationPanelItem = NavigationPanelItem.createUploadsItem(new ScreenConfiguration().large(context),
                    R.drawable.ic_navigation_upload_black,
                    R.drawable.ic_navigation_upload_white,
                    R.string.navigation_panel_upload_title);
        } else if (customItemType == CustomItemType.BACKUP.toInt()) {
            navigationPanelItem = NavigationPanelItem.createBackupItem(new ScreenConfiguration().large(context),
                    R.drawable.ic_settings_backup_restore_black,
                    R.drawable.ic_settings_backup_restore_white,
                    R.string.navigation_panel_backup_title);
        }
        return navigationPanelItem;
    }
}
