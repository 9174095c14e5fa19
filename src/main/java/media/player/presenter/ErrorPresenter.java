/*
 * Turns errors reported by the player model into messages on an error view: the model listener
 * maps each Throwable through ErrorMapper and passes the result to the view. The listener is
 * registered only between onAppear and onDisappear, so errors raised while the screen is hidden
 * are not shown.
 */
package media.player.presenter;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import contract.PlayerListener;

import stub.PlayerListeners;

import domain.ErrorMapper;

import java.util.List;

public class ErrorPresenter implements MultiplePlayer.BasePresenter {

    private final MultiplePlayer.Model model;
    private final ErrorMapper errorMapper;
    /**
     * Starts as the empty stub so onError can call it before any view is set; setErrorView and
     * onDestroy fall back to the same stub.
     */
    private PlayerListener errorView = PlayerListeners.empty();
    private final MultiplePlayer.Model.Listener listener = new MultiplePlayer.Model.Listener() {
        @Override
        public void onError(Throwable t) {
            errorView.showError(errorMapper.map(t));
        }

        @Override
        public void onUpdate(MultiplePlaybackState state) {

        }

        @Override
        public void onSourceInfosChanged(List items, List notPlayable) {

        }
    };

    public ErrorPresenter(MultiplePlayer.Model model, ErrorMapper errorMapper) {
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

    public void setErrorView(PlayerListener errorView) {
        this.errorView = errorView != null ? errorView : PlayerListeners.empty();
    }
}
