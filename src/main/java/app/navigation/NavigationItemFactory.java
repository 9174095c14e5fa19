/*
 * Maps a navigation type code to a NavigationPanelItem for the quota, upload or backup entry. Each
 * entry is marked expanded when DefaultScreenQuery reports a large screen, and the codes checked
 * are the ones NavigationViewFactory uses.
 */
package app.navigation;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.display2.DefaultScreenQuery;
import backup.ui.NavigationItemType;

public class NavigationItemFactory {
    private final Context context;

    public NavigationItemFactory(Context context) {
        this.context = context;
    }

    public NavigationPanelItem createPanelItem(int typeCode) {
        // A code that matches none of the branches keeps this default item: no type, no icons,
        // visible, enabled and fully opaque.
        NavigationPanelItem item = NavigationPanelItem.create();
        // The quota item gets no icon or title resources and starts hidden and disabled; the
        // upload and backup items start hidden but enabled.
        if (typeCode == NavigationItemType.QUOTA.getTypeCode()) {
            item = NavigationPanelItem.createQuota(new DefaultScreenQuery().isLargeScreen(this.context));
        } else if (typeCode == NavigationItemType.UPLOAD.getTypeCode()) {
            item = NavigationPanelItem.createUpload(new DefaultScreenQuery().isLargeScreen(this.context), R.drawable.ic_navigation_upload_black, R.drawable.ic_navigation_upload_white, R.string.navigation_panel_upload_title);
        } else if (typeCode == NavigationItemType.BACKUP.getTypeCode()) {
            item = NavigationPanelItem.createBackup(new DefaultScreenQuery().isLargeScreen(this.context), R.drawable.ic_settings_backup_restore_black, R.drawable.ic_settings_backup_restore_white, R.string.navigation_panel_backup_title);
        }
        return item;
    }
}
