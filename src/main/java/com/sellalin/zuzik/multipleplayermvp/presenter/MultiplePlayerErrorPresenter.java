/*
 * Errors reach the view only as onError events arriving between onAppear and onDisappear. Nothing
 * is read from the model's state, so an error raised while the presenter is hidden is never shown
 * later, and setView replays nothing.
 */
package com.sellalin.zuzik.multipleplayermvp.presenter;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.player.interfaces.Transformation;

import java.util.List;

/**
 * Passes the player's errors, turned into messages, to the error view while the presenter is shown.
 */
public class MultiplePlayerErrorPresenter<SourceInfo, Mode> implements MultiplePlayer.ErrorPresenter<SourceInfo> {

    private final MultiplePlayer.Model<SourceInfo, Mode> model;
    private final Transformation<Throwable, String> exceptionToMessage;
    /**
     * A no-op view is used before setView, after a null view and after onDestroy. Errors then go
     * nowhere.
     */
    private MultiplePlayer.ErrorView view = new EmptyErrorView();
    private final MultiplePlayer.Model.Listener<SourceInfo, Mode> listener = new MultiplePlayer.Model.Listener<SourceInfo, Mode>() {
        @Override
        public void onUpdate(MultiplePlaybackState<SourceInfo, Mode> state) {
        }

        @Override
        public void onError(Throwable error) {
            // Each error is mapped to its text, and the view gets whatever the transformation
            // returns.
            view.showError(exceptionToMessage.transform(error));
        }

        @Override
        public void onSourceInfosChanged(List<SourceInfo> oldSourceInfos, List<SourceInfo> newSourceInfos) {
        }
    };

    public MultiplePlayerErrorPresenter(MultiplePlayer.Model<SourceInfo, Mode> model,
                                        Transformation<Throwable, String> exceptionToMessage) {
        this.model = model;
        this.exceptionToMessage = exceptionToMessage;
    }

    @Override
    public void setView(MultiplePlayer.ErrorView view) {
        // A null view is replaced by the no-op view. No error is shown on assignment.
        this.view = view != null ? view : new EmptyErrorView();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onAppear() {
        // The presenter subscribes only while appeared. This is its sole source of errors.
        model.addListener(listener);
    }

    @Override
    public void onDisappear() {
        model.removeListener(listener);
    }

    @Override
    public void onDestroy() {
        view = new EmptyErrorView();
    }

    private static class EmptyErrorView implements MultiplePlayer.ErrorView {
        @Override
        public void showError(String message) {
        }
    }
}
