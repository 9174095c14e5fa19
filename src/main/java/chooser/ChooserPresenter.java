package chooser;

import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;

/**
 * Drives a ChooserView: start loads the targets, destroy detaches from the loading.
 */
public interface ChooserPresenter {
    void start();

    void selectTarget(ChooserItemType target);

    void onCloseClicked();

    void destroy();
}
