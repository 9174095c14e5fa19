/*
 * Builds the action menu for one selected item and returns it in a fresh MenuModel. When
 * metaStorage does not contain the item, buildMenu lists download, share, open-with, a favorite
 * toggle, the edit actions unless read-only, and COPY when the two predicates allow it. INFO and a
 * select toggle are always appended at the end. Both predicates are created once in the
 * constructor and reused on every call.
 */
package menu;

import app.encrypt.filter.EncryptedHiddenCacheFilter;
import app.encrypt.filter.HiddenPathPredicate;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import app.screen.deps.ScreenDependencies;
import app.tasks.ContainsItemFilter;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import java.util.ArrayList;
import java.util.List;

public class ItemMenuBuilder {

    private final HiddenPathPredicate hiddenPathPredicate;
    private final EncryptedHiddenCacheFilter hiddenCacheFilter;

    public ItemMenuBuilder() {
        this.hiddenCacheFilter = new EncryptedHiddenCacheFilter();
        this.hiddenPathPredicate = new HiddenPathPredicate();
    }

    private BackupEvent enabledAction(MenuModel builder, ActionType type) {
        return MenuModel.createBasicAction(builder, type);
    }

    private BackupEvent disabledAction(MenuModel builder, ActionType type) {
        return MenuModel.createIconAction(builder, type);
    }

    private MenuModel newBuilder() {
        return (MenuModel) MenuModel.createDefault();
    }

    public ScreenDependencies buildMenu(FileInfo2 selectedItem,
                                         int barIconCount, RemoteFileService cachedFileCache, boolean isReadOnly,
                                         ContainsItemFilter metaStorage) {
        final MenuModel builder = newBuilder();

        final List<BackupEvent> actionList = new ArrayList<>();
        // A restricted item skips everything up to INFO, leaving only INFO and the select toggle.
        final boolean hasRestricted = metaStorage.contains2(selectedItem);

        if (!hasRestricted) {
            actionList.add(disabledAction(builder, ActionType.DOWNLOAD));

            final BackupEvent shareEvent = disabledAction(builder, ActionType.SOCIAL_SHARE);

            // The share action stays in the list but is set not enabled when hiddenPathPredicate
            // matches.
            if (hiddenPathPredicate.matches(selectedItem))
                shareEvent.setEnabled(false);

            actionList.add(shareEvent);
            actionList.add(enabledAction(builder, ActionType.OPEN_WITH));

            // The favorite toggle follows cachedFileCache.isCached, not the item's own isFavorite
            // flag.
            if (cachedFileCache.isCached(selectedItem))
                actionList.add(enabledAction(builder, ActionType.REMOVE_FROM_FAVORITE));
            else
                actionList.add(enabledAction(builder, ActionType.FAVORITE));

            // isReadOnly hides DELETE, MOVE and RENAME together.
            if (!isReadOnly) {
                actionList.add(enabledAction(builder, ActionType.DELETE));
                actionList.add(enabledAction(builder, ActionType.MOVE));
                actionList.add(enabledAction(builder, ActionType.RENAME));
            }

            // Only an item that matches hiddenPathPredicate but not hiddenCacheFilter loses COPY;
            // every other combination keeps it.
            if (hiddenCacheFilter.matches(selectedItem) || !hiddenPathPredicate.matches(selectedItem))
                actionList.add(enabledAction(builder, ActionType.COPY));
        }

        actionList.add(enabledAction(builder, ActionType.INFO));
        // barIconCount of exactly 1 gives DESELECT_ALL. Any other count, 0 included, gives
        // SELECT_ALL.
        actionList.add(barIconCount == 1
                ? enabledAction(builder, ActionType.DESELECT_ALL)
                : enabledAction(builder, ActionType.SELECT_ALL));

        builder.setItems(actionList);

        return builder;
    }
}
