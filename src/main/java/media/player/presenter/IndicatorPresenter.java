/*
 * Shows or hides an indicator depending on whether the player model has any source items. Each
 * lifecycle entry point and every model update or source-list change goes through refresh, which
 * reads the model's current state rather than the values passed to the listener.
 */
package media.player.presenter;

import com.annimon.stream.Optional;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;

import contract.IndicatorContract;
import contract.IndicatorView;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import stub.IndicatorViews;

import java.util.List;

public class IndicatorPresenter implements IndicatorContract {

    private final MultiplePlayer.Model model;
    private IndicatorView indicatorView;

    private final MultiplePlayer.Model.Listener listener = new MultiplePlayer.Model.Listener() {
        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onUpdate(MultiplePlaybackState state) {
            refresh();
        }

        @Override
        public void onSourceInfosChanged(List items, List notPlayable) {
            refresh();
        }
    };

    public IndicatorPresenter(MultiplePlayer.Model model) {
        this.model = model;
        // Starts from the empty stub so refresh can run before setIndicatorView is called.
        indicatorView = IndicatorViews.empty();
    }

    private static boolean hasItems(MultiplePlaybackState s) {
        return !s.currentSourceInfos.isEmpty();
    }

    /**
     * Example: an absent state, or a state with an empty currentSourceInfos list, hides the
     * indicator; a state with one item shows it.
     */
    private void refresh() {
        Optional<MultiplePlaybackState> s = model.getState();
        // true when the state is present and its item list is not empty
        boolean hasItems = s
                .map(IndicatorPresenter::hasItems)
                .orElse(false);
        if(hasItems) {
            indicatorView.show();
        } else {
            indicatorView.hide();
        }
    }

    @Override
    public void setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView != null ? indicatorView : IndicatorViews.empty();
    }

    @Override
    public void onAppear() {
        // Refreshing before registering brings the view up to date at once instead of waiting for
        // the next model event.
        refresh();
        model.addListener(listener);
    }

    @Override
    public void onCreate() {
        refresh();
    }

    @Override
    public void onDestroy() {
        indicatorView = IndicatorViews.empty();
    }

    @Override
    public void onDisappear() {
        model.removeListener(listener);
    }
}
