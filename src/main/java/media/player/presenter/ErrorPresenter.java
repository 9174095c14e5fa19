package media.player.presenter;

import playback.PlaybackState;

import contract.Notifier;
import contract.PlayerController;
import contract.PlayerListener;

import stub.PlayerListeners;

import domain.ErrorMapper;

import java.util.List;

/**
 * Forwards player errors to the error view after passing them through the mapper. It ignores state
 * and item changes.
 */
public class ErrorPresenter implements PlayerController {

    private final Notifier model;
    private final ErrorMapper errorMapper;
    private PlayerListener errorView = PlayerListeners.empty();
    private final Notifier.Listener listener = new Notifier.Listener() {
        @Override
        public void onError(Throwable t) {
            // Fires only between onAppear and onDisappear, while the listener is registered.
            errorView.showError(errorMapper.map(t));
        }

        @Override
        public void onStateChanged(PlaybackState state) {

        }

        @Override
        public void onItemsChanged(List items, List notPlayable) {

        }
    };

    public ErrorPresenter(Notifier model, ErrorMapper errorMapper) {
        this.model = model;
        this.errorMapper = errorMapper;
    }

    @Override
    public void onAppear() {
        model.addListener(listener);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        errorView = PlayerListeners.empty();
    }

    @Override
    public void onDisappear() {
        model.removeListener(listener);
    }

    @Override
    public void setErrorView(PlayerListener errorView) {
        // A null view becomes the empty view, so onError never calls a method on null.
        this.errorView = errorView != null ? errorView : PlayerListeners.empty();
    }
}
