/*
 * Turns each UI request into a UseCase object and hands it to a SelectionCallback, together with
 * the screen state fixed at construction. Menu items are mapped by type and navigation by
 * direction. Open requests and prebuilt use cases go through the same single sending path.
 */
package app.action2;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.viewer.NavigationDirection;
import toolbar.items.BackupEvent;
import ui.callback.SelectionCallback;

public class ActionDispatcherImpl implements ActionDispatcher {
    private final SelectionCallback actionPresenter;
    /**
     * Set once in the constructor. It goes with every use case sent and is what getViewState
     * returns.
     */
    private final ScreenState viewState;

    public ActionDispatcherImpl(SelectionCallback actionPresenter, ScreenState screen) {
        this.actionPresenter = actionPresenter;
        this.viewState = screen;
    }

    /**
     * Every public dispatch method ends here, so the callback always receives this dispatcher's
     * view state along with the use case.
     */
    private void send(UseCase useCase) {
        this.actionPresenter.update(this.viewState, useCase);
    }

    @Override
    public void dispatchMenuAction(BackupEvent item) {
        // Each of the nine handled item types maps to one click use case. A type outside these
        // cases falls through the switch and sends nothing.
        switch (item.getType()) {
            case MORE:
                send(new UseCase.MoreClicked());
                break;
            case CHROMECAST:
                send(new UseCase.ChromecastClicked());
                break;
            case FAVORITE:
                send(new UseCase.FavoriteClicked());
                break;
            case REMOVE_FROM_FAVORITE:
                send(new UseCase.RemoveFromFavoriteClicked());
                break;
            case DOWNLOAD:
                send(new UseCase.DownloadClicked());
                break;
            case DELETE:
                send(new UseCase.DeleteClicked());
                break;
            case MOVE:
                send(new UseCase.MoveClicked());
                break;
            case COPY:
                send(new UseCase.CopyClicked());
                break;
            case INFO:
                send(new UseCase.InfoClicked());
                break;
        }
    }

    @Override
    public void dispatchNavigation(NavigationDirection navPref) {
        // Only NEXT yields NextClicked; any other value, null included, sends PreviousClicked.
        send(navPref == NavigationDirection.NEXT ? new UseCase.NextClicked() : new UseCase.PreviousClicked());
    }

    @Override
    public void dispatchOpen() {
        send(new UseCase.OpenClicked());
    }

    @Override
    public ScreenState getViewState() {
        return viewState;
    }

    @Override
    public void dispatchEvent(UseCase action) {
        send(action);
    }
}
