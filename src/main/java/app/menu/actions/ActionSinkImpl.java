package app.menu.actions;

import androidx.annotation.NonNull;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.viewer.NavigationDirection;

import toolbar.items.BackupEvent;

import ui.callback.SelectionCallback;

/**
 * Forwards screen actions to a SelectionCallback, pairing each UseCase with the ScreenState fixed
 * at construction. Toolbar items, navigation steps and opening are first mapped to their UseCase
 * subtypes, while dispatch passes a ready UseCase straight through. Every route ends in send.
 */
public class ActionSinkImpl implements ActionSink {

    @NonNull
    private final SelectionCallback dispatcher;

    @NonNull
    private final ScreenState state;

    public ActionSinkImpl(@NonNull final SelectionCallback dispatcher,
            @NonNull final ScreenState state) {
        this.dispatcher = dispatcher;
        this.state = state;
    }

    /**
     * Every event passes through here, so the callback receives the same state object with each
     * one.
     */
    private void send(final UseCase t) {
        dispatcher.update(state, t);
    }

    @Override
    public void onItemAction(final BackupEvent menuItem) {
        // A type with no case in this switch sends no event at all.
        switch (menuItem.getType()) {
            case INFO:
                send(new UseCase.InfoClicked());
                break;
            case COPY:
                send(new UseCase.CopyClicked());
                break;
            case CHROMECAST:
                send(new UseCase.ChromecastClicked());
                break;
            case MOVE:
                send(new UseCase.MoveClicked());
                break;
            case DELETE:
                send(new UseCase.DeleteClicked());
                break;
            case DOWNLOAD:
                send(new UseCase.DownloadClicked());
                break;
            case MORE:
                send(new UseCase.MoreClicked());
                break;
            case FAVORITE:
                send(new UseCase.FavoriteClicked());
                break;
            case REMOVE_FROM_FAVORITE:
                send(new UseCase.RemoveFromFavoriteClicked());
                break;
        }
    }

    @Override
    public void onNavigate(final NavigationDirection navigationDirection) {
        // Only NEXT gives NavigatedNext; any other value, including null, is sent as
        // NavigatedPrevious.
        send(navigationDirection == NavigationDirection.NEXT ? new UseCase.NavigatedNext()
                : new UseCase.NavigatedPrevious());
    }

    @Override
    public void onOpen() {
        send(new UseCase.Opened());
    }

    @Override
    public ScreenState getState() {
        // Returns the same state instance passed to the constructor.
        return state;
    }

    @Override
    public void dispatch(final UseCase t) {
        send(t);
    }
}
