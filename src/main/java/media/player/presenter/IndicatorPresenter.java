package media.player.presenter;

import com.annimon.stream.Optional;

import playback.PlaybackState;

import contract.IndicatorContract;
import contract.IndicatorView;
import contract.Notifier;

import stub.IndicatorViews;

import java.util.List;

/**
 * Shows the indicator whenever the player state holds at least one item, and hides it otherwise.
 */
public class IndicatorPresenter implements IndicatorContract {

    private final Notifier model;
    private IndicatorView indicatorView;

    private final Notifier.Listener listener = new Notifier.Listener() {
        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onStateChanged(PlaybackState state) {
            refresh();
        }

        @Override
        public void onItemsChanged(List items, List notPlayable) {
            // Item changes affect emptiness, so they trigger a refresh here as well as state
            // changes.
            refresh();
        }
    };

    public IndicatorPresenter(Notifier model) {
        this.model = model;
        // Starts with the empty view, so a refresh before setIndicatorView is harmless.
        indicatorView = IndicatorViews.empty();
    }

    private static boolean hasItems(PlaybackState s) {
        return !s.items.isEmpty();
    }

    private void refresh() {
        // An absent state counts as having no items, so the indicator is hidden.
        Optional<PlaybackState> s = model.getState();
        // true when the state is present and its item list is not empty
        boolean hasItems = s
                .j(IndicatorPresenter::hasItems)
                .c(false);
        if(hasItems) {
            indicatorView.show();
        } else {
            indicatorView.hide();
        }
    }

    @Override
    public void setIndicatorView(IndicatorView indicatorView) {
        // Does not refresh, so the new view keeps its own visibility until the next event or
        // lifecycle call.
        this.indicatorView = indicatorView != null ? indicatorView : IndicatorViews.empty();
    }

    @Override
    public void onAppear() {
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
