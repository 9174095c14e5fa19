/*
 * Pulls and pushes state. refresh reads model.getState() on creation, on appearing and whenever
 * the view or the source changes. Between onAppear and onDisappear, the listener also pushes each
 * update. Both paths end in render, so setView and setSourceInfo may be called in either order and
 * the view still ends up consistent with the model.
 */
package com.sellalin.zuzik.multipleplayermvp.presenter;

import com.annimon.stream.Optional;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;

import java.util.List;

/**
 * Tells its view whether the given source is the player's current one and, while it is and has not
 * completed, how far it has played.
 */
public class MultiplePlayerActiveSourcePresenter<SourceInfo, Mode> implements MultiplePlayer.ActiveSourcePresenter<SourceInfo> {

    private final MultiplePlayer.Model<SourceInfo, Mode> model;
    /**
     * Empty until setSourceInfo is called; while empty the view shows the source as inactive.
     */
    private Optional<SourceInfo> sourceInfo = Optional.empty();
    /**
     * A no-op view is used before setView, after a null view and after onDestroy. This way render
     * never needs a null check.
     */
    private MultiplePlayer.ActiveSourceView<SourceInfo> view = new EmptyActiveSourceView<>();
    private final MultiplePlayer.Model.Listener<SourceInfo, Mode> listener = new MultiplePlayer.Model.Listener<SourceInfo, Mode>() {
        @Override
        public void onUpdate(MultiplePlaybackState<SourceInfo, Mode> state) {
            // ofNullable treats a null state like no state, and the view then shows inactive.
            render(Optional.ofNullable(state));
        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onSourceInfosChanged(List<SourceInfo> oldSourceInfos, List<SourceInfo> newSourceInfos) {
        }
    };

    public MultiplePlayerActiveSourcePresenter(MultiplePlayer.Model<SourceInfo, Mode> model) {
        this.model = model;
    }

    private void refresh() {
        render(model.getState());
    }

    private void render(Optional<MultiplePlaybackState<SourceInfo, Mode>> state) {
        Optional<PlaybackState<SourceInfo>> current = state.isPresent()
                ? state.get().getCurrentPlaybackState()
                : Optional.<PlaybackState<SourceInfo>>empty();
        // The view shows inactive in four cases: no source set, no current playback, a different
        // source (compared with equals), or this source having completed.
        if (!sourceInfo.isPresent() || !current.isPresent()
                || !sourceInfo.get().equals(current.get().sourceInfo)
                || current.get().state == State.COMPLETED) {
            view.displayAsInactiveSource();
            return;
        }
        // From here on, the source is the current playback and it has not completed.
        PlaybackState<SourceInfo> playback = current.get();
        view.displayAsActiveSource();
        // For example, at 30000 ms of a 180000 ms track the view gets setProgress(30000, 180000).
        if (playback.getMaxTimeInMilliseconds().isPresent()) {
            view.setProgress(playback.currentTimeInMilliseconds, playback.getMaxTimeInMilliseconds().get());
        } else {
            // With no known duration the bar stays at the start.
            view.setProgress(0, 100);
        }
    }

    @Override
    public void setView(MultiplePlayer.ActiveSourceView<SourceInfo> view) {
        // A null view is replaced by the no-op view. The new view is rendered at once.
        this.view = view != null ? view : new EmptyActiveSourceView<>();
        refresh();
    }

    @Override
    public void setSourceInfo(SourceInfo sourceInfo) {
        // Passing null clears the source, which shows inactive from then on.
        this.sourceInfo = Optional.ofNullable(sourceInfo);
        refresh();
    }

    @Override
    public void onCreate() {
        refresh();
    }

    @Override
    public void onAppear() {
        // The view is rendered before subscribing, so it is correct even if no update arrives.
        refresh();
        model.addListener(listener);
    }

    @Override
    public void onDisappear() {
        model.removeListener(listener);
    }

    @Override
    public void onDestroy() {
        // Only the view is dropped. Unsubscribing is left to onDisappear.
        view = new EmptyActiveSourceView<>();
    }

    private static class EmptyActiveSourceView<SourceInfo> implements MultiplePlayer.ActiveSourceView<SourceInfo> {
        @Override
        public void displayAsActiveSource() {
        }

        @Override
        public void displayAsInactiveSource() {
        }

        @Override
        public void setProgress(int completed, int total) {
        }
    }
}
