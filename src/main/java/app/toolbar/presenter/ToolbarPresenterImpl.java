/*
 * Turns toolbar input into UseCase objects and passes each one, together with the fixed
 * ScreenState, to the SelectionCallback; the presenter holds no mutable state. Item clicks map by
 * item type to one UseCase each, and navigation maps to next or previous item. Hiding goes through
 * the callback's select instead of update.
 */
package app.toolbar.presenter;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.viewer.NavigationDirection;
import toolbar.items.BackupEvent;
import ui.callback.SelectionCallback;

public class ToolbarPresenterImpl implements ToolbarPresenter {
    private final SelectionCallback dispatcher;
    private final ScreenState toolbar;
    public ToolbarPresenterImpl(SelectionCallback dispatcher, ScreenState toolbar) {
        this.dispatcher = dispatcher;
        this.toolbar = toolbar;
    }

    /**
     * The same ScreenState is passed every time, so the callback receives this toolbar alongside
     * every UseCase.
     */
    private void dispatch(UseCase useCase) {
        dispatcher.update(toolbar,useCase);
    }

    @Override
    public void hide() {
        // Hiding uses select rather than update and carries no UseCase.
        dispatcher.select(toolbar);
    }

    @Override
    public void onToolbarItemClick(BackupEvent toolbarItemType) {
        // A type without a case here is ignored and dispatches nothing, so a new item type needs
        // its own case before it has any effect. A null type makes this enum switch throw
        // NullPointerException.
        switch (toolbarItemType.getType()) {
            case SOCIAL_SHARE:
               dispatch(new UseCase.SocialShare());
                break;
            case CHROMECAST:
               dispatch(new UseCase.Chromecast());
                break;
            case ROTATE_LEFT:
               dispatch(new UseCase.RotateLeft());
                break;
            case ROTATE_RIGHT:
               dispatch(new UseCase.RotateRight());
                break;
            case PICTURE_INFO:
               dispatch(new UseCase.PictureInfo());
                break;
            case DOWNLOAD:
               dispatch(new UseCase.Download());
                break;
            case RENAME:
               dispatch(new UseCase.Rename());
                break;
            case DELETE:
               dispatch(new UseCase.Delete());
                break;
            case FAVORITE:
               dispatch(new UseCase.Favorite());
                break;
            case REMOVE_FROM_FAVORITE:
               dispatch(new UseCase.RemoveFromFavorite());
                break;
            case SLIDESHOW:
               dispatch(new UseCase.Slideshow());
                break;
            case STOP_SLIDESHOW:
               dispatch(new UseCase.StopSlideshow());
                break;
        }
    }

    @Override
    public void onNavigate(NavigationDirection navigationDirection) {
        // Any direction other than NEXT, including null, becomes PreviousItem.
        dispatch(navigationDirection== NavigationDirection.NEXT?new UseCase.NextItem():new UseCase.PreviousItem());
    }

    @Override
    public void onDefaultAction() {
        // Calls update directly, which has the same effect as going through dispatch.
        dispatcher.update(toolbar,new UseCase.DefaultAction());
    }

    @Override
    public ScreenState getToolbar() {
        return toolbar;
    }
}
