/*
 * Shows the folder options popup for an auto-upload folder and sends its clicks to a
 * MenuItemClickListener bound to that folder. popupMenu holds the menu while it is open, and show
 * refuses to open another until the dismiss listener clears it.
 */
package popupmenu;

import com.belnonex.evmelix.R;
import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.GravityCompat;

import app.analytics6.SyncSettingsTracker;
import app.domain.repository.AutoUploadSourceFolder;
import app.files.sync.FileSyncPresenter;
import callbacks.ResultCallback;

public class PhotoPopupMenu {
    private final FileSyncPresenter menuCallback;

    private PopupMenu popupMenu;

    private final SyncSettingsTracker actionLogger;

    public PhotoPopupMenu(FileSyncPresenter fileSyncPresenter, SyncSettingsTracker syncSettingsTracker) {
        this.menuCallback = fileSyncPresenter;
        this.actionLogger = syncSettingsTracker;
    }

    private void onDismiss(PopupMenu menu) {
        popupMenu = null;
    }

    public void show(View anchor, AutoUploadSourceFolder folder) {
        // only one menu at a time, and only on a live activity
        if (anchor == null || popupMenu != null) {
            return;
        }
        Context context = anchor.getContext();
        // The context must be an Activity that is not finishing and also a ContextThemeWrapper;
        // otherwise nothing is shown.
        if (!(context instanceof ContextThemeWrapper) || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        PopupMenu menu = new PopupMenu(context, anchor, GravityCompat.START);
        menu.inflate(R.menu.menu_auto_upload_folder_options);
        menu.setOnMenuItemClickListener(new MenuItemClickListener(menuCallback, folder, actionLogger));
        menu.show();
        // Stored after show; the dismiss listener set next resets it to null, so a later show can
        // open a menu again.
        popupMenu = menu;
        menu.setOnDismissListener(dismissedMenu -> {
            onDismiss(dismissedMenu);
        });
    }

    public void onMenuActionSelected(ResultCallback callback) {
        // Attaches the callback as the presenter's view.
        menuCallback.attachView(callback);
    }
}
