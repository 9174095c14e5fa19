/*
 * Runs the player's control bar in both directions. The constructor inflates the layout, finds the
 * controls and fills the model field. It also wires click handlers that send each command to the
 * shared player model and then tell every registered PlayerControlViewListener. Going the other
 * way, a model listener added in onAppear (or onStart) and removed in onDisappear (or onStop)
 * renders each state update into button visibility, toggle looks, the seek bar and the time
 * labels. The shuffle, repeat and tracking flags are shared between render and the handlers, so
 * the toggles act on the last rendered state.
 */
package com.belnonex.evmelix.views.player.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The player's control bar: previous, play or pause, next, shuffle, repeat and a seek bar with the
 * elapsed and total time. It drives the player model and tells its listeners what the user did.
 */
public class PlayerControlView extends LinearLayout {

    /**
     * Set by the inject call in the constructor, except in edit mode, where it stays unset.
     */
    MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;

    private final List<PlayerControlViewListener> listeners = new ArrayList<>();
    private final View playButton;
    private final View pauseButton;
    private final View shuffleButton;
    private final View repeatButton;
    private final SeekBar seekBar;
    private final TextView currentTime;
    private final TextView totalTime;
    /**
     * True while the user drags the seek bar. render then leaves the progress and elapsed time
     * alone, so updates do not pull the thumb away from the finger.
     */
    private boolean tracking;
    /**
     * The last shuffle and repeat-single flags from render. The toggle handlers read them to
     * decide whether to turn the mode on or off.
     */
    private boolean shuffle;
    private boolean repeat;

    /**
     * Renders every state update; errors and changes to the source list are ignored here.
     */
    private final MultiplePlayer.Model.Listener<FileInfo, PlayerMode.Mode> modelListener =
            new MultiplePlayer.Model.Listener<FileInfo, PlayerMode.Mode>() {
                @Override
                public void onUpdate(MultiplePlaybackState<FileInfo, PlayerMode.Mode> state) {
                    render(state);
                }

                @Override
                public void onError(Throwable error) {
                }

                @Override
                public void onSourceInfosChanged(List<FileInfo> oldSourceInfos, List<FileInfo> newSourceInfos) {
                }
            };

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_player_control, this, true);
        playButton = findViewById(R.id.player_control_play);
        pauseButton = findViewById(R.id.player_control_pause);
        shuffleButton = findViewById(R.id.player_control_shuffle);
        repeatButton = findViewById(R.id.player_control_repeat);
        seekBar = findViewById(R.id.player_control_seek_bar);
        currentTime = findViewById(R.id.player_control_current_time);
        totalTime = findViewById(R.id.player_control_total_time);
        // isInEditMode is true in the layout editor, which has no application component to inject
        // from.
        if (!isInEditMode()) {
            ApplicationComponent.from(context).inject(this);
        }
        configureViews();
    }

    public void addListener(PlayerControlViewListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayerControlViewListener listener) {
        listeners.remove(listener);
    }

    public void onStart() {
        onAppear();
    }

    public void onStop() {
        onDisappear();
    }

    /**
     * Registers, then renders the current state at once if there is one, so the bar is correct
     * without waiting for the next update.
     */
    public void onAppear() {
        playerModel.addListener(modelListener);
        Optional<MultiplePlaybackState<FileInfo, PlayerMode.Mode>> state = playerModel.getState();
        if (state.isPresent()) {
            render(state.get());
        }
    }

    public void onDisappear() {
        playerModel.removeListener(modelListener);
    }

    private void configureViews() {
        playButton.setOnClickListener(v -> {
            playerModel.play();
            notifyListeners(PlayerControlViewListener::onPlayClicked);
        });
        pauseButton.setOnClickListener(v -> {
            playerModel.pause();
            notifyListeners(PlayerControlViewListener::onPauseClicked);
        });
        findViewById(R.id.player_control_previous).setOnClickListener(v -> {
            playerModel.playPrevious();
            notifyListeners(PlayerControlViewListener::onPreviousClicked);
        });
        findViewById(R.id.player_control_next).setOnClickListener(v -> {
            playerModel.playNext();
            notifyListeners(PlayerControlViewListener::onNextClicked);
        });
        // Example: after a render with shuffle true, a tap calls doNotShuffle. The flag itself
        // changes only when the next state update is rendered.
        shuffleButton.setOnClickListener(v -> {
            if (shuffle) {
                playerModel.doNotShuffle();
                notifyListeners(PlayerControlViewListener::onDoNotShuffleClicked);
            } else {
                playerModel.shuffle();
                notifyListeners(PlayerControlViewListener::onShuffleClicked);
            }
        });
        repeatButton.setOnClickListener(v -> {
            if (repeat) {
                playerModel.doNotRepeatSingle();
                notifyListeners(PlayerControlViewListener::onDoNotRepeatClicked);
            } else {
                playerModel.repeatSingle();
                notifyListeners(PlayerControlViewListener::onRepeatClicked);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user update the elapsed label and the listeners. Progress set
                // by render arrives with fromUser false and is ignored.
                if (fromUser) {
                    currentTime.setText(formatTime(progress));
                    notifyListeners(listener -> listener.onProgressChangedByUser(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The flag is cleared so later renders move the bar again. The seek is sent once,
                // on release, with the final progress, not on each drag step.
                tracking = false;
                playerModel.seekToPosition(bar.getProgress());
                notifyListeners(PlayerControlViewListener::onProgressStopTrackingTouch);
            }
        });
    }

    /**
     * Listeners are told in the order they were added.
     */
    private void notifyListeners(Consumer<PlayerControlViewListener> event) {
        // a copy, so a listener may remove itself while being told
        for (PlayerControlViewListener listener : new ArrayList<>(listeners)) {
            event.accept(listener);
        }
    }

    private void render(MultiplePlaybackState<FileInfo, PlayerMode.Mode> state) {
        shuffle = state.shuffle;
        repeat = state.repeatSingle;
        // an active toggle shows at full strength, an inactive one dimmed
        shuffleButton.setActivated(shuffle);
        shuffleButton.setAlpha(shuffle ? 1f : 0.5f);
        repeatButton.setActivated(repeat);
        repeatButton.setAlpha(repeat ? 1f : 0.5f);
        Optional<PlaybackState<FileInfo>> playback = state.getCurrentPlaybackState();
        // When there is no current playback it counts as not playing, so the play button shows.
        boolean playing = playback.isPresent() && playback.get().state == State.PLAYING;
        playButton.setVisibility(playing ? GONE : VISIBLE);
        pauseButton.setVisibility(playing ? VISIBLE : GONE);
        if (playback.isPresent()) {
            // An unknown duration becomes 0, giving an empty seek bar and a total of 00:00.
            int max = playback.get().getMaxTimeInMilliseconds().orElse(0);
            seekBar.setMax(max);
            totalTime.setText(formatTime(max));
            if (!tracking) {
                seekBar.setProgress(playback.get().currentTimeInMilliseconds);
                currentTime.setText(formatTime(playback.get().currentTimeInMilliseconds));
            }
        }
    }

    /**
     * Drops the part below a second. For example, 125500 ms becomes 125 s, which DateUtils shows
     * as 02:05.
     */
    private static String formatTime(int milliseconds) {
        return DateUtils.formatElapsedTime(milliseconds / 1000);
    }
}
