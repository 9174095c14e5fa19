/*
 * Handles clicks in the folder options popup for one AutoUploadSourceFolder: choosing the DELETE
 * item flushes the tracker and then passes that folder, as a one-element list, to the presenter's
 * sync.
 */
package popupmenu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.analytics6.SyncSettingsTracker;
import app.domain.repository.AutoUploadSourceFolder;
import app.files.sync.FileSyncPresenter;

import java.util.Collections;

public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final FileSyncPresenter callback;

    private final AutoUploadSourceFolder photo;

    private final SyncSettingsTracker logger;

    public MenuItemClickListener(FileSyncPresenter fileSyncPresenter, AutoUploadSourceFolder folder, SyncSettingsTracker syncSettingsTracker) {
        this.callback = fileSyncPresenter;
        this.photo = folder;
        this.logger = syncSettingsTracker;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item == null) {
            return false;
        }
        MenuAction action = MenuAction.fromId(item.getItemId());
        if (action != null && action == MenuAction.DELETE) {
            logger.flush();
            callback.sync(Collections.singletonList(photo));
        }
        // Any non-null item counts as handled, even one that maps to no action.
        return true;
    }
}
