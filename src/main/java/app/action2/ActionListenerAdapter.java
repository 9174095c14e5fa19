/*
 * Adapts navigation menu and player control callbacks to a dispatcher by wrapping each callback in
 * a matching UseCase and passing it to dispatchEvent. The adapter keeps no state of its own.
 * Paired callbacks such as shuffle on and off therefore map to separate fixed use cases rather
 * than a toggle.
 */
package app.action2;

import app.analytics4.UseCase;
import app.fileinfo2.NavigationItemSelectedListener;
import com.belnonex.evmelix.views.player.view.PlayerControlViewListener;

public class ActionListenerAdapter implements NavigationItemSelectedListener, PlayerControlViewListener {
    /**
     * The single outlet for events; every forwarding callback goes through its dispatchEvent.
     */
    private final ActionDispatcher dispatcher;

    public ActionListenerAdapter(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onItemsSelected(int count) {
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
     * Close selection is consumed here and produces no use case.
     */
    @Override
    public void onCloseSelected() {
    }

    // Player control clicks are sent as the player screens' use cases.
    @Override
    public void onPlayClicked() {
        this.dispatcher.dispatchEvent(new UseCase.Play());
    }

    @Override
    public void onPauseClicked() {
        this.dispatcher.dispatchEvent(new UseCase.Pause());
    }

    @Override
    public void onPreviousClicked() {
        this.dispatcher.dispatchEvent(new UseCase.PlayPrevious());
    }

    @Override
    public void onNextClicked() {
        this.dispatcher.dispatchEvent(new UseCase.PlayNext());
    }

    @Override
    public void onShuffleClicked() {
        // Shuffle and repeat states are not tracked here. Whichever callback the view fires
        // decides whether the On or the Off use case is sent.
        this.dispatcher.dispatchEvent(new UseCase.ShuffleOn());
    }

    @Override
    public void onDoNotShuffleClicked() {
        this.dispatcher.dispatchEvent(new UseCase.ShuffleOff());
    }

    @Override
    public void onRepeatClicked() {
        this.dispatcher.dispatchEvent(new UseCase.RepeatOn());
    }

    @Override
    public void onDoNotRepeatClicked() {
        this.dispatcher.dispatchEvent(new UseCase.RepeatOff());
    }

    /**
     * Only the end of a seek is sent (as Rewind); the positions while dragging are not.
     */
    @Override
    public void onProgressChangedByUser(int progress) {

    }

    @Override
    public void onProgressStopTrackingTouch() {
        // Rewind is created with no arguments, so the progress reported during the drag is not
        // part of it.
        this.dispatcher.dispatchEvent(new UseCase.Rewind());
    }
}
