/*
 * Wraps an ExoPlayer behind the Playback interface, turning player events, a one-second periodic
 * tick and audio-focus changes into Pair2 state snapshots sent to a single PlaybackListener. init
 * must run first: it builds the player, attaches playerListener and obtains the DeviceSleep. Until
 * then player is empty, getPlaybackState reports NONE with position 0, and the control methods
 * skip player calls. play asks for audio focus and, only when it is granted, starts the tick,
 * blocks device sleep and prepares the source through playerInitializer if the player is idle;
 * pause, stop and release undo these steps. Player errors are mapped to SourceException codes
 * before they reach the listener.
 */
package com.dorrero.develop.exoplayer.playback;

import initializer.PlayerInitializer;

import util.DefaultSettings;

import media.PlaybackParameters;
import media.Player;
import media.Timeline;
import media.VideoSize;

import renderer.RenderersFactory;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import bandwidth.BandwidthMeter;

import com.dorrero.develop.player.exception.FailRequestAudioFocusException;
import com.dorrero.develop.player.exception.FakeMediaPlayerException;
import com.dorrero.develop.player.exception.PlayerInitializeException;
import com.dorrero.develop.player.exception.SourceException;
import com.dorrero.develop.player.null_object.NullDeviceSleep;

import sleep.DeviceSleep;

import playback.Callback;
import playback.Pair2;
import playback.Playback;
import playback.PlaybackListener;
import playback.PlaybackState;
import playback.Resolution;
import playback.VideoViewBinder;
import playback.VideoViewListener;

import listeners.PlaybackListeners;

import periodic.PeriodicAction;

public class ExoPlayback<SourceInfo> implements Playback {
    /**
     * Reported for sources whose input format is not recognised; the literal 416 in onPlayerError
     * carries the same value.
     */
    public static final int BROKEN_SOURCE_ERROR_CODE = 416;
    /**
     * Period of the tick that pushes state and samples the position while playing.
     */
    private static final int CHECK_PLAYER_PROGRESS_PERIODIC_INTERVAL_IN_MILLISECONDS = 1000;
    private final Context context;
    private final SourceInfo sourceInfo;
    private final AudioManager audioManager;
    private boolean repeat;
    private final PeriodicAction periodicAction;
    /**
     * Empty until init; DefaultSettings is used here as an optional holder.
     */
    private DefaultSettings<ExoPlayer> player = DefaultSettings.empty();
    private PlaybackListener playbackListener = PlaybackListeners.empty();
    /**
     * Local record of the last value given to setPlayWhenReady; getStateFromExoPlayer uses it to
     * tell PLAYING from PAUSED while the player is buffering or ready.
     */
    private boolean playWhenReady = false;
    private DefaultSettings<Resolution> videoSize = DefaultSettings.empty();
    /**
     * Stays empty until the first ready state with a known duration and is passed to Pair2 as is,
     * empty or not.
     */
    private DefaultSettings<Integer> duration = DefaultSettings.empty();
    /**
     * Last sampled position in milliseconds, refreshed on each player state change and each tick,
     * and used to seek back after a stop.
     */
    private DefaultSettings<Long> currentPosition = DefaultSettings.empty();
    /**
     * Starts as a null object so allow and deny can be called before init replaces it.
     */
    private DeviceSleep deviceSleep = NullDeviceSleep.INSTANCE;
    private final PlayerInitializer playerInitializer;
    /**
     * When true, the next IDLE state re-prepares the source and seeks to currentPosition.
     */
    private boolean shouldSeekToLastPositionAfterStop = false;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onRepeatModeChanged(int repeatMode) {
            playbackListener.onStateChanged(getPlaybackState());
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_IDLE && shouldSeekToLastPositionAfterStop) {
                initAndSeekToLastSavedPositionAfterStopWouldBeCompleted();
            }
            // Duration is read once, the first time the player is ready with a known duration; the
            // long value is cast to int, so very long media overflow.
            if (playbackState == Player.STATE_READY && !duration.isPresent()
                    && player.get().getDuration() != C.TIME_UNSET) {
                duration = player.map(exoPlayer -> toPosition(exoPlayer));
            }
            // With repeat on, the end of media seeks to 0 and calls play, which asks for focus
            // again; in this branch the listener gets no state update for the ENDED state.
            if (isEndedAndRepeating(playbackState)) {
                seekTo(0);
                play();
            } else {
                playbackListener.onStateChanged(getPlaybackState());
            }
            // This listener is attached only in init, after the player exists, so player.get() has
            // a value here.
            currentPosition = DefaultSettings.of(player.get().getCurrentPosition());
        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onPlayerError(PlaybackException error) {
            if (error instanceof ExoPlaybackException) {
                ExoPlaybackException playerError = (ExoPlaybackException) error;
                // Source errors are reported as SourceException; renderer and other types are
                // reported as they are.
                if (playerError.type == ExoPlaybackException.TYPE_SOURCE) {
                    // Example: an HTTP 404 response from the source becomes SourceException(404).
                    if (playerError.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException) {
                        playbackListener.onError(new SourceException(((HttpDataSource.InvalidResponseCodeException) playerError.getSourceException()).responseCode));
                    } else if (error.getCause() != null && error.getCause() instanceof UnrecognizedInputFormatException) {
                        playbackListener.onError(new SourceException(416));
                    } else {
                        playbackListener.onError(new SourceException());
                    }
                } else {
                    playbackListener.onError(error);
                }
            } else {
                playbackListener.onError(error);
            }
            Log.d(getClass().getSimpleName(), error.getMessage() != null ? error.getMessage() : "Unknown error");
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            playbackListener.onStateChanged(getPlaybackState());
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            ExoPlayback.this.videoSize = DefaultSettings.of(new Resolution(videoSize.width, videoSize.height));
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            playbackListener.onStateChanged(getPlaybackState());
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            playbackListener.onStateChanged(getPlaybackState());
        }

        private boolean isEndedAndRepeating(int playbackState) {
            return playbackState == Player.STATE_ENDED && repeat;
        }

        private static Integer toPosition(ExoPlayer exoWrapper) {
            return (int) exoWrapper.getDuration();
        }
    };
    private final LoadControl loadControl;

    public ExoPlayback(Context context, SourceInfo sourceInfo, boolean repeat, PlayerInitializer playerInitializer) {
        // Uses a DefaultLoadControl when the caller supplies none.
        this(context, sourceInfo, repeat, playerInitializer, new DefaultLoadControl());
    }

    
    public ExoPlayback(Context context, SourceInfo sourceInfo, boolean repeat, PlayerInitializer playerInitializer,
            LoadControl loadControl) {
        this.context = context;
        this.sourceInfo = sourceInfo;
        this.repeat = repeat;
        this.playerInitializer = playerInitializer;
        this.loadControl = loadControl;
        videoSize = DefaultSettings.empty();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Every 1000 ms pushes a fresh state and samples the position; play starts it, while
        // pause, stop and release stop it.
        periodicAction = new PeriodicAction(CHECK_PLAYER_PROGRESS_PERIODIC_INTERVAL_IN_MILLISECONDS, new Callback() {
            @Override
            public void invoke() {
                playbackListener.onStateChanged(getPlaybackState());
                currentPosition = DefaultSettings.of(player.get().getCurrentPosition());
            }
        });
    }

    @Override
    public void doNotRepeat() {
        // The flag drives isEndedAndRepeating and the Pair2 snapshot; the player's own repeat mode
        // changes only if the player already exists.
        repeat = false;
        if (player.isPresent()) {
            player.get().setRepeatMode(Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public Pair2 getPlaybackState() {
        // Position is read live from the player and cast to int milliseconds; duration and
        // videoSize may still be empty.
        return new Pair2(
                getStateFromExoPlayer(),
                player.isPresent() ? (int) player.get().getCurrentPosition() : 0,
                duration,
                repeat,
                sourceInfo,
                videoSize
        );
    }

    @Override
    public void init() {
        BandwidthMeter bandwidthMeter = new BandwidthMeter(context);
        player = DefaultSettings.of(new ExoPlayer.Builder(context, new RenderersFactory(context).setExtensionRendererMode(1))
                .setBandwidthMeter(bandwidthMeter)
                .setLoadControl(loadControl)
                .build()
        );

        // The listener is attached before any source is prepared, so the first state changes are
        // seen.
        player.get().addListener(playerListener);
        deviceSleep = playerInitializer.createDeviceSleep(context);
    }

    public void initExoPlayerWithSource() {
        // The source is prepared only when the player is idle, so repeated play() calls do not
        // re-initialize it; initialization errors are printed and reported to the listener.
        if(player.isPresent() && player.get().getPlaybackState() == Player.STATE_IDLE) {
            try {
                // On failure, pause undoes what play set up (tick, sleep lock, focus), then the
                // listener receives the exception.
                playerInitializer.initialize(context, player.get());
            } catch (PlayerInitializeException e) {
                e.printStackTrace();
                pause();
                playbackListener.onError(e);
            }
        }
    }

    @Override
    public void pause() {
        pauseKeepingFocus();
        // Focus is dropped only after the player is paused.
        abandonAudioFocus();
    }

    // A transient focus loss pauses this way too, keeping focus so that the later GAIN arrives.
    private void pauseKeepingFocus() {
        deviceSleep.allow();
        periodicAction.stop();
        boolean wasPlaying = playWhenReady;
        playWhenReady = false;
        // The listener is told only on a real change from playing to paused, so repeated pause
        // calls send nothing.
        if (wasPlaying) {
            playbackListener.onStateChanged(getPlaybackState());
        }
        if (player.isPresent()) {
            player.get().setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void play() {
        // Focus is requested for STREAM_MUSIC with AUDIOFOCUS_GAIN; the result is known at once
        // and exactly one of the two callbacks runs within requestFocus.
        requestFocus(new Callback() {
            @Override
            public void invoke() {
                periodicAction.start();
                playWhenReady = true;
                deviceSleep.deny();
                // The source is prepared before playWhenReady is set on the player, so playback
                // can begin once it is ready.
                initExoPlayerWithSource();
                if (player.isPresent()) {
                    player.get().setPlayWhenReady(playWhenReady);
                }
            }
        }, new Callback() {
            @Override
            public void invoke() {
                // On denial nothing else changes: no tick, no sleep lock, playWhenReady stays as
                // it was.
                playbackListener.onError(new FailRequestAudioFocusException());
            }
        });
    }

    @Override
    public void release() {
        deviceSleep.allow();
        periodicAction.stop();
        if (player.isPresent()) {
            // The player field keeps the released player after this call.
            player.get().release();
        }
        abandonAudioFocus();
    }

    @Override
    public void repeat() {
        repeat = true;
        if (player.isPresent()) {
            player.get().setRepeatMode(Player.REPEAT_MODE_ONE);
        }
    }

    @Override
    public void seekTo(int position) {
        if (player.isPresent()) {
            player.get().seekTo(position);
        }
    }

    @Override
    public void setPlaybackListener(PlaybackListener playbackListener) {
        // A null listener is replaced with an empty one, so every notify call can skip null
        // checks.
        this.playbackListener = playbackListener == null ? PlaybackListeners.empty() : playbackListener;
    }

    @Override
    public void simulateError() {
        playbackListener.onError(new FakeMediaPlayerException());
    }

    @Override
    public void stop() {
        deviceSleep.allow();
        periodicAction.stop();
        // Unlike pause, stop always notifies the listener, after player.stop has run, so the
        // snapshot shows the stopped state.
        playWhenReady = false;
        if (player.isPresent()) {
            player.get().stop();
        }
        playbackListener.onStateChanged(getPlaybackState());
        if (player.isPresent()) {
            player.get().setPlayWhenReady(playWhenReady);
        }
        abandonAudioFocus();
    }

    @Override
    public void videoViewSetter(VideoViewBinder videoViewBinder) {
        if (player != null) {
            videoViewBinder.bind(new VideoViewListener() {
                @Override
                public void setVideoView(SurfaceHolder surfaceHolder) {
                    // The surface is set only when a non-null holder arrives and the player
                    // exists; the binder decides when setVideoView is called.
                    if (player.isPresent() && surfaceHolder != null) {
                        player.get().setVideoSurfaceHolder(surfaceHolder);
                    }
                }
            });
        }
    }

    private void abandonAudioFocus() {
        audioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    private PlaybackState getStateFromExoPlayer() {
        if (!player.isPresent()) {
            return PlaybackState.NONE;
        }
        switch (player.get().getPlaybackState()) {

            case Player.STATE_IDLE:
                return PlaybackState.IDLE;
            case Player.STATE_BUFFERING:
            case Player.STATE_READY:
                // Example: buffering with playWhenReady true reports PLAYING; ready with it false
                // reports PAUSED.
                return playWhenReady ? PlaybackState.PLAYING : PlaybackState.PAUSED;
            case Player.STATE_ENDED:
                return PlaybackState.COMPLETED;
            default:
                return PlaybackState.NONE;
        }
    }

    private void handleViewHolderRecreationOnPause() {
        PlaybackListenerCopy<SourceInfo> copy = PlaybackListenerCopy.copy(playbackListener);
        playbackListener = PlaybackListeners.empty();
        currentPosition = DefaultSettings.of(player.get().getCurrentPosition());
        shouldSeekToLastPositionAfterStop = true;
        player.get().stop();
        playbackListener = copy.getPlaybackListener();
    }

    private void initAndSeekToLastSavedPositionAfterStopWouldBeCompleted() {
        // Re-prepares the source, seeks back to the sampled position if there is one, then clears
        // the flag so a later IDLE does not repeat this.
        initExoPlayerWithSource();
        if (currentPosition.isPresent()) {
            player.get().seekTo(currentPosition.get());
        }
        shouldSeekToLastPositionAfterStop = false;
    }

    private void requestFocus(Callback onFocusGainedCB, Callback onFocusDeniedCB) {
        boolean focusGranted = audioManager.requestAudioFocus(onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        if (focusGranted) {
            onFocusGainedCB.invoke();
        } else {
            onFocusDeniedCB.invoke();
        }
    }

    private final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focus) {
            // A transient loss pauses but keeps focus, so the later GAIN resumes play only if not
            // already set to play and restores full volume; a permanent loss pauses and drops
            // focus; a duckable loss halves the volume to 0.5 until GAIN.
            if (focus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                pauseKeepingFocus();
            } else if (focus == AudioManager.AUDIOFOCUS_GAIN) {
                if (!playWhenReady) {
                    play();
                }
                if (player.isPresent()) {
                    player.get().setVolume(1.0f);
                }
            } else if (focus == AudioManager.AUDIOFOCUS_LOSS) {
                pause();
            } else if (focus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                if (player.isPresent()) {
                    player.get().setVolume(0.5f);
                }
            }
        }
    };
}
