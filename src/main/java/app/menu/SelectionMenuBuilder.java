/*
 * Builds the menu for a selection as a MenuModel, returned as ScreenDependencies, using offline
 * and copy checks that the caller passes in. A file that the copy check matches while the
 * EncryptionManager is unlocked gets a short menu of delete and the selection toggle. Otherwise
 * buildMenu adds download and share, then adds edit, copy and INFO actions gated by the file's
 * shared state. Both paths end with the selection toggle.
 */
package app.menu;

import app.crypto.EncryptionManager;
import app.encrypt.filter.EncryptedHiddenCacheFilter;
import app.model.FileInfo2;
import app.screen.deps.ScreenDependencies;
import app.tasks.ContainsItemFilter;

import menu.MenuModel;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

import ui.callbacks.ExtendedListener;

import java.util.ArrayList;
import java.util.List;

public class SelectionMenuBuilder {
    private BackupEvent buildItem(MenuModel model, ActionType actionType) {
        return MenuModel.createBasicAction(model, actionType);
    }

    private BackupEvent buildActionItem(MenuModel model, ActionType actionType) {
        return MenuModel.createIconAction(model, actionType);
    }

    /**
     * The second argument decides whether DELETE is added. buildMenu passes the filter result
     * here, so DELETE appears only for files the filter does not contain.
     */
    private List buildSelectionItems(int selectedItemsCount, boolean readOnly, MenuModel menuModel) {
        ArrayList items = new ArrayList();
        if (!readOnly) {
            items.add(buildActionItem(menuModel, ActionType.DELETE));
        }
        if (selectedItemsCount == 1) {
            items.add(buildItem(menuModel, ActionType.DESELECT_ALL));
        } else {
            items.add(buildItem(menuModel, ActionType.SELECT_ALL));
        }
        return items;
    }

    private MenuModel newMenu() {
        return (MenuModel) MenuModel.createDefault();
    }

    /**
     * True when isShared equals expected. With expected false, a file that is not shared passes
     * and a shared one fails.
     */
    private boolean matchesSharedState(FileInfo2 fileInfo2, boolean expected) {
        return expected == fileInfo2.isShared();
    }

    public ScreenDependencies buildMenu(FileInfo2 fileInfo2, int selectedItemsCount, boolean readOnly, ContainsItemFilter filter, EncryptionManager encryptionManager, ExtendedListener offlineChecker, EncryptedHiddenCacheFilter copyChecker) {
        MenuModel menuModel = newMenu();
        boolean excluded = filter.contains2(fileInfo2);
        if (copyChecker.matches(fileInfo2) && !encryptionManager.isLocked()) {
            menuModel.setItems(buildSelectionItems(selectedItemsCount, excluded, menuModel));
            return menuModel;
        }
        boolean matches = offlineChecker.matches(fileInfo2);
        List items = new ArrayList();
        BackupEvent downloadItem = buildActionItem(menuModel, ActionType.DOWNLOAD);
        BackupEvent shareItem = buildActionItem(menuModel, ActionType.SOCIAL_SHARE);
        // Both items are disabled before either is added, so for a matching file they still show
        // when added but are inactive.
        if (matches) {
            downloadItem.setEnabled(false);
            shareItem.setEnabled(false);
        }
        if (!excluded) {
            items.add(downloadItem);
            items.add(shareItem);
            // The remaining actions need isShared to equal the offline result. For example,
            // offline false and shared true keeps only download, share and the selection toggle.
            if (matchesSharedState(fileInfo2, matches)) {
                if (!readOnly) {
                    items.add(buildItem(menuModel, ActionType.DELETE));
                    items.add(buildItem(menuModel, ActionType.MOVE));
                    items.add(buildItem(menuModel, ActionType.RENAME));
                }
                if (copyChecker.matches(fileInfo2) || !matches) {
                    items.add(buildItem(menuModel, ActionType.COPY));
                }
                items.add(buildItem(menuModel, ActionType.INFO));
            }
        }
        if (selectedItemsCount == 1) {
            items.add(buildItem(menuModel, ActionType.DESELECT_ALL));
        } else {
            items.add(buildItem(menuModel, ActionType.SELECT_ALL));
        }
        menuModel.setItems(items);
        return menuModel;
    }
}
