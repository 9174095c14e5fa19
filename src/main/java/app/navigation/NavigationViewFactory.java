package app.navigation;

import android.app.ActionBar;
import android.content.Context;
import android.view.View;

import backup.ui.NavigationItemType;
import com.belnonex.evmelix.views.navigationpanel.QuotaView;
import com.belnonex.evmelix.views.navigationpanel.UploadNavigationPanelItemView;

public class NavigationViewFactory {
    private final Context context;

    public NavigationViewFactory(Context paramContext) {
        this.context = paramContext;
    }

    /**
     * An unknown id gives an empty View, so the caller always receives a non-null view.
     */
    public View createView(int paramInt) {
        View localObject = new View(this.context);
        if (paramInt == NavigationItemType.QUOTA.getTypeCode()) {
            localObject = new QuotaView(this.context);
        } else if (paramInt == NavigationItemType.UPLOAD.getTypeCode()) {
            localObject = new UploadNavigationPanelItemView(this.context);
        } else if (paramInt == NavigationItemType.BACKUP.getTypeCode()) {
            localObject = new BackupProgressView(this.context);
        }
        localObject.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        return localObject;
    }
}
