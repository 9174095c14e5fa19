/*
 * Builds the action list for a multi-item selection and returns it in a fresh MenuModel.
 * createMenu checks the selection against metaStorage, the encryption manager and the filters held
 * in fields, and returns either a short list or the full one. Unlike the batch variant, it takes
 * isReadOnly, which hides DELETE and MOVE, and it builds the download event before the restricted
 * check. The filters are built once in the constructor; settingsProvider is both wrapped by
 * downloadSpec and queried directly.
 */
package menu;

import app.crypto.EncryptionManager;
import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.EncryptedHiddenCacheFilter;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import app.screen.deps.ScreenDependencies;
import app.tasks.ContainsItemFilter;
import com.annimon.stream.Stream;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import ui.callbacks.ExtendedListener;
import java.util.ArrayList;
import java.util.List;

public class SelectionMenuBuilder {

    private final ExtendedListener settingsProvider;
    private final EncryptedFileFilter downloadSpec;

    private final EncryptedHiddenCacheFilter selectionSpec;

    public SelectionMenuBuilder(ExtendedListener settingsProvider) {
        this.selectionSpec = new EncryptedHiddenCacheFilter();
        this.downloadSpec = new EncryptedFileFilter(settingsProvider);
        this.settingsProvider = settingsProvider;
    }

    /**
     * True only when every file is accepted by settingsProvider and at least one matches
     * selectionSpec. On an empty list the result is false. COPY is offered only when this is
     * false.
     */
    private boolean isCopyable(List<FileInfo2> files) {
        return Stream.of(files).allMatch(settingsProvider::accepts)
                && Stream.of(files).anyMatch(selectionSpec::matches);
    }

    private BackupEvent enabledAction(MenuModel builder, ActionType type) {
        return MenuModel.createBasicAction(builder, type);
    }

    private BackupEvent disabledAction(MenuModel builder, ActionType type) {
        return MenuModel.createIconAction(builder, type);
    }

    private List selectionActions(boolean isAllSelected,
                                  boolean hasRestricted,
                                  MenuModel builder) {

        final List<BackupEvent> actionList = new ArrayList<>();

        // A restricted selection gets only the select toggle in the short list.
        if (!hasRestricted)
            actionList.add(disabledAction(builder, ActionType.DELETE));

        actionList.add(isAllSelected
                ? enabledAction(builder, ActionType.DESELECT_ALL)
                : enabledAction(builder, ActionType.SELECT_ALL));

        return actionList;
    }

    /**
     * True if some item's isFavorite() equals settingsProvider.accepts(item). For example,
     * accepted and favorite counts, while not accepted but favorite does not.
     */
    private boolean anyFavorite(List<FileInfo2> selectedItems) {
        return Stream.of(selectedItems)
                .anyMatch(this::matchesState);
    }

    private MenuModel newBuilder() {
        return (MenuModel) MenuModel.createDefault();
    }

    /**
     * Stops at the first item not reported as cached. An empty list returns true.
     */
    private static boolean allFavorite(List<FileInfo2> selectedItems, RemoteFileService cachedFileCache) {
        for (final FileInfo2 selectedItem : selectedItems)
            if (!cachedFileCache.isCached(selectedItem))
                return false;

        return true;
    }

    private boolean matchesFlag(FileInfo2 selectedItem, boolean flag) {
        return flag == selectedItem.isFavorite();
    }

    private boolean matchesState(FileInfo2 selectedItem) {
        return matchesFlag(selectedItem, settingsProvider.accepts(selectedItem));
    }

    public ScreenDependencies createMenu(List<FileInfo2> selectedItems,
                                                int folderCount, int fileCount,
                                                RemoteFileService cachedFileCache, boolean isReadOnly,
                                                ContainsItemFilter metaStorage, EncryptionManager encryptionManager) {
        final MenuModel builder = newBuilder();
        // True only when every item is in metaStorage. One item outside it turns the flag false.
        final boolean hasRestricted = Stream.of(selectedItems).allMatch(metaStorage::contains2);
        final boolean isAllSelected = selectedItems.size() == fileCount;

        // When the manager is not locked and every item matches selectionSpec, the short list is
        // returned early.
        if (!encryptionManager.isLocked() && Stream.of(selectedItems).allMatch(selectionSpec::matches)) {
            builder.setItems(selectionActions(isAllSelected, hasRestricted, builder));
            return builder;
        }

        final List<BackupEvent> actionList = new ArrayList<>();

        // Computed even for a restricted selection, but the download event is added to the list
        // only when the selection is unrestricted.
        final boolean isVisibleFile = Stream.of(selectedItems).allMatch(downloadSpec::matches);

        final BackupEvent downloadEvent = disabledAction(builder, ActionType.DOWNLOAD);

        if (isVisibleFile)
            downloadEvent.setEnabled(false);

        if (!hasRestricted) {
            actionList.add(downloadEvent);

            final BackupEvent shareEvent = disabledAction(builder, ActionType.SOCIAL_SHARE);
            shareEvent.setEnabled(false);
            actionList.add(shareEvent);

            // folderCount comes from the caller. The favorite toggle appears only when it is 0.
            if (folderCount == 0) {
                if (allFavorite(selectedItems, cachedFileCache))
                    actionList.add(enabledAction(builder, ActionType.REMOVE_FROM_FAVORITE));
                else
                    actionList.add(enabledAction(builder, ActionType.FAVORITE));
            }

            // Computed once so that the MOVE and COPY checks use the same result.
            final boolean movable = anyFavorite(selectedItems);

            // isReadOnly hides DELETE and MOVE but not COPY.
            if (!isReadOnly) {
                actionList.add(enabledAction(builder, ActionType.DELETE));

                if (movable)
                    actionList.add(enabledAction(builder, ActionType.MOVE));
            }

            // COPY needs movable and isCopyable to be false, whether or not the selection is
            // read-only.
            if (movable && !isCopyable(selectedItems))
                actionList.add(enabledAction(builder, ActionType.COPY));
        }

        // The select toggle comes last in every path; 5 selected with fileCount 5 gives
        // DESELECT_ALL.
        actionList.add(isAllSelected
                ? enabledAction(builder, ActionType.DESELECT_ALL)
                : enabledAction(builder, ActionType.SELECT_ALL));

        builder.setItems(actionList);

        return builder;
    }
}
