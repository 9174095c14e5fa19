/*
 * Visibility is always recomputed from model.getState(). This happens on onCreate, on onAppear,
 * and on each update or source-list change received while subscribed; the events' own arguments
 * are ignored. setView does not refresh, so a view set after onAppear waits for the next event or
 * lifecycle call.
 */
package com.sellalin.zuzik.multipleplayermvp.presenter;

import com.annimon.stream.Optional;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import java.util.List;

/**
 * Displays the player view while the model's state holds at least one source, and asks the view
 * not to be displayed once there is no state or no source left.
 */
public class MultiplePlayerHidingPresenter<SourceInfo> implements MultiplePlayer.HidingPresenter<SourceInfo> {

    /**
     * The mode type is a wildcard, because only the source list of the state is read.
     */
    private final MultiplePlayer.Model<SourceInfo, ?> model;
    private MultiplePlayer.HidingView<SourceInfo> view = new EmptyHidingView<>();
    /**
     * The raw Listener type lets this object be registered on a model with an unknown Mode. This
     * is the reason for the unchecked warnings on add and remove.
     */
    private final MultiplePlayer.Model.Listener listener = new MultiplePlayer.Model.Listener() {
        @Override
        public void onUpdate(MultiplePlaybackState state) {
            refresh();
        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onSourceInfosChanged(List oldSourceInfos, List newSourceInfos) {
            refresh();
        }
    };

    public MultiplePlayerHidingPresenter(MultiplePlayer.Model<SourceInfo, ?> model) {
        this.model = model;
    }

    private void refresh() {
        Optional<? extends MultiplePlaybackState<SourceInfo, ?>> state = model.getState();
        // For example, a state with an empty source list and an absent state both lead to
        // doNotDisplayPlayerView.
        if (state.isPresent() && !state.get().currentSourceInfos.isEmpty()) {
            view.displayPlayerView();
        } else {
            view.doNotDisplayPlayerView();
        }
    }

    @Override
    public void setView(MultiplePlayer.HidingView<SourceInfo> view) {
        this.view = view != null ? view : new EmptyHidingView<SourceInfo>();
    }

    @Override
    public void onCreate() {
        refresh();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAppear() {
        // The view is refreshed before subscribing, so it is correct before the first event.
        refresh();
        model.addListener(listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDisappear() {
        model.removeListener(listener);
    }

    @Override
    public void onDestroy() {
        // Only the view is dropped. Unsubscribing is left to onDisappear.
        view = new EmptyHidingView<>();
    }

    private static class EmptyHidingView<SourceInfo> implements MultiplePlayer.HidingView<SourceInfo> {
        @Override
        public void displayPlayerView() {
        }

        @Override
        public void doNotDisplayPlayerView() {
        }
    }
}
