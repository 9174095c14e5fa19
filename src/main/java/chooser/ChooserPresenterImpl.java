package chooser;

import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;
import com.belnonex.evmelix.views.entity_view.screen.chooser.RemotePickerChooser;

import java.util.List;

/**
 * Shows progress while the targets load, then the targets; a chosen target or a close goes back to
 * the view.
 */
public class ChooserPresenterImpl implements ChooserPresenter {
    private final ChooserView view;
    private final ChooserAdapterFactory model;

    private final RemotePickerChooser.Model.Listener listener = new RemotePickerChooser.Model.Listener() {
        @Override
        public void onStartLoadingItems() {
            view.showProgress();
        }

        @Override
        public void onCompleteLoadingItems(List<ChooserItemType> items) {
            // Targets are set before progress is hidden, so the list is in place when the spinner
            // goes.
            view.showTargets(items);
            view.hideProgress();
        }
    };

    public ChooserPresenterImpl(ChooserView view, ChooserAdapterFactory model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void start() {
        model.setListener(listener);
        model.loadChooserItems();
    }

    @Override
    public void selectTarget(ChooserItemType target) {
        view.onTargetSelected(target);
    }

    @Override
    public void onCloseClicked() {
        view.onCancelled();
    }

    @Override
    public void destroy() {
        // Detaches the presenter so a late load result doesn't touch a destroyed view.
        model.setListener(null);
    }
}
