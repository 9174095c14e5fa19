package media.player.presenter;

import playback.PlaybackState;
import playback.ReleaseStrategy;

import com.annimon.stream.Optional;

import contract.Notifier;
import contract.PlaylistContract;
import contract.PlaylistRouter;
import contract.PlaylistView;

import stub.PlaylistViews;

import domain.ItemSource;
import domain.Pair2;

import adapter.PlaylistAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the player's item list, marks the current item as selected, and hands item ids back to the
 * model.
 */
public class PlaylistPresenter implements PlaylistContract {

    private final Notifier model;
    private final PlaylistRouter router;
    private final ReleaseStrategy queue;
    private final PlaylistAdapter adapter;
    private PlaylistView listView = PlaylistViews.empty();
    private final Notifier.Listener listener = new Notifier.Listener() {
        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onStateChanged(PlaybackState s) {
            refresh();
        }

        @Override
        public void onItemsChanged(List items, List notPlayable) {
            // Shows the not-playable list that comes with the event, unlike render, which shows
            // all state items.
            listView.setItems(notPlayable);
        }
    };

    public PlaylistPresenter(Notifier model, PlaylistRouter router, ReleaseStrategy queue, ItemSource source) {
        this.model = model;
        this.router = router;
        this.queue = queue;
        this.adapter = new PlaylistAdapter(source);
    }

    private static boolean hasCurrentItem(PlaybackState s) {
        return s.currentItem().h();
    }

    private void refresh() {
        Optional<PlaybackState> s = model.getState();
        render(s);
    }

    private void render(Optional<PlaybackState> s) {
        // An absent state renders an empty list rather than keeping the previous items.
        List items = new ArrayList<>();
        if(s.h()) {
            items = s.e().items;
        }
        listView.setItems(items);

        // true when the state is present and holds a current item
        boolean hasCurrentItem = s
                .j(PlaylistPresenter::hasCurrentItem)
                .c(false);
        if(hasCurrentItem) {
            Pair2 item = s.e().currentItem().e();
            listView.setSelected(item.id);
        } else {
            // Selection is cleared when there is no current item, so a stale highlight never
            // remains.
            listView.clearSelection();
        }
    }

    @Override
    public void submitItems(Object ids) {
        model.submitItems(ids);
    }

    @Override
    public void setListView(PlaylistView view) {
        listView = view != null ? view : PlaylistViews.empty();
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
        listView = PlaylistViews.empty();
        // Releases the model through the router when the presenter is destroyed, after the view
        // has been dropped.
        router.release(model);
    }

    @Override
    public void onDisappear() {
        model.removeListener(listener);
    }
}
