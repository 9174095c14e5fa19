package app.navigation;

import android.content.Context;

import app.display2.DefaultScreenQuery;
import backup.ui.NavigationItemType;

public class NavigationItemFactory {
    private final Context context;

    public NavigationItemFactory(Context paramContext) {
        this.context = paramContext;
    }

    /**
     * An id that matches none of the known types gets a blank default item.
     */
    public NavigationPanelItem createPanelItem(int paramInt) {
        Object localObject = NavigationPanelItem.create();
        if (paramInt == NavigationItemType.QUOTA.getTypeCode()) {
            // Items are built with visible false; callers must set visibility before showing them.
            localObject = NavigationPanelItem.createQuota(new DefaultScreenQuery().isLargeScreen(this.context));
        } else if (paramInt == NavigationItemType.UPLOAD.getTypeCode()) {
            // Icon and title resource ids are fixed here; they must stay in step with those the
            // views use.
            localObject = NavigationPanelItem.createUpload(new DefaultScreenQuery().isLargeScreen(this.context), 2131231463, 2131231464, 2131887585);
        } else if (paramInt == NavigationItemType.BACKUP.getTypeCode()) {
            localObject = NavigationPanelItem.createBackup(new DefaultScreenQuery().isLargeScreen(this.context), 2131231543, 2131231545, 2131887583);
        }
        return (NavigationPanelItem) localObject;
    }
}
