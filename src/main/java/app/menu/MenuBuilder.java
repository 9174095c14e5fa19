/*
 * Builds the context menu for one file as a MenuModel, which is returned as ScreenDependencies.
 * buildMenu tests the file against a HiddenPathPredicate, an EncryptedHiddenCacheFilter, the
 * caller's ContainsItemFilter and the remote service's cache. From those results it picks which
 * actions appear, which are disabled and in what order. INFO and one selection action are always
 * added last.
 */
package app.menu;

import app.encrypt.filter.EncryptedHiddenCacheFilter;
import app.encrypt.filter.HiddenPathPredicate;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import app.screen.deps.ScreenDependencies;
import app.tasks.ContainsItemFilter;

import menu.MenuModel;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

import ui.callbacks.ExtendedListener;

import java.util.ArrayList;

public class MenuBuilder {
    private final EncryptedHiddenCacheFilter copyChecker = new EncryptedHiddenCacheFilter();
    private final ExtendedListener offlineChecker = new HiddenPathPredicate();

    private BackupEvent buildItem(MenuModel model, ActionType actionType) {
        return MenuModel.createBasicAction(model, actionType);
    }

    private BackupEvent buildActionItem(MenuModel model, ActionType actionType) {
        return MenuModel.createIconAction(model, actionType);
    }

    private MenuModel newMenu() {
        return (MenuModel) MenuModel.createDefault();
    }

    /**
     * When the filter contains the file, every file action is skipped and only INFO and the
     * selection toggle are added.
     */
    public ScreenDependencies buildMenu(FileInfo2 fileInfo2, int selectedItemsCount, RemoteFileService remoteFileService, boolean readOnly, ContainsItemFilter filter) {
        boolean matches = this.offlineChecker.matches(fileInfo2);
        MenuModel menuModel = newMenu();
        ArrayList items = new ArrayList();
        if (!filter.contains2(fileInfo2)) {
            BackupEvent downloadItem = buildActionItem(menuModel, ActionType.DOWNLOAD);
            // Download is disabled only for a directory that the offline check matches, so a
            // matching plain file keeps it enabled, while share is disabled for any match.
            if (matches && fileInfo2.isDirectory()) {
                downloadItem.setEnabled(false);
            }
            items.add(downloadItem);
            BackupEvent shareItem = buildActionItem(menuModel, ActionType.SOCIAL_SHARE);
            if (matches) {
                shareItem.setEnabled(false);
            }
            items.add(shareItem);
            items.add(buildItem(menuModel, ActionType.OPEN_WITH));
            if (remoteFileService.isCached(fileInfo2)) {
                items.add(buildItem(menuModel, ActionType.REMOVE_FROM_FAVORITE));
            } else {
                items.add(buildItem(menuModel, ActionType.FAVORITE));
            }
            if (!readOnly) {
                items.add(buildItem(menuModel, ActionType.DELETE));
                items.add(buildItem(menuModel, ActionType.MOVE));
                items.add(buildItem(menuModel, ActionType.RENAME));
            }
            // Copy is left out only when the offline check matches and the copy check does not.
            if (this.copyChecker.matches(fileInfo2) || !matches) {
                items.add(buildItem(menuModel, ActionType.COPY));
            }
        }
        items.add(buildItem(menuModel, ActionType.INFO));
        // Exactly one selected item offers DESELECT_ALL, and zero, two or more selected items
        // offer SELECT_ALL.
        if (selectedItemsCount == 1) {
            items.add(buildItem(menuModel, ActionType.DESELECT_ALL));
        } else {
            items.add(buildItem(menuModel, ActionType.SELECT_ALL));
        }
        menuModel.setItems(items);
        return menuModel;
    }
}
