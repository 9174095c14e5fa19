/*
 * Builds action menus for a media selection. buildMenu dispatches on size: one item goes to
 * buildSingleMenu, two or more go to buildMultiActions, and an empty list gets a default model
 * with no items set. buildSingleMenu picks one of four list builders based on showRestricted, the
 * folder flag and resourceProvider.supports. It then appends a select toggle and sets sort
 * settings from the item id and a labelled path. The constructor stores the caller's services and
 * builds downloadSpec around mediaSpec, so both filters share one HiddenPathPredicate. The single
 * and multi paths create their model through the protected newBuilder; the empty case calls
 * MenuModel.createDefault directly.
 */
package menu;

import android.content.Context;
import app.common.FileSizeFormatter;
import app.crypto.FileProcessingManager;
import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.HiddenDataPathFilter;
import app.encrypt.filter.HiddenPathPredicate;
import app.keys2.CacheKey;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import app.screen.deps.ScreenDependencies;
import app.search.FileTypeIconProvider;
import app.filter4.Predicate;
import app.tasks.ContainsItemFilter;
import com.annimon.stream.Stream;
import settings.keys.PathProvider;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import java.util.ArrayList;
import java.util.List;

public class MediaMenuBuilder {

    /**
     * The constructor's cachedFileCache. buildMenu passes it into buildMultiActions, and
     * buildSingleMenu passes it into the file and list builders.
     */
    private final RemoteFileService favoriteChecker;
    private final PathProvider shareChecker;
    private final EncryptedFileFilter downloadSpec;
    private final HiddenPathPredicate mediaSpec;
    private final ContainsItemFilter hiddenChecker;
    private final FileProcessingManager resourceProvider;

    public MediaMenuBuilder(RemoteFileService cachedFileCache, PathProvider shareChecker,
                            ContainsItemFilter metaStorage, FileProcessingManager resourceProvider) {
        this.favoriteChecker = cachedFileCache;
        this.shareChecker = shareChecker;
        this.mediaSpec = new HiddenPathPredicate();
        // downloadSpec is built around mediaSpec itself rather than a second predicate.
        this.downloadSpec = new EncryptedFileFilter(mediaSpec);
        this.hiddenChecker = metaStorage;
        this.resourceProvider = resourceProvider;
    }

    private BackupEvent enabledAction(MenuModel builder, ActionType type) {
        return MenuModel.createBasicAction(builder, type);
    }

    private BackupEvent disabledAction(MenuModel builder, ActionType type) {
        return MenuModel.createIconAction(builder, type);
    }

    /**
     * Used for single non-folder items that resourceProvider does not support. A restricted item
     * yields an empty list, and the caller then adds only the select toggle.
     */
    private List buildListActions(
            MenuModel builder,
            FileInfo2 selectedItem,
            RemoteFileService cachedFileCache,
            boolean isVisibleFile,
            boolean isReadOnly,
            app.filter7.ConfigProvider visiblePathFilter) {

        final List<BackupEvent> actionList = new ArrayList<>();

        final boolean hasRestricted = hiddenChecker.contains2(selectedItem);

        // The download event is created before the restricted check, but it is added to the list
        // only for unrestricted items.
        final BackupEvent downloadEvent = disabledAction(builder, ActionType.DOWNLOAD);

        // The download event is set not enabled only when isVisibleFile and the folder flag both
        // hold.
        if (isVisibleFile && selectedItem.isFolder())
            downloadEvent.setEnabled(false);

        if (!hasRestricted) {
            actionList.add(downloadEvent);

            final BackupEvent shareEvent =
                    disabledAction(builder, ActionType.SOCIAL_SHARE);

            // Share is set not enabled when either the mediaSpec result or the per-call
            // visiblePathFilter on the item's path holds.
            if (isVisibleFile || visiblePathFilter.test(selectedItem.getPath()))
                shareEvent.setEnabled(false);

            actionList.add(shareEvent);
            actionList.add(enabledAction(builder, ActionType.OPEN_WITH));

            if (cachedFileCache.isCached(selectedItem))
                actionList.add(enabledAction(builder, ActionType.REMOVE_FROM_FAVORITE));
            else
                actionList.add(enabledAction(builder, ActionType.FAVORITE));

            if (!isReadOnly) {
                actionList.add(enabledAction(builder, ActionType.DELETE));
                actionList.add(enabledAction(builder, ActionType.MOVE));
                actionList.add(enabledAction(builder, ActionType.RENAME));
            }

            actionList.add(enabledAction(builder, ActionType.COPY));
            actionList.add(enabledAction(builder, ActionType.INFO));
        }

        return actionList;
    }

    /**
     * Used for single folders. DOWNLOAD, SHARE and DELETE are added only when the item is
     * unrestricted; the later actions also require mediaSpec not to match.
     */
    private List buildSingleActions(MenuModel builder,
                                     FileInfo2 fileInfo, boolean isReadOnly) {

        final List<BackupEvent> actionList = new ArrayList<>();

        final BackupEvent downloadEvent = disabledAction(builder, ActionType.DOWNLOAD);
        final BackupEvent shareEvent = disabledAction(builder, ActionType.SOCIAL_SHARE);
        final boolean hasRestricted = hiddenChecker.contains2(fileInfo);

        if (!hasRestricted) {
            actionList.add(downloadEvent);
            actionList.add(shareEvent);

            if (!isReadOnly)
                actionList.add(enabledAction(builder, ActionType.DELETE));
        }

        // This branch sets both events not enabled even when they were never added, and it also
        // keeps MOVE, RENAME, COPY and INFO out of the list.
        if (mediaSpec.matches(fileInfo)) {
            downloadEvent.setEnabled(false);
            shareEvent.setEnabled(false);
        } else if (!hasRestricted) {
            if (!isReadOnly) {
                actionList.add(enabledAction(builder, ActionType.MOVE));
                actionList.add(enabledAction(builder, ActionType.RENAME));
            }

            actionList.add(enabledAction(builder, ActionType.COPY));
            actionList.add(enabledAction(builder, ActionType.INFO));
        }

        return actionList;
    }

    /**
     * Used for single items that resourceProvider supports. It follows buildListActions but has no
     * path filter and leaves download enabled.
     */
    private List buildFileActions(
            MenuModel builder,
            FileInfo2 selectedItem,
            RemoteFileService cachedFileCache,
            boolean isVisibleFile,
            boolean isReadOnly) {

        final List<BackupEvent> actionList = new ArrayList<>();

        final boolean hasRestricted =
                hiddenChecker.contains2(selectedItem);

        if (!hasRestricted) {
            actionList.add(disabledAction(builder, ActionType.DOWNLOAD));

            final BackupEvent shareEvent =
                    disabledAction(builder, ActionType.SOCIAL_SHARE);

            if (isVisibleFile)
                shareEvent.setEnabled(false);

            actionList.add(shareEvent);
            actionList.add(enabledAction(builder, ActionType.OPEN_WITH));

            if (cachedFileCache.isCached(selectedItem))
                actionList.add(enabledAction(builder, ActionType.REMOVE_FROM_FAVORITE));
            else
                actionList.add(enabledAction(builder, ActionType.FAVORITE));

            // The two read-only checks together produce the order DELETE, MOVE, RENAME.
            if (!isReadOnly) {
                actionList.add(enabledAction(builder, ActionType.DELETE));
            }

            if (!isReadOnly) {
                actionList.add(enabledAction(builder, ActionType.MOVE));
                actionList.add(enabledAction(builder, ActionType.RENAME));
            }

            actionList.add(enabledAction(builder, ActionType.COPY));
            actionList.add(enabledAction(builder, ActionType.INFO));
        }

        return actionList;
    }

    /**
     * Used when showRestricted is set, so the list holds at most download and share; a restricted
     * item gets an empty list.
     */
    private List buildBasicActions(MenuModel builder, FileInfo2 selectedItem) {
        final List<BackupEvent> actionList = new ArrayList<>();

        final BackupEvent downloadEvent = disabledAction(builder, ActionType.DOWNLOAD);
        final BackupEvent shareEvent = disabledAction(builder, ActionType.SOCIAL_SHARE);

        final boolean hasRestricted = hiddenChecker.contains2(selectedItem);

        if (!hasRestricted) {
            actionList.add(downloadEvent);
            actionList.add(shareEvent);
        }

        if (mediaSpec.matches(selectedItem)) {
            downloadEvent.setEnabled(false);
            shareEvent.setEnabled(false);
        }

        return actionList;
    }

    /**
     * Stops at the first item favoriteChecker does not report as cached. An empty list returns
     * true, but buildMultiActions is reached only with two or more items.
     */
    private static boolean allFavorite(List<FileInfo2> selectedItems, RemoteFileService favoriteChecker) {
        for (final FileInfo2 selectedItem : selectedItems)
            if (!favoriteChecker.isCached(selectedItem))
                return false;

        return true;
    }

    private ScreenDependencies buildSingleMenu(Context context,
                                       FileInfo2 selectedItem,
                                       int barIconCount, boolean isReadOnly,
                                       boolean allFilesSelected, boolean showRestricted) {

        final MenuModel builder = newBuilder();

        final List actionList;

        // Order of checks matters: showRestricted wins over the folder flag, and a folder never
        // reaches the resourceProvider test.
        if (showRestricted) {
            actionList = buildBasicActions(builder, selectedItem);
        } else if (selectedItem.isFolder()) {
            actionList = buildSingleActions(builder,
                    selectedItem, isReadOnly);
        } else if (resourceProvider.supports(selectedItem)) {
            actionList = buildFileActions(builder, selectedItem,
                    favoriteChecker, mediaSpec.matches(selectedItem), isReadOnly);
        } else {
            // A new HiddenDataPathFilter is created on each call of this branch.
            actionList = buildListActions(builder, selectedItem,
                    favoriteChecker, mediaSpec.matches(selectedItem), isReadOnly,
                    new HiddenDataPathFilter());
        }

        // DESELECT_ALL needs allFilesSelected together with barIconCount of exactly 1. Otherwise
        // SELECT_ALL is used.
        if (allFilesSelected && barIconCount == 1) {
            actionList.add(enabledAction(builder, ActionType.DESELECT_ALL));
        } else {
            actionList.add(enabledAction(builder, ActionType.SELECT_ALL));
        }

        builder.setItems(actionList);

        // The sort settings are keyed by the item's id and its labelled path from rootFolderLabel.
        builder.setSortSettings(new CacheKey(
                selectedItem.getId(), rootFolderLabel(context, selectedItem.getPath(), shareChecker)
        ));

        return builder;
    }

    private ScreenDependencies buildMultiActions(List<FileInfo2> selectedItems,
                                         int folderCount, int barIconCount,
                                         RemoteFileService cachedFileCache, boolean isReadOnly,
                                         boolean allFilesSelected, boolean showRestricted) {

        final MenuModel builder = newBuilder();

        final List<BackupEvent> actionList = new ArrayList<>();
        // True when every selected item matches downloadSpec. It then hides favorite, move and
        // copy, and sets download not enabled.
        final boolean isVisibleFile = Stream.of(selectedItems).allMatch(downloadSpec::matches);

        final BackupEvent downloadEvent = disabledAction(builder, ActionType.DOWNLOAD);

        if (isVisibleFile)
            downloadEvent.setEnabled(false);

        // Download and share are added even when showRestricted is set. Share is always set not
        // enabled in the multi menu.
        actionList.add(downloadEvent);

        final BackupEvent shareEvent = disabledAction(builder, ActionType.SOCIAL_SHARE);
        shareEvent.setEnabled(false);
        actionList.add(shareEvent);

        if (!showRestricted) {
            // The favorite toggle needs no folders in the selection and isVisibleFile to be false.
            if (folderCount == 0 && !isVisibleFile) {
                if (allFavorite(selectedItems, cachedFileCache))
                    actionList.add(enabledAction(builder, ActionType.REMOVE_FROM_FAVORITE));
                else
                    actionList.add(enabledAction(builder, ActionType.FAVORITE));
            }

            if (!isReadOnly) {
                actionList.add(enabledAction(builder, ActionType.DELETE));

                if (!isVisibleFile)
                    actionList.add(enabledAction(builder, ActionType.MOVE));
            }

            if (!isVisibleFile)
                actionList.add(enabledAction(builder, ActionType.COPY));
        }

        // DESELECT_ALL needs allFilesSelected and a size equal to barIconCount, for example 4
        // selected with barIconCount 4. Otherwise SELECT_ALL is used.
        if (allFilesSelected && selectedItems.size() == barIconCount)
            actionList.add(enabledAction(builder, ActionType.DESELECT_ALL));
        else
            actionList.add(enabledAction(builder, ActionType.SELECT_ALL));

        builder.setItems(actionList);

        return builder;
    }

    protected MenuModel newBuilder() {
        return (MenuModel) MenuModel.createWithResources(new FileTypeIconProvider());
    }

    public ScreenDependencies buildMenu(Context context,
                                        List<FileInfo2> selectedItems,
                                         int barIconCount, boolean isReadOnly,
                                         boolean allFilesSelected, boolean showRestricted) {

        if (selectedItems.size() == 1)
            return buildSingleMenu(context, selectedItems.get(0),
                    barIconCount, isReadOnly, allFilesSelected, showRestricted);
        else if (selectedItems.size() > 1) {
            // folderCount is derived here by counting items whose isFolder() is true, then passed
            // to buildMultiActions.
            int folderCount = 0;

            for (final FileInfo2 selectedItem : selectedItems)
                if (selectedItem.isFolder())
                    folderCount++;

            return buildMultiActions(selectedItems, folderCount,
                    barIconCount, favoriteChecker, isReadOnly,
                    allFilesSelected, showRestricted);
        }

        // Reached only for an empty list. It returns a default model on which setItems is never
        // called.
        return MenuModel.createDefault();
    }

    /**
     * The path with the user's or the team folder prefix shown as its title; other paths as they are.
     */
    private static String rootFolderLabel(Context context, String path, PathProvider paths) {
        // The user folder prefix is checked first, so a path that starts with both prefixes gets
        // the application name. String.replace substitutes every occurrence of the prefix, not
        // only the leading one.
        if (path.startsWith(paths.getCurrentUserFolderPath())) {
            return path.replace(paths.getCurrentUserFolderPath(), context.getString(com.belnonex.evmelix.R.string.application_name));
        } else if (path.startsWith(paths.getTeamfolderPath())) {
            return path.replace(paths.getTeamfolderPath(), context.getString(com.belnonex.evmelix.R.string.team_folders_title));
        }
        return path;
    }
}
