package media.player.presenter;

import com.annimon.stream.Optional;

import contract.ControlsView;
import contract.Notifier;
import contract.PlayerControlsContract;
import contract.TextProvider;

import stub.ControlsViews;

import app.audio.VolumeListener;

import app.permission2.ControlsState;

import domain.Pair2;

import playback.PlaybackState;

import java.util.List;

/**
 * Drives the repeat, shuffle, play, pause, seek and navigation controls from the notifier's
 * playback state and volume.
 */
public class PlayerControlsPresenter implements PlayerControlsContract {

    private final Notifier model;
    private final TextProvider titleProvider, subtitleProvider;
    private ControlsView controls = ControlsViews.empty();
    private double volume = 0;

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

        }
    };

    private final VolumeListener volumeListener = new VolumeListener() {
        @Override
        public void onVolumeChanged(double volume) {
            refreshVolume();
        }
    };

    public PlayerControlsPresenter(Notifier model, TextProvider titleProvider, TextProvider subtitleProvider) {
        this.model = model;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
    }

    private void initVolume() {
        volume = model.getVolume();
        // Writes the read volume straight back to the model so both start from the same value
        // before the view is updated.
        model.setVolume(volume);
        refreshVolume();
    }

    private void refreshVolume() {
        // Reads the volume from the model rather than taking the value from the callback, so the
        // view shows what the model holds.
        controls.setCurrentVolume(model.getVolume());
    }

    private static boolean hasCurrentItem(PlaybackState s) {
        return s.currentItem().h();
    }

    private void refresh() {
        Optional<PlaybackState> s = model.getState();
        render(s);
    }

    private void render(Optional<PlaybackState> settings) {
        // With no state, repeat and shuffle both render as off.
        boolean repeat = false, shuffle = false;
        if(settings.h()) {
            PlaybackState state = settings.e();
            repeat = state.repeat;
            shuffle = state.shuffle;
        }

        // Both branches call the view, so a stale toggle from an earlier state is always
        // overwritten.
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
                .j(PlayerControlsPresenter::hasCurrentItem)
                .c(false);

        if(!hasItem) {
            // With no current item every button and both navigation directions are disabled and
            // the progress bar is hidden.
            controls.setButtonsEnabled(false, false, false);
            controls.setNavigationEnabled(false, false);
            controls.hideProgress();
            return;
        }

        Pair2 current = settings.e().currentItem().e();
        ControlsState state = new ControlsState(current);
        controls.setButtonsEnabled(state.playEnabled(), state.pauseEnabled(), state.seekEnabled());
        // Each provider decides one navigation direction from the item list, the current id and
        // the shuffle flag.
        controls.setNavigationEnabled(titleProvider.test(settings.e().items, settings.e().currentItem().e().id, settings.e().shuffle),
                subtitleProvider.test(settings.e().items, settings.e().currentItem().e().id, settings.e().shuffle));

        // Progress is shown only when the duration is known. Here it is hidden rather than reset
        // to 0 of 100.
        if(current.duration().h()) {
            controls.showProgress();
            controls.setProgress(current.position, current.duration().e());
        } else {
            controls.hideProgress();
        }
    }

    @Override
    public void next() {
        model.next();
    }

    @Override
    public void stopRepeatSingle() {
        model.doNotRepeatSingle();
    }

    @Override
    public void previous() {
        model.previous();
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
        // Does not refresh, so a new view stays blank until the next state change or lifecycle
        // call.
        this.controls = controls != null ? controls : ControlsViews.empty();
    }

    @Override
    public void seekTo(int position) {
        model.seekTo(position);
    }

    @Override
    public void onAppear() {
        refresh();
        model.addListener(listener);
        model.addVolumeListener(volumeListener);
        // Updates are started only after the listeners are attached, and onDisappear stops them
        // again.
        model.startUpdates();
    }

    @Override
    public void onCreate() {
        refresh();
        // initVolume runs after refresh, so the volume is set on the view that is current at
        // creation.
        initVolume();
    }

    @Override
    public void onDestroy() {
        controls = ControlsViews.empty();
    }

    @Override
    public void onDisappear() {
        model.removeListener(listener);
        model.removeVolumeListener(volumeListener);
        model.stopUpdates();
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
