/*
 * Turns navigation-item and player-control callbacks into UseCase events and passes each one to
 * the ActionSink given at construction through dispatch. Each callback that sends something
 * creates a fresh UseCase instance, and the adapter keeps no state besides the sink. Showing the
 * menu and dragging the progress bar send nothing.
 */
package app.menu.actions;

import app.analytics4.UseCase;
import app.fileinfo2.NavigationItemSelectedListener;
import com.belnonex.evmelix.views.player.view.PlayerControlViewListener;

public class ActionAdapter implements NavigationItemSelectedListener, PlayerControlViewListener {

    private final ActionSink sink;

    public ActionAdapter(final ActionSink sink) {
        this.sink = sink;
    }

    @Override
    public void onShareClicked() {
        sink.dispatch(new UseCase.ShareClicked());
    }

    @Override
    public void onItemSelected(final int adapterPosition) {
        // The adapter position is ignored, so a selection at any position sends the same
        // ItemSelected event.
        sink.dispatch(new UseCase.ItemSelected());
    }

    @Override
    public void onRenameClicked() {
        sink.dispatch(new UseCase.RenameClicked());
    }

    @Override
    public void onSendClicked() {
        sink.dispatch(new UseCase.SendClicked());
    }

    /**
     * Showing the menu sends no event.
     */
    @Override
    public void onMenuShown() {

    }

    @Override
    public void onEditClicked() {
        sink.dispatch(new UseCase.EditClicked());
    }

    @Override
    public void onExportClicked() {
        sink.dispatch(new UseCase.ExportClicked());
    }

    @Override
    public void onPrintClicked() {
        sink.dispatch(new UseCase.PrintClicked());
    }

    @Override
    public void onSlideshowClicked() {
        sink.dispatch(new UseCase.SlideshowClicked());
    }

    @Override
    public void onOpenWithClicked() {
        sink.dispatch(new UseCase.OpenWithClicked());
    }

    // Player control clicks are sent as the player screens' use cases.
    @Override
    public void onPlayClicked() {
        sink.dispatch(new UseCase.Play());
    }

    @Override
    public void onPauseClicked() {
        sink.dispatch(new UseCase.Pause());
    }

    @Override
    public void onPreviousClicked() {
        sink.dispatch(new UseCase.PlayPrevious());
    }

    @Override
    public void onNextClicked() {
        sink.dispatch(new UseCase.PlayNext());
    }

    @Override
    public void onShuffleClicked() {
        // Shuffle on and shuffle off arrive as separate callbacks, so each maps to its own event
        // rather than to a toggle; repeat works the same way below.
        sink.dispatch(new UseCase.ShuffleOn());
    }

    @Override
    public void onDoNotShuffleClicked() {
        sink.dispatch(new UseCase.ShuffleOff());
    }

    @Override
    public void onRepeatClicked() {
        sink.dispatch(new UseCase.RepeatOn());
    }

    @Override
    public void onDoNotRepeatClicked() {
        sink.dispatch(new UseCase.RepeatOff());
    }

    /**
     * Only the end of a seek is sent (as Rewind); the positions while dragging are not.
     */
    @Override
    public void onProgressChangedByUser(int progress) {

    }

    @Override
    public void onProgressStopTrackingTouch() {
        // The Rewind event carries no position; the last value from onProgressChangedByUser is not
        // kept.
        sink.dispatch(new UseCase.Rewind());
    }
}
