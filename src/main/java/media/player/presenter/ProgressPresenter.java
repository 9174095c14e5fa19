/*
 * Shows playback progress for one specific item: setState records which item this view stands for,
 * and render displays progress only while the model's current item matches it and has not
 * completed. Model updates, setState and setProgressView all trigger a refresh, so the view
 * reflects the latest match at once; the model listener is active only between onAppear and
 * onDisappear.
 */
package media.player.presenter;

import com.belnonex.evmelix.views.player.view.PlayerView;
import com.annimon.stream.Optional;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import contract.ProgressContract;
import contract.ProgressView;

import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;

import stub.ProgressViews;

import java.util.List;

public class ProgressPresenter implements ProgressContract {

    private final MultiplePlayer.Model store;
    /**
     * Empty until setState is called, and emptied again when setState gets null, which keeps the
     * progress view hidden.
     */
    private Optional<Object> state = Optional.empty();
    private ProgressView progressView = ProgressViews.empty();
    private final MultiplePlayer.Model.Listener stateListener = new MultiplePlayer.Model.Listener() {

        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onUpdate(MultiplePlaybackState state) {
            refresh();
        }

        @Override
        public void onSourceInfosChanged(List items, List notPlayable) {

        }
    };

    public ProgressPresenter(MultiplePlayer.Model store) {
        this.store = store;
    }

    private static boolean hasCurrentItem(MultiplePlaybackState s) {
        return s.getCurrentPlaybackState().isPresent();
    }

    private void refresh() {
        Optional<MultiplePlaybackState> s = store.getState();
        render(s);
    }

    private void render(Optional<MultiplePlaybackState> s) {
        // an id is set and the player state holds a current item
        boolean hasItem = state.isPresent() && s
                .map(ProgressPresenter::hasCurrentItem)
                .orElse(false);
        if(!hasItem) {
            progressView.hide();
            return;
        }

        // Reached only when both the state and its current item are present, because hasItem was
        // false otherwise.
        // The player holds the readable generation's FileInfo; the rows name their FileInfo2.
        boolean sameState = PlayerView.asFileInfo2(((PlaybackState) s.get().getCurrentPlaybackState().get()).sourceInfo).equals(state.get());
        // A completed item is hidden even when it matches, so a finished row shows no progress
        // bar.
        boolean viewable = ((PlaybackState) s.get().getCurrentPlaybackState().get()).state != State.COMPLETED;
        if(!sameState || !viewable) {
            progressView.hide();
            return;
        }

        PlaybackState<?> current = (PlaybackState<?>) s.get().getCurrentPlaybackState().get();
        progressView.show();
        // With an unknown duration the view is still shown, set to 0 out of 100.
        if(current.getMaxTimeInMilliseconds().isPresent()) {
            progressView.setProgress(current.currentTimeInMilliseconds, current.getMaxTimeInMilliseconds().get());
        } else {
            progressView.setProgress(0, 100);
        }
    }

    @Override
    public void setProgressView(ProgressView progressView) {
        this.progressView = progressView != null ? progressView : ProgressViews.empty();
        // Refreshing here makes a newly attached view show the current progress without waiting
        // for a model update.
        refresh();
    }

    @Override
    public void setState(Object id) {
        // Optional.ofNullable turns a null id into an empty Optional instead of throwing.
        state = Optional.ofNullable(id);
        refresh();
    }

    @Override
    public void onAppear() {
        refresh();
        store.addListener(stateListener);
    }

    @Override
    public void onCreate() {
        refresh();
    }

    @Override
    public void onDestroy() {
        progressView = ProgressViews.empty();
    }

    @Override
    public void onDisappear() {
        store.removeListener(stateListener);
    }
}
