/*
 * Builds the action list for a single file or folder from its favorite, PDF, audio and integration
 * flags, using a default MenuModel's providers and returning that model.
 */
package menu;

import com.belnonex.evmelix.R;
import app.screen.deps.ScreenDependencies;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import worker.WorkerTypes;

import java.util.ArrayList;
import java.util.List;

class FolderMenuBuilder {
    private BackupEvent createAction(MenuModel state, ActionType type) {
        return MenuModel.createBasicAction(state, type);
    }

    private MenuModel createState() {
        return (MenuModel) MenuModel.createDefault();
    }

    public ScreenDependencies buildFolderMenu(boolean isFavoriteFile, boolean isPDF, boolean isAudio, boolean hasProjectileIntegration) {
        MenuModel state = createState();
        List actions = new ArrayList();

        // With hasProjectileIntegration true none of this block runs and the menu holds only the
        // info action. Otherwise the order is download, delete, favorite toggle, move, copy, info,
        // with delete and move left out for PDFs.
        if (!hasProjectileIntegration) {
            BackupEvent.withIconAndKind(ActionType.CHROMECAST, state.getHeaderBinding().getIcon(ActionType.CHROMECAST), WorkerTypes.CHROMECAST)
                    .setEnabled(isAudio);

            // A favorite file gets a fixed remove icon; any other file gets the provider's
            // OFFLINE_PIN_AUDIO_PLAYER icon.
            int favoriteResId = isFavoriteFile
                    ? R.drawable.ic_remove_circle_outline_white_24dp
                    : state.getHeaderBinding().getIcon(ActionType.OFFLINE_PIN_AUDIO_PLAYER);

            BackupEvent favoriteEvent = isFavoriteFile
                    ? BackupEvent.withIcon(ActionType.REMOVE_FROM_FAVORITE, favoriteResId)
                    : BackupEvent.withIcon(ActionType.FAVORITE, favoriteResId);

            actions.add(createAction(state, ActionType.DOWNLOAD));

            if (!isPDF) {
                actions.add(createAction(state, ActionType.DELETE));
            }

            actions.add(favoriteEvent);

            if (!isPDF) {
                actions.add(createAction(state, ActionType.MOVE));
            }

            actions.add(createAction(state, ActionType.COPY));
        }

        // Typed INFO but titled with the PICTURE_INFO string.
        actions.add(BackupEvent.withTitle(ActionType.INFO, state.getFooterBinding().getTitle(ActionType.PICTURE_INFO)));

        state.setItems(actions);
        return state;
    }
}
