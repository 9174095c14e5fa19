package chooser;

import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;

import java.util.List;

/**
 * The screen that offers the upload/copy/move targets and returns the chosen one.
 */
public interface ChooserView {
    void showTargets(List<ChooserItemType> targets);

    void onTargetSelected(ChooserItemType target);

    void onCancelled();

    void showProgress();

    void hideProgress();
}
