/*
 * Creates the view for a navigation type code: a QuotaView, an upload item view or a
 * BackupProgressView. It checks the same NavigationItemType codes as NavigationItemFactory.
 */
package app.navigation;

import android.app.ActionBar;
import android.content.Context;
import android.view.View;

import backup.ui.NavigationItemType;
import com.belnonex.evmelix.views.navigationpanel.QuotaView;
import com.belnonex.evmelix.views.navigationpanel.UploadNavigationPanelItemView;

public class NavigationViewFactory {
    private final Context context;

    public NavigationViewFactory(Context context) {
        this.context = context;
    }

    public View createView(int typeCode) {
        // A code that matches no branch gets this empty placeholder View.
        View view = new View(this.context);
        if (typeCode == NavigationItemType.QUOTA.getTypeCode()) {
            view = new QuotaView(this.context);
        } else if (typeCode == NavigationItemType.UPLOAD.getTypeCode()) {
            view = new UploadNavigationPanelItemView(this.context);
        } else if (typeCode == NavigationItemType.BACKUP.getTypeCode()) {
            view = new BackupProgressView(this.context);
        }
        // Every view, the placeholder included, fills the parent's width and wraps its content
        // height.
        view.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
