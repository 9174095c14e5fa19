/*
 * Turns screen events into UseCase reports. Each event builds a fresh Favorites ScreenState
 * carrying an AndroidEnvironment for the context and passes it with a UseCase to the
 * SelectionCallback's update. publishState sends the state on its own through select. Select-mode
 * changes, swipe-to-refresh, menu actions and file opens each map to their own UseCase.
 */
package app.filemanager;

import android.content.Context;
import analytics3.OpenFileAttributeProvider;
import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import com.belnonex.evmelix.views.swipe_to_refresh.RefreshOnSwipeTracker;
import query.attributes.AndroidEnvironment;
import selectioncheck.SelectionChecker;
import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.SelectModeChangeListener;
import toolbar.items.BackupEvent;
import ui.callback.SelectionCallback;

public class SelectionActionHandler implements SelectModeChangeListener, RefreshOnSwipeTracker {
    private final SelectionChecker selectionChecker;
    private final RemoteFileService networkStatus;
    private final Context context;
    private final ui.callback.SelectionCallback uiNavigator;

    public SelectionActionHandler(SelectionChecker selectionChecker, RemoteFileService networkStatus, Context context, SelectionCallback uiNavigator) {
        this.selectionChecker = selectionChecker;
        this.networkStatus = networkStatus;
        this.context = context;
        this.uiNavigator = uiNavigator;
    }

    /**
     * A new ScreenState is built for every dispatch, so no state object is shared between events.
     */
    private void dispatch(UseCase action) {
        ScreenState screenState = buildRequest();
        uiNavigator.update(screenState, action);
    }

    @Override
    public void onSelectModeChanged() {
        // The checker is asked at call time, so the use case reflects whatever select mode the
        // view reports at that moment.
        if (!selectionChecker.hasSelection()) {
            dispatch(new UseCase.PrimaryActionNoSelection());
        } else {

            dispatch(new UseCase.PrimaryActionWithSelection());
        }
    }

    @Override
    public void trackOnSwipeToRefresh() {
        dispatch(new UseCase.SecondaryAction());
    }

    public ScreenState buildRequest() {
        return new ScreenState.Favorites().setParamsProvider(new AndroidEnvironment(context));
    }

    /**
     * Only the seven listed actions are reported; any other value falls through the switch and
     * sends nothing. A null action would throw NullPointerException at the switch.
     */
    public void onMenuAction(BackupEvent action) {
        switch (action.getAction()) {
            case REMOVE_FROM_FAVORITE:
                dispatch(new UseCase.RemoveFromFavorite());
                break;
            case SELECT_ALL:
                dispatch(new UseCase.SelectAll());
                break;
            case DESELECT_ALL:
                dispatch(new UseCase.DeselectAll());
                break;
            case DOWNLOAD:
                dispatch(new UseCase.Download());
                break;
            case BURGER_MENU:
                dispatch(new UseCase.BurgerMenu());
                break;
            case OPEN_WITH:
                dispatch(new UseCase.OpenWith());
                break;
            case MORE:
                dispatch(new UseCase.More());
                break;
        }
    }

    /**
     * Folders report nothing. For a file, the OpenFile use case gets a provider built from the
     * item and networkStatus.
     */
    public void onItemSelected(FileInfo2 item) {
        if (!item.isFolder()) {
            dispatch(new UseCase.OpenFile().setCachedProvider(
                    new OpenFileAttributeProvider(item, networkStatus)
            ));
        }
    }

    public void publishState() {
        ScreenState screenState = buildRequest();
        uiNavigator.select(screenState);
    }
}
