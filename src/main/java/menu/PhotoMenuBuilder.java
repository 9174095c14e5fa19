/*
 * Both public methods create a model through newBuilder, pass it to a private list builder that
 * uses it to create each action, then store the resulting list with setItems. The two list
 * builders differ only in the slideshow toggle, which sits between the favorite toggle and
 * rotation. isExcluded gates every action except PICTURE_INFO, and a null file is treated as not
 * excluded.
 */
package menu;

import app.model.FileInfo2;
import app.screen.deps.ScreenDependencies;
import app.tasks.ContainsItemFilter;
import app.zoom.PlaybackState;
import java.util.ArrayList;
import java.util.List;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import worker.WorkerTypes;

/**
 * Builds the action menus for a single photo, with or without slideshow controls. Each public
 * method creates a fresh MenuModel, fills it and returns it.
 */
public class PhotoMenuBuilder {

    /**
     * Produces download, delete, share, the favorite toggle, the slideshow toggle and rotation for
     * a visible file, with PICTURE_INFO appended in every case.
     */
    private List buildSlideshowActions(
            PlaybackState slideshowState,
            boolean isFavorite,
            FileInfo2 selectedFile,
            boolean isPrivateFile,
            boolean isCastingAvailable,
            boolean isDisabled,
            ContainsItemFilter hiddenList,
            MenuModel actionMenuBuilder) {

        // A null selectedFile counts as not hidden here, so it still gets the full list.
        final boolean fileIsHidden =
                isExcluded(selectedFile, hiddenList);

        final List<BackupEvent> menuItems = new ArrayList<>();

        if (!fileIsHidden) {
            // The cast action is built here but not added to the menu items.
            BackupEvent.create(ActionType.CHROMECAST,
                    actionMenuBuilder.getHeaderBinding().getIcon(ActionType.CHROMECAST),
                    WorkerTypes.CAST).setEnabled(isCastingAvailable);

            menuItems.add(enabledAction(actionMenuBuilder, ActionType.DOWNLOAD));

            // isDisabled hides DELETE here and also hides the rotation pair below.
            if (!isDisabled) {
                menuItems.add(enabledAction(actionMenuBuilder, ActionType.DELETE));
            }
            // isPrivateFile hides share here and also hides rotation below.
            if (!isPrivateFile) {
                menuItems.add(disabledAction(actionMenuBuilder, ActionType.SOCIAL_SHARE));
            }

            menuItems.add(favoriteAction(isFavorite, selectedFile, actionMenuBuilder));
            menuItems.add(
                    enabledAction(actionMenuBuilder, slideshowState == PlaybackState.PLAYING
                            ? ActionType.STOP_SLIDESHOW
                            : ActionType.SLIDESHOW));

            if (!isPrivateFile && !isDisabled) {
                menuItems.add(enabledAction(actionMenuBuilder, ActionType.ROTATE_LEFT));
                menuItems.add(enabledAction(actionMenuBuilder, ActionType.ROTATE_RIGHT));
            }
        }

        // PICTURE_INFO is added last even for a hidden file, whose list then holds only this
        // action.
        menuItems.add(enabledAction(actionMenuBuilder, ActionType.PICTURE_INFO));

        return menuItems;
    }

    /**
     * Same list as buildSlideshowActions without the slideshow toggle.
     */
    private List buildActions(
            boolean isFavorite,
            FileInfo2 selectedFile,
            boolean isPrivateFile,
            boolean isCastingAvailable,
            boolean isDisabled,
            ContainsItemFilter hiddenList,
            MenuModel actionMenuBuilder) {

        final boolean fileIsHidden =
                isExcluded(selectedFile, hiddenList);

        final List<BackupEvent> menuItems = new ArrayList<>();

        if (!fileIsHidden) {
            // The cast action is built here but not added to the menu items.
            BackupEvent.create(ActionType.CHROMECAST,
                    actionMenuBuilder.getHeaderBinding().getIcon(ActionType.CHROMECAST),
                    WorkerTypes.CAST).setEnabled(isCastingAvailable);

            menuItems.add(enabledAction(actionMenuBuilder, ActionType.DOWNLOAD));

            if (!isDisabled) {
                menuItems.add(enabledAction(actionMenuBuilder, ActionType.DELETE));
            }
            if (!isPrivateFile) {
                menuItems.add(disabledAction(actionMenuBuilder, ActionType.SOCIAL_SHARE));
            }

            menuItems.add(favoriteAction(isFavorite, selectedFile, actionMenuBuilder));

            if (!isPrivateFile && !isDisabled) {
                menuItems.add(enabledAction(actionMenuBuilder, ActionType.ROTATE_LEFT));
                menuItems.add(enabledAction(actionMenuBuilder, ActionType.ROTATE_RIGHT));
            }
        }

        menuItems.add(enabledAction(actionMenuBuilder, ActionType.PICTURE_INFO));

        return menuItems;
    }

    private boolean isExcluded(FileInfo2 selectedFile, ContainsItemFilter hiddenList) {
        // A null file short-circuits to false before hiddenList is queried.
        return selectedFile != null && hiddenList.contains2(selectedFile);
    }

    private BackupEvent enabledAction(MenuModel actionMenuBuilder,
                                      ActionType actionType) {

        return MenuModel.createBasicAction(actionMenuBuilder, actionType);
    }

    private BackupEvent disabledAction(MenuModel actionMenuBuilder,
                                       ActionType actionType) {

        return MenuModel.createIconAction(actionMenuBuilder, actionType);
    }

    private BackupEvent favoriteAction(
            boolean inFavoritesList,
            FileInfo2 selectedFile,
            MenuModel actionMenuBuilder) {

        // A null file always gets FAVORITE, even when inFavoritesList is true.
        final boolean removable =
                selectedFile != null && inFavoritesList;

        return enabledAction(
                actionMenuBuilder,
                removable ? ActionType.REMOVE_FROM_FAVORITE : ActionType.FAVORITE
        );
    }

    private MenuModel newBuilder() {
        return (MenuModel) MenuModel.createDefault();
    }

    public ScreenDependencies buildSlideshowMenu(PlaybackState slideshowState, boolean isFavorite,
                                            FileInfo2 selectedFile, boolean isPrivateFile,
                                            boolean isCastingAvailable, boolean isDisabled,
                                            ContainsItemFilter hiddenList) {

        final MenuModel actionMenuBuilder = newBuilder();

        final List<BackupEvent> menuItems = buildSlideshowActions(slideshowState, isFavorite,
                selectedFile, isPrivateFile, isCastingAvailable, isDisabled,
                hiddenList, actionMenuBuilder);

        actionMenuBuilder.setItems(menuItems);
        return actionMenuBuilder;
    }

    public ScreenDependencies buildMenu(boolean isFavorite, FileInfo2 selectedFile,
                                         boolean isPrivateFile, boolean isCastingAvailable,
                                         boolean isDisabled, ContainsItemFilter hiddenList) {

        final MenuModel actionMenuBuilder = newBuilder();

        final List<BackupEvent> menuItems = buildActions(isFavorite,
                selectedFile, isPrivateFile, isCastingAvailable, isDisabled,
                hiddenList, actionMenuBuilder);

        actionMenuBuilder.setItems(menuItems);
        return actionMenuBuilder;
    }
}
