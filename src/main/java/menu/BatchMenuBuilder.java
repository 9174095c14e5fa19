/*
 * Builds the action list for a multi-item selection and returns it in a fresh MenuModel.
 * createMenu checks the selection against metaStorage, the encryption manager and the filters held
 * in fields. It then picks either a short list (an optional DELETE plus a select toggle) or the
 * full list of download, share, favorite, delete, move and copy actions, and hands it to setItems.
 * The filters are built once in the constructor and reused on every call. settingsProvider is both
 * wrapped by downloadSpec and queried directly by isCopyable and matchesState.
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

public class BatchMenuBuilder {

    private final ExtendedListener settingsProvider;
    private final EncryptedFileFilter downloadSpec;

    private final EncryptedHiddenCacheFilter selectionSpec;

    public BatchMenuBuilder(ExtendedListener settingsProvider) {
        this.selectionSpec = new EncryptedHiddenCacheFilter();
        // downloadSpec wraps the same listener that isCopyable and matchesState query directly, so
        // both kinds of check follow one source.
        this.downloadSpec = new EncryptedFileFilter(settingsProvider);
        this.settingsProvider = settingsProvider;
    }

    /**
     * True only when every file is accepted by settingsProvider and at least one matches
     * selectionSpec. On an empty list allMatch is true but anyMatch is false, so the result is
     * false. createMenu adds COPY only when this returns false.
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

        // A restricted selection gets no DELETE here, only the select toggle.
        if (!hasRestricted)
            actionList.add(disabledAction(builder, ActionType.DELETE));

        actionList.add(isAllSelected
                ? enabledAction(builder, ActionType.DESELECT_ALL)
                : enabledAction(builder, ActionType.SELECT_ALL));

        return actionList;
    }

    /**
     * True if some item's isFavorite() equals settingsProvider.accepts(item). For example, an item
     * that is accepted and favorite counts, while an item that is accepted but not favorite does
     * not.
     */
    private boolean anyMovable(List<FileInfo2> selectedItems) {
        return Stream.of(selectedItems)
                .anyMatch(this::matchesState);
    }

    private MenuModel newBuilder() {
        return (MenuModel) MenuModel.createDefault();
    }

    /**
     * Stops at the first item that cachedFileCache does not report as cached. An empty list
     * returns true.
     */
    private boolean allFavorite(List<FileInfo2> selectedItems, RemoteFileService cachedFileCache) {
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
                                                RemoteFileService cachedFileCache,
                                                ContainsItemFilter metaStorage, EncryptionManager encryptionManager) {
        final MenuModel builder = newBuilder();
        // allMatch makes this true only when every selected item is in metaStorage, so a single
        // item outside it turns it false. An empty selection also yields true.
        final boolean hasRestricted = Stream.of(selectedItems).allMatch(metaStorage::contains2);
        // Compares counts only, so 3 selected out of a fileCount of 3 yields DESELECT_ALL below.
        final boolean isAllSelected = selectedItems.size() == fileCount;

        // When the manager is not locked and every item matches selectionSpec, the short list is
        // returned and the download, share, favorite, move and copy actions are skipped.
        if (!encryptionManager.isLocked() && Stream.of(selectedItems).allMatch(selectionSpec::matches)) {
            builder.setItems(selectionActions(isAllSelected, hasRestricted, builder));
            return builder;
        }

        final List<BackupEvent> actionList = new ArrayList<>();

        if (!hasRestricted) {
            final boolean isVisibleFile = Stream.of(selectedItems).allMatch(downloadSpec::matches);

            final BackupEvent downloadEvent = disabledAction(builder, ActionType.DOWNLOAD);

            if (isVisibleFile)
                downloadEvent.setEnabled(false);

            actionList.add(downloadEvent);

            // In this path the share action is always set not enabled.
            final BackupEvent shareEvent = disabledAction(builder, ActionType.SOCIAL_SHARE);
            shareEvent.setEnabled(false);
            actionList.add(shareEvent);

            // folderCount comes from the caller and is not recomputed from selectedItems. The
            // favorite toggle appears only when it is 0.
            if (folderCount == 0) {
                if (allFavorite(selectedItems, cachedFileCache))
                    actionList.add(enabledAction(builder, ActionType.REMOVE_FROM_FAVORITE));
                else
                    actionList.add(enabledAction(builder, ActionType.FAVORITE));
            }

            actionList.add(enabledAction(builder, ActionType.DELETE));

            // MOVE and COPY both depend on anyMovable. COPY additionally needs isCopyable to be
            // false.
            if (anyMovable(selectedItems)) {
                actionList.add(enabledAction(builder, ActionType.MOVE));

                if (!isCopyable(selectedItems))
                    actionList.add(enabledAction(builder, ActionType.COPY));
            }
        }

        // The select toggle is appended last in every path, restricted or not.
        actionList.add(isAllSelected
                ? enabledAction(builder, ActionType.DESELECT_ALL)
                : enabledAction(builder, ActionType.SELECT_ALL));

        builder.setItems(actionList);

        return builder;
    }
}
