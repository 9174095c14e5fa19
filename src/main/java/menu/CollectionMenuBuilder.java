/*
 * Assembles the toolbar action list for a collection screen from the view mode, the selection
 * count and the screen flags, and returns a MenuModel from MenuModel.createDefault as the result.
 * buildCollectionMenu creates each action through that model's icon and title providers, appends
 * the actions in a fixed order and stores the list with setItems. The settings Result given at
 * construction decides, through an encrypted-file filter, whether a download-folder action may
 * appear.
 */
package menu;

import app.layout2.ViewMode;
import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.HiddenPathPredicate;
import app.model.FileInfo2;
import scoring.IconProvider;
import app.result.Result;
import app.screen.deps.ScreenDependencies;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import worker.WorkerTypes;

import java.util.ArrayList;
import java.util.List;

public class CollectionMenuBuilder {
    /**
     * Optional file whose presence, and whether the filter matches it, gates the download-folder
     * action.
     */
    private Result settings;
    private final EncryptedFileFilter checker;

    public CollectionMenuBuilder(Result settings) {
        this.settings = settings;
        this.checker = new EncryptedFileFilter(new HiddenPathPredicate());
    }

    private BackupEvent createSharedAction(MenuModel menu, ActionType type) {
        return MenuModel.createAction(menu, type);
    }

    private BackupEvent createSimpleAction(MenuModel menu, ActionType type) {
        return MenuModel.createIconAction(menu, type);
    }

    /**
     * Offers a switch to the other layout: LIST gives a GRID_VIEW action, and every other mode
     * gives LIST_VIEW.
     */
    private BackupEvent createViewToggle(ViewMode viewMode, IconProvider iconProvider) {
        switch (viewMode) {
            case LIST:
                return BackupEvent.withIcon(ActionType.GRID_VIEW, iconProvider.getIcon(ActionType.GRID_VIEW));
            default:
                return BackupEvent.withIcon(ActionType.LIST_VIEW, iconProvider.getIcon(ActionType.LIST_VIEW));
        }
    }

    private MenuModel createBaseMenu() {
        return (MenuModel) MenuModel.createDefault();
    }

    /**
     * False when settings is empty; otherwise true only if the filter does not match the wrapped
     * value, which is cast to FileInfo2 and so must be one.
     */
    private boolean canDownloadFolder() {
        return this.settings.isPresent() && !checker.matches((FileInfo2) this.settings.get());
    }

    /**
     * Result order is search, sort, view toggle, new folder, download folder, scan to file,
     * camera, upload, with each optional action skipped when its condition fails. For example,
     * selectedCount 0 with isFromFileSelection true yields only search, a disabled sort and a
     * disabled view toggle.
     */
    public ScreenDependencies buildCollectionMenu(ViewMode viewMode, int selectedCount, boolean isCastingEnabled, boolean isSelectedFileWithScannedData, boolean isFromFileSelection) {
        MenuModel menu = createBaseMenu();
        BackupEvent search = createSimpleAction(menu, ActionType.SEARCH);
        BackupEvent sort = createSimpleAction(menu, ActionType.SORT);
        sort.setEnabled(selectedCount > 0);
        BackupEvent toggleView = createViewToggle(viewMode, menu.getHeaderBinding());
        toggleView.setEnabled(selectedCount > 0);
        BackupEvent.withIconAndKind(ActionType.CHROMECAST, menu.getHeaderBinding().getIcon(ActionType.CHROMECAST), WorkerTypes.CHROMECAST).setEnabled(isCastingEnabled);
        List actions = new ArrayList();
        actions.add(search);
        actions.add(sort);
        actions.add(toggleView);
        if (!isFromFileSelection) {
            actions.add(createSharedAction(menu, ActionType.NEW_FOLDER));
        }
        if (selectedCount > 0 && canDownloadFolder()) {
            ActionType downloadFolder = ActionType.DOWNLOAD_FOLDER;
            IconProvider iconProvider = menu.getHeaderBinding();
            ActionType download = ActionType.DOWNLOAD;
            // Typed as DOWNLOAD_FOLDER but drawn with the icon and title of DOWNLOAD.
            actions.add(BackupEvent.withIconAndTitle(downloadFolder, iconProvider.getIcon(download), menu.getFooterBinding().getTitle(download)));
        }

        if (!isFromFileSelection) {
            if (isSelectedFileWithScannedData) {
                actions.add(createSharedAction(menu, ActionType.SCAN_TO_FILE));
            }

            actions.add(createSharedAction(menu, ActionType.CAMERA));
            actions.add(createSharedAction(menu, ActionType.UPLOAD));
        }

        menu.setItems(actions);
        return menu;
    }
}
