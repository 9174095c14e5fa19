/*
 * Drives the playback controls view from the player model's state and forwards user actions (play,
 * pause, seek, next, previous, repeat, shuffle) straight to the model. State changes arrive
 * through a model listener and volume changes through a separate volume listener; both re-read the
 * model rather than using the callback values. onCreate renders and initialises volume, onAppear
 * renders, subscribes both listeners and starts volume tracking, and onDisappear undoes those
 * three steps.
 */
package media.player.presenter;

import com.annimon.stream.Optional;

import contract.ControlsView;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import contract.PlayerControlsContract;
import com.sellalin.zuzik.multipleplayermvp.interfaces.ControlAvailabilityStrategy;

import stub.ControlsViews;

import com.sellalin.zuzik.player.volume.VolumeChangedListener;

import app.permission2.ControlsState;

import com.sellalin.zuzik.player.interfaces.PlaybackState;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;

import java.util.List;

public class PlayerControlsPresenter implements PlayerControlsContract {

    private final MultiplePlayer.Model model;
    /**
     * Decide the two navigation flags in render: titleProvider gives the first and
     * subtitleProvider the second argument of setNavigationEnabled.
     */
    private final ControlAvailabilityStrategy titleProvider, subtitleProvider;
    private ControlsView controls = ControlsViews.empty();
    private double volume = 0;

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

        }
    };

    private final VolumeChangedListener volumeListener = new VolumeChangedListener() {
        @Override
        public void onVolumeChanged(double volume) {
            // The volume passed in is ignored; the model's current volume is read again so the
            // view shows what the model reports.
            refreshVolume();
        }
    };

    public PlayerControlsPresenter(MultiplePlayer.Model model, ControlAvailabilityStrategy titleProvider, ControlAvailabilityStrategy subtitleProvider) {
        this.model = model;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
    }

    /**
     * Reads the model's current volume, stores it, writes it back to the model and then pushes it
     * to the controls view.
     */
    private void initVolume() {
        volume = model.getCurrentVolume();
        model.setVolume(volume);
        refreshVolume();
    }

    private void refreshVolume() {
        controls.setCurrentVolume(model.getCurrentVolume());
    }

    private static boolean hasCurrentItem(MultiplePlaybackState s) {
        return s.getCurrentPlaybackState().isPresent();
    }

    private void refresh() {
        Optional<MultiplePlaybackState> s = model.getState();
        render(s);
    }

    private void render(Optional<MultiplePlaybackState> settings) {
        // Repeat and shuffle default to off, so an absent state renders both toggles as disabled.
        boolean repeat = false, shuffle = false;
        if(settings.isPresent()) {
            MultiplePlaybackState state = settings.get();
            repeat = state.repeatSingle;
            shuffle = state.shuffle;
        }

        if(repeat) {
            controls.repeat();
        } else {
            controls.doNotRepeat();
        }

        if(shuffle) {
            controls.shuffle();
        } else {
            controls.doNotShuffle();
        }

        // true when the state is present and holds a current item
        boolean hasItem = settings
                .map(PlayerControlsPresenter::hasCurrentItem)
                .orElse(false);

        // Without a current item every button and both navigation directions are disabled and
        // progress is hidden; the early return keeps the code below from calling get() on an empty
        // Optional. Example: repeatSingle true, shuffle false and no current item give repeat(),
        // doNotShuffle(), all flags false and hideProgress().
        if(!hasItem) {
            controls.setButtonsEnabled(false, false, false);
            controls.setNavigationEnabled(false, false);
            controls.hideProgress();
            return;
        }

        PlaybackState<?> current = (PlaybackState<?>) settings.get().getCurrentPlaybackState().get();
        // ControlsState derives which of play, pause and seek are enabled from the current item's
        // playback state.
        ControlsState state = new ControlsState(current);
        controls.setButtonsEnabled(state.playEnabled(), state.pauseEnabled(), state.seekEnabled());
        controls.setNavigationEnabled(titleProvider.available(settings.get().currentSourceInfos, current.sourceInfo, settings.get().shuffle),
                subtitleProvider.available(settings.get().currentSourceInfos, current.sourceInfo, settings.get().shuffle));

        // Progress needs a known duration; without a maximum time the bar is hidden rather than
        // drawn against an unknown length.
        if(current.getMaxTimeInMilliseconds().isPresent()) {
            controls.showProgress();
            controls.setProgress(current.currentTimeInMilliseconds, current.getMaxTimeInMilliseconds().get());
        } else {
            controls.hideProgress();
        }
    }

    @Override
    public void next() {
        model.playNext();
    }

    @Override
    public void stopRepeatSingle() {
        model.doNotRepeatSingle();
    }

    @Override
    public void previous() {
        model.playPrevious();
    }

    @Override
    public void enableRepeatSingle() {
        model.repeatSingle();
    }

    @Override
    public void enableShuffle() {
        model.shuffle();
    }

    @Override
    public void setControls(ControlsView controls) {
        this.controls = controls != null ? controls : ControlsViews.empty();
    }

    @Override
    public void seekTo(int position) {
        model.seekToPosition(position);
    }

    @Override
    public void onAppear() {
        // Rendering first shows the current state before any listener fires.
        refresh();
        model.addListener(listener);
        model.addVolumeChangedListener(volumeListener);
        model.startTrackingVolumeEvents();
    }

    @Override
    public void onCreate() {
        refresh();
        initVolume();
    }

    @Override
    public void onDestroy() {
        controls = ControlsViews.empty();
    }

    @Override
    public void onDisappear() {
        model.removeListener(listener);
        model.removeVolumeChangedListener(volumeListener);
        model.stopTrackingVolumeEvents();
    }

    @Override
    public void onPause() {
        model.pause();
    }

    @Override
    public void startPlayback() {
        model.play();
    }

    @Override
    public void disableShuffle() {
        model.doNotShuffle();
    }
}
