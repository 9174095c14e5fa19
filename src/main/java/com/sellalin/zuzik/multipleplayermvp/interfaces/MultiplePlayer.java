package com.sellalin.zuzik.multipleplayermvp.interfaces;

import com.annimon.stream.Optional;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayer.interfaces.SourceInfoReleaseStrategy;
import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.VideoViewSetter;
import com.sellalin.zuzik.player.volume.VolumeChangedListener;

import java.util.List;

/**
 * The contracts of the player over a list of sources: its model and the lifecycle of its presenters.
 */
public interface MultiplePlayer {

    interface BasePresenter {
        void onCreate();

        void onAppear();

        void onDisappear();

        void onDestroy();
    }

    /**
     * A view that shows whether its source is the one the player is on, and how far it has played.
     */
    interface ActiveSourceView<SourceInfo> {
        void displayAsActiveSource();

        void displayAsInactiveSource();

        void setProgress(int completed, int total);
    }

    interface ActiveSourcePresenter<SourceInfo> extends BasePresenter {
        void setView(ActiveSourceView<SourceInfo> view);

        void setSourceInfo(SourceInfo sourceInfo);
    }

    /**
     * Shows the message a player error was turned into.
     */
    interface ErrorView {
        void showError(String message);
    }

    interface ErrorPresenter<SourceInfo> extends BasePresenter {
        void setView(ErrorView view);
    }

    /**
     * Shown while the player holds sources; told to go away once it holds none.
     */
    interface HidingView<SourceInfo> {
        void displayPlayerView();

        void doNotDisplayPlayerView();
    }

    interface HidingPresenter<SourceInfo> extends BasePresenter {
        void setView(HidingView<SourceInfo> view);
    }

    interface Model<SourceInfo, Mode> {

        interface Listener<SourceInfo, Mode> {
            void onUpdate(MultiplePlaybackState<SourceInfo, Mode> state);

            void onError(Throwable error);

            void onSourceInfosChanged(List<SourceInfo> oldSourceInfos, List<SourceInfo> newSourceInfos);
        }

        void setSourceInfos(List<SourceInfo> sourceInfos, SourceInfoReleaseStrategy<SourceInfo> releaseStrategy);

        void release();

        Optional<MultiplePlaybackState<SourceInfo, Mode>> getState();

        void videoViewSetter(ParamAction<VideoViewSetter> action);

        void addListener(Listener<SourceInfo, Mode> listener);

        void removeListener(Listener<SourceInfo, Mode> listener);

        void play();

        void pause();

        void stop();

        void playNext();

        void playPrevious();

        void seekToPosition(int position);

        void repeatSingle();

        void doNotRepeatSingle();

        void shuffle();

        void doNotShuffle();

        void switchToSourceInfo(SourceInfo sourceInfo);

        void switchToMode(Mode mode);

        void simulateError();

        void setVolume(double requiredVolume);

        double getCurrentVolume();

        double getPreviousVolume();

        void removeVolumeChangedListener(VolumeChangedListener volumeListener);

        void addVolumeChangedListener(VolumeChangedListener volumeListener);

        void startTrackingVolumeEvents();

        void stopTrackingVolumeEvents();
    }
}
