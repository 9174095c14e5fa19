package contract;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * Presenter of the player indicator.
 */
public interface IndicatorContract extends MultiplePlayer.BasePresenter {
    void setIndicatorView(IndicatorView indicatorView);
}
