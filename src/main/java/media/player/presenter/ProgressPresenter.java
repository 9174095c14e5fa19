package media.player.presenter;

import com.annimon.stream.Optional;

import contract.Notifier;
import contract.ProgressContract;
import contract.ProgressView;

import domain.ItemStatus;
import domain.Pair2;

import playback.PlaybackState;

import stub.ProgressViews;

import java.util.List;

/**
 * Presenter that shows the progress bar only for the item whose id was passed to setState, and
 * only while that item is current in the player and not completed.
 */
public class ProgressPresenter implements ProgressContract {

    private final Notifier store;
    /**
     * Empty until setState is called, and while empty the progress view stays hidden.
     */
    private Optional<Object> state = Optional.a();
    private ProgressView progressView = ProgressViews.empty();
    private final Notifier.Listener stateListener = new Notifier.Listener() {

        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onStateChanged(PlaybackState state) {
            refresh();
        }

        @Override
        public void onItemsChanged(List items, List notPlayable) {

        }
    };

    public ProgressPresenter(Notifier store) {
        this.store = store;
    }

    private static boolean hasCurrentItem(PlaybackState s) {
        return s.currentItem().h();
    }

    /**
     * Reads a fresh state from the store on every call instead of caching one, so the view always
     * matches the latest snapshot.
     */
    private void refresh() {
        Optional<PlaybackState> s = store.getState();
        render(s);
    }

    private void render(Optional<PlaybackState> s) {
        // an id is set and the player state holds a current item
        boolean hasItem = state.h() && s
                .j(ProgressPresenter::hasCurrentItem)
                .c(false);
        if(!hasItem) {
            progressView.hide();
            return;
        }

        // Reached only when both the state and its current item are present, because hasItem was
        // false otherwise.
        boolean sameState = s.e().currentItem().e().id.equals(state.e());
        boolean viewable = s.e().currentItem().e().status != ItemStatus.COMPLETED;
        if(!sameState || !viewable) {
            progressView.hide();
            return;
        }

        Pair2 current = s.e().currentItem().e();
        progressView.show();
        if(current.duration().h()) {
            progressView.setProgress(current.position, current.duration().e());
        } else {
            // A fixed 0 of 100 keeps the bar visible at the start when the item has no known
            // duration.
            progressView.setProgress(0, 100);
        }
    }

    @Override
    public void setProgressView(ProgressView progressView) {
        // A null view is replaced by the empty view, so render never has to check for null.
        this.progressView = progressView != null ? progressView : ProgressViews.empty();
        refresh();
    }

    @Override
    public void setState(Object id) {
        state = Optional.m(id);
        refresh();
    }

    @Override
    public void onAppear() {
        refresh();
        // Rendered once before subscribing, so the view is correct even if no state change
        // arrives.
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
