package contract;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * Presenter of the playing progress of the item whose id it was given.
 */
public interface ProgressContract extends MultiplePlayer.BasePresenter {
    void setProgressView(ProgressView progressView);

    void setState(Object id);
}
