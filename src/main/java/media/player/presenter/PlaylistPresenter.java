/*
 * Keeps a playlist view in step with the player model: refresh lists the model's current source
 * items and highlights the one now playing, and submitItems asks the model to switch to the chosen
 * entry. Updates come through a model listener registered from onAppear to onDisappear. onDestroy
 * detaches the view and hands the model to the router for release.
 */
package media.player.presenter;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayer.interfaces.SourceInfoReleaseStrategy;

import com.annimon.stream.Optional;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import contract.PlaylistContract;
import contract.PlaylistRouter;
import contract.PlaylistView;

import stub.PlaylistViews;

import labels.LabelProvider;
import com.sellalin.zuzik.player.interfaces.PlaybackState;

import adapter.PlaylistAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlaylistPresenter implements PlaylistContract {

    private final MultiplePlayer.Model model;
    private final PlaylistRouter router;
    private final SourceInfoReleaseStrategy queue;
    private final PlaylistAdapter adapter;
    /**
     * The empty stub lets the listener and render run before setListView is called and after
     * onDestroy.
     */
    private PlaylistView listView = PlaylistViews.empty();
    private final MultiplePlayer.Model.Listener listener = new MultiplePlayer.Model.Listener() {
        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onUpdate(MultiplePlaybackState s) {
            refresh();
        }

        @Override
        public void onSourceInfosChanged(List items, List notPlayable) {
            listView.setItems(notPlayable);
        }
    };

    public PlaylistPresenter(MultiplePlayer.Model model, PlaylistRouter router, SourceInfoReleaseStrategy queue, LabelProvider source) {
        this.model = model;
        this.router = router;
        this.queue = queue;
        this.adapter = new PlaylistAdapter(source);
    }

    private static boolean hasCurrentItem(MultiplePlaybackState s) {
        return s.getCurrentPlaybackState().isPresent();
    }

    private void refresh() {
        Optional<MultiplePlaybackState> s = model.getState();
        render(s);
    }

    private void render(Optional<MultiplePlaybackState> s) {
        // An absent state shows an empty list instead of leaving earlier items on screen.
        List items = new ArrayList<>();
        if(s.isPresent()) {
            items = s.get().currentSourceInfos;
        }
        listView.setItems(items);

        // true when the state is present and holds a current item
        boolean hasCurrentItem = s
                .map(PlaylistPresenter::hasCurrentItem)
                .orElse(false);
        // Selection follows the current playback state's sourceInfo; with no current item any
        // previous highlight is cleared. Example: items [A, B] with B playing lists both and
        // selects B.
        if(hasCurrentItem) {
            PlaybackState item = (PlaybackState) s.get().getCurrentPlaybackState().get();
            listView.setSelected(item.sourceInfo);
        } else {
            listView.clearSelection();
        }
    }

    @Override
    public void submitItems(Object ids) {
        // The argument goes to the model unchanged; this method does not touch the view itself.
        model.switchToSourceInfo(ids);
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
        // The router is handed the model when the presenter is destroyed, after the view has been
        // detached.
        router.release(model);
    }

    @Override
    public void onDisappear() {
        model.removeListener(listener);
    }
}
