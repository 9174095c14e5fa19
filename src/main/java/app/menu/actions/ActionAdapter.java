package app.menu.actions;

import app.analytics4.UseCase;
import app.fileinfo2.NavigationItemSelectedListener;

/**
 * Maps list item events to use cases on the sink.
 */
public class ActionAdapter implements NavigationItemSelectedListener {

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
        // The adapter position is not passed on, so ItemSelected does not say which item was
        // chosen.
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
     * Showing the menu sends no use case.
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
}
