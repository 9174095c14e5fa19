package app.action2;

import app.analytics4.UseCase;
import app.fileinfo2.NavigationItemSelectedListener;

/**
 * Maps navigation selections to use-case events.
 */
public class ActionListenerAdapter implements NavigationItemSelectedListener {
    private final ActionDispatcher dispatcher;

    public ActionListenerAdapter(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onItemsSelected(int count) {
        // The count is not forwarded; every selection sends the same event.
        this.dispatcher.dispatchEvent(new UseCase.ItemsSelected());
    }

    @Override
    public void onHelpSelected() {
        this.dispatcher.dispatchEvent(new UseCase.HelpSelected());
    }

    @Override
    public void onTrashSelected() {
        this.dispatcher.dispatchEvent(new UseCase.TrashSelected());
    }

    @Override
    public void onSharedSelected() {
        this.dispatcher.dispatchEvent(new UseCase.SharedSelected());
    }

    @Override
    public void onOfflineSelected() {
        this.dispatcher.dispatchEvent(new UseCase.OfflineSelected());
    }

    @Override
    public void onFavoritesSelected() {
        this.dispatcher.dispatchEvent(new UseCase.FavoritesSelected());
    }

    @Override
    public void onSearchSelected() {
        this.dispatcher.dispatchEvent(new UseCase.SearchSelected());
    }

    @Override
    public void onHomeSelected() {
        this.dispatcher.dispatchEvent(new UseCase.HomeSelected());
    }

    @Override
    public void onSettingsSelected() {
        this.dispatcher.dispatchEvent(new UseCase.SettingsSelected());
    }

    /**
     * Closing sends no event.
     */
    @Override
    public void onCloseSelected() {
    }
}
