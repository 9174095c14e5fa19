/*
 * Adapts an ExoPlayer instance to the app's Playback interface, turning player events, audio-focus
 * changes and a once-per-second timer into PlaybackState updates for a single listener. init must
 * run first: it builds the player, attaches playerListener and obtains the DeviceSleep. play then
 * requests audio focus and, only when it is granted, starts the timer, blocks device sleep, loads
 * the source through the ExoPlayerInitializer while the player is idle, and sets playWhenReady.
 * The playWhenReady field decides whether READY or BUFFERING is reported as PLAYING or PAUSED.
 * pause, stop and release undo the timer, the sleep block and the focus.
 */
package com.sellalin.zuzik.exoplayer.playback;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.annimon.stream.Optional;
import com.sellalin.zuzik.exoplayer.player_initializer.ExoPlayerInitializer;
import com.sellalin.zuzik.player.device_sleep.DeviceSleep;
import com.sellalin.zuzik.player.exception.FailRequestAudioFocusException;
import com.sellalin.zuzik.player.exception.FakeMediaPlayerException;
import com.sellalin.zuzik.player.exception.PlayerInitializeException;
import com.sellalin.zuzik.player.exception.SourceException;
import com.sellalin.zuzik.player.interfaces.Action;
import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackListener;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;
import com.sellalin.zuzik.player.interfaces.VideoViewSetter;
import com.sellalin.zuzik.player.null_object.NullDeviceSleep;
import com.sellalin.zuzik.player.null_object.NullPlaybackListener;
import com.sellalin.zuzik.player.timer.PeriodicAction;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

public class ExoPlayback<SourceInfo> implements Playback<SourceInfo> {

    /**
     * Sent in a SourceException when the source fails with UnrecognizedInputFormatException; HTTP
     * failures carry the server's own response code instead.
     */
    public static final int BROKEN_SOURCE_ERROR_CODE = 416;

    private static final int CHECK_PLAYER_PROGRESS_PERIODIC_INTERVAL_IN_MILLISECONDS = 1000;

    private final Context context;
    private final AudioManager audioManager;
    private final PeriodicAction periodicAction;
    /**
     * Empty until the player reports a video size; included in every PlaybackState from then on.
     */
    private Optional<com.sellalin.zuzik.player.interfaces.VideoSize> videoSize;

    /**
     * Empty until init builds the player.
     */
    private Optional<SimpleExoPlayer> player = Optional.empty();
    /**
     * Never null, because setPlaybackListener replaces null with the shared no-op listener.
     */
    private PlaybackListener<SourceInfo> playbackListener = NullPlaybackListener.getInstance();
    private final SourceInfo sourceInfo;
    /**
     * When true, reaching ENDED seeks to 0 and plays again instead of reporting COMPLETED.
     */
    private boolean repeat;
    /**
     * The app's own play intent: only play's focus-granted action sets it true, and pause, stop
     * and a transient focus loss clear it.
     */
    private boolean playWhenReady = false;
    /**
     * Milliseconds cast to int, fixed at the first READY state that has a known duration.
     */
    private Optional<Integer> duration = Optional.empty();
    /**
     * Last known position in milliseconds, used to seek back after the player is stopped when its
     * surface is recreated.
     */
    private Optional<Long> currentPosition = Optional.empty();
    private DeviceSleep deviceSleep = NullDeviceSleep.INSTANCE;
    /**
     * Set by handleViewHolderRecreationOnPause so the next IDLE state reloads the source and seeks
     * back; cleared once that is done.
     */
    private boolean shouldSeekToLastPositionAfterStop = false;
    private final ExoPlayerInitializer playerInitializer;
    private final LoadControl loadControl;

    /**
     * Forwards each player event that can change what getPlaybackState reports as onUpdate; a
     * video-size change only refreshes the cached field, which goes out with the next update.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onTracksChanged(@NonNull com.google.android.exoplayer2.Tracks tracks) {
            playbackListener.onUpdate(getPlaybackState());
        }

        @Override
        public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
            playbackListener.onUpdate(getPlaybackState());
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            playbackListener.onUpdate(getPlaybackState());
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize size) {
            videoSize = Optional.of(new com.sellalin.zuzik.player.interfaces.VideoSize(size.height, size.width));
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // The IDLE state that follows the silent stop in handleViewHolderRecreationOnPause
            // reloads the source and restores the saved position.
            if (playbackState == SimpleExoPlayer.STATE_IDLE && shouldSeekToLastPositionAfterStop) {
                initAndSeekToLastSavedPositionAfterStopWouldBeCompleted();
            }
            // Duration is read once, at the first READY with a known duration, and kept until this
            // object is discarded.
            if (playbackState == SimpleExoPlayer.STATE_READY && !duration.isPresent()
                    && player.get().getDuration() != C.TIME_UNSET) {
                duration = player.map(simpleExoPlayer -> (int) simpleExoPlayer.getDuration());
            }
            // With repeat on, ENDED restarts from 0 through play(), which requests focus again; no
            // update is sent for the ENDED state itself.
            if (shouldRepeatSong(playbackState)) {
                seekTo(0);
                play();
            } else {
                playbackListener.onUpdate(getPlaybackState());
            }
            // The position is saved on every state change, so a later recreation stop has a recent
            // value even when the timer is not running.
            currentPosition = Optional.of(player.get().getCurrentPosition());
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            // Non-source ExoPlaybackExceptions, such as renderer failures, are passed to the
            // listener as they are.
            if (error instanceof ExoPlaybackException) {
                final ExoPlaybackException exoPlaybackException = (ExoPlaybackException) error;
                if (exoPlaybackException.type == ExoPlaybackException.TYPE_SOURCE) {
                    // HTTP errors keep the server's status code, so a 404 response becomes
                    // SourceException(404).
                    if (exoPlaybackException.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException) {
                        playbackListener.onError(new SourceException(((HttpDataSource.InvalidResponseCodeException) exoPlaybackException.getSourceException()).responseCode));
                    } else if (error.getCause() != null && error.getCause() instanceof UnrecognizedInputFormatException) {
                        playbackListener.onError(new SourceException(BROKEN_SOURCE_ERROR_CODE));
                    } else {
                        playbackListener.onError(new SourceException());
                    }
                } else {
                    playbackListener.onError(error);
                }
            } else {
                playbackListener.onError(error);
            }
            // Logging happens after the listener is notified and does not change what the listener
            // receives.
            Log.d(getClass().getSimpleName(), error.getMessage() != null ? error.getMessage() : "Unknown error");
        }

        @Override
        public void onRenderedFirstFrame() {
            //empty
        }

        private boolean shouldRepeatSong(int playbackState) {
            return playbackState == SimpleExoPlayer.STATE_ENDED && repeat;
        }
    };

    /**
     * A GAIN resumes playback only if it was stopped by pausing, and restores full volume after
     * ducking. A permanent LOSS pauses and also abandons focus. CAN_DUCK drops the volume to 0.5
     * without pausing.
     */
    private final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // A transient loss pauses playback but keeps focus, so the later GAIN reaches this
            // listener.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                pauseKeepingFocus();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (!playWhenReady) {
                    play();
                }
                if (player.isPresent()) {
                    player.get().setVolume(1);
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                if (player.isPresent()) {
                    player.get().setVolume(0.5f);
                }
            }
        }
    };

    /**
     * Only stores dependencies and builds the timer; the player itself is not created until init.
     */
    public ExoPlayback(Context context, SourceInfo sourceInfo, boolean repeat, ExoPlayerInitializer playerInitializer, LoadControl loadControl) {
        this.context = context;
        this.sourceInfo = sourceInfo;
        this.repeat = repeat;
        this.playerInitializer = playerInitializer;
        this.loadControl = loadControl;
        videoSize = Optional.empty();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Each tick pushes a fresh state and records the current position; the timer runs only
        // from play until pause, stop or release.
        periodicAction = new PeriodicAction(CHECK_PLAYER_PROGRESS_PERIODIC_INTERVAL_IN_MILLISECONDS, new Action() {
            @Override
            public void execute() {
                playbackListener.onUpdate(getPlaybackState());
                currentPosition = Optional.of(player.get().getCurrentPosition());
            }
        });
    }

    /**
     * Uses ExoPlayer's DefaultLoadControl for buffering.
     */
    public ExoPlayback(Context context, SourceInfo sourceInfo, boolean repeat, ExoPlayerInitializer playerInitializer) {
        this(context, sourceInfo, repeat, playerInitializer, new DefaultLoadControl());
    }

    @Override
    public PlaybackState<SourceInfo> getPlaybackState() {
        // Position is 0 before init; duration stays empty until the first READY with a known
        // length.
        return new PlaybackState<>(getStateFromExoPlayer(),
                player.isPresent() ? (int) player.get().getCurrentPosition() : 0,
                duration,
                repeat,
                sourceInfo,
                videoSize);
    }

    @Override
    public void videoViewSetter(ParamAction<VideoViewSetter> videoViewSetterHolder) {
        if (player != null) {
            videoViewSetterHolder.execute(new VideoViewSetter() {
                @Override
                public void setVideoView(SurfaceHolder surfaceHolder) {
                    if (player.isPresent() && surfaceHolder != null) {
                        // Read before the surface is attached, so the check uses the pause state
                        // as it was when the call began.
                        boolean shouldStayPaused = !playWhenReady;
                        player.get().setVideoSurfaceHolder(surfaceHolder);
                        if (shouldStayPaused && surfaceHolder.isCreating()) {
                            handleViewHolderRecreationOnPause();
                        }
                    }
                }
            });
        }
    }

    // Stops the player silently and remembers the position, so it is restored once the player goes idle.
    private void handleViewHolderRecreationOnPause() {
        // The no-op listener stands in while the player stops, so this stop sends no update; the
        // saved listener is put back afterwards.
        final PlaybackListenerCopy<SourceInfo> playbackListenerCopy = PlaybackListenerCopy.copy(playbackListener);
        playbackListener = NullPlaybackListener.getInstance();
        currentPosition = Optional.of(player.get().getCurrentPosition());
        // Must be set before stop so that the following IDLE callback sees it.
        shouldSeekToLastPositionAfterStop = true;
        player.get().stop();
        playbackListener = playbackListenerCopy.getPlaybackListener();
    }

    /**
     * Runs from the IDLE callback. initExoPlayerWithSource acts only while the player is IDLE, and
     * playWhenReady is left as it was, so a paused player reloads and stays paused at the saved
     * position.
     */
    private void initAndSeekToLastSavedPositionAfterStopWouldBeCompleted() {
        initExoPlayerWithSource();
        if (currentPosition.isPresent()) {
            player.get().seekTo(currentPosition.get());
        }
        shouldSeekToLastPositionAfterStop = false;
    }

    @Override
    public void setPlaybackListener(PlaybackListener<SourceInfo> playbackListener) {
        this.playbackListener = playbackListener != null ? playbackListener : NullPlaybackListener.getInstance();
    }

    /**
     * Builds a new player with extension renderers enabled, a DefaultTrackSelector and the given
     * LoadControl, then attaches the shared playerListener.
     */
    @Override
    public void init() {
        final DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        final RenderersFactory renderersFactory = new DefaultRenderersFactory(context).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        player = Optional.of(new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build());
        player.get().addListener(playerListener);
        deviceSleep = playerInitializer.createDeviceSleep(context);
    }

    @Override
    public void release() {
        deviceSleep.allow();
        periodicAction.stop();
        if (player.isPresent()) {
            player.get().release();
        }
        abandonAudioFocus();
    }

    @Override
    public void play() {
        requestFocus(new Action() {
            @Override
            public void execute() {
                periodicAction.start();
                playWhenReady = true;
                deviceSleep.deny();
                // The source loads only from IDLE, so playing again after a pause only sets
                // playWhenReady on the player.
                initExoPlayerWithSource();
                if (player.isPresent()) {
                    player.get().setPlayWhenReady(playWhenReady);
                }
            }
        }, new Action() {
            @Override
            public void execute() {
                playbackListener.onError(new FailRequestAudioFocusException());
            }
        });
    }

    /**
     * Does nothing before init or once the player has left IDLE, so repeated calls do not reload
     * the source.
     */
    public void initExoPlayerWithSource() {
        // Initializer failures pause playback and are passed to the listener.
        if (player.isPresent() && player.get().getPlaybackState() == SimpleExoPlayer.STATE_IDLE) {
            try {
                playerInitializer.initializePlayerWithSource(context, player.get());
            } catch (PlayerInitializeException e) {
                e.printStackTrace();
                // pause clears the playWhenReady that play set just before this call and drops the
                // audio focus.
                pause();
                playbackListener.onError(e);
            }
        }
    }

    @Override
    public void pause() {
        pauseKeepingFocus();
        abandonAudioFocus();
    }

    /**
     * Sends an update only if playback was intended, so a second pause in a row reports nothing.
     */
    private void pauseKeepingFocus() {
        deviceSleep.allow();
        periodicAction.stop();
        final boolean shouldUpdateState = playWhenReady;
        playWhenReady = false;
        if (shouldUpdateState) {
            playbackListener.onUpdate(getPlaybackState());
        }
        if (player.isPresent()) {
            player.get().setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void stop() {
        deviceSleep.allow();
        periodicAction.stop();
        playWhenReady = false;
        if (player.isPresent()) {
            player.get().stop();
        }
        playbackListener.onUpdate(getPlaybackState());
        if (player.isPresent()) {
            player.get().setPlayWhenReady(playWhenReady);
        }
        abandonAudioFocus();
    }

    @Override
    public void seekTo(int positionInMillis) {
        if (player.isPresent()) {
            player.get().seekTo(positionInMillis);
        }
    }

    @Override
    public void repeat() {
        repeat = true;
    }

    @Override
    public void doNotRepeat() {
        repeat = false;
    }

    @Override
    public void simulateError() {
        playbackListener.onError(new FakeMediaPlayerException());
    }

    /**
     * NONE before init. BUFFERING and READY both map to PLAYING when playWhenReady is true and to
     * PAUSED otherwise; for example, buffering after play() still reports PLAYING.
     */
    private State getStateFromExoPlayer() {
        if (!player.isPresent()) {
            return State.NONE;
        }
        State state;
        switch (player.get().getPlaybackState()) {
            case SimpleExoPlayer.STATE_IDLE:
                state = State.IDLE;
                break;
            case SimpleExoPlayer.STATE_BUFFERING:
            case SimpleExoPlayer.STATE_READY:
                state = playWhenReady ? State.PLAYING : State.PAUSED;
                break;
            case SimpleExoPlayer.STATE_ENDED:
                state = State.COMPLETED;
                break;
            default:
                state = State.NONE;
                break;
        }
        return state;
    }

    /**
     * Requests permanent music-stream focus and runs exactly one of the two actions on the calling
     * thread, depending on the result.
     */
    private void requestFocus(Action actionOnSuccess, Action actionOnFail) {
        int result = audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            actionOnSuccess.execute();
        } else {
            actionOnFail.execute();
        }
    }

    /**
     * Releases focus held by this object's focus listener, which then stops receiving focus
     * changes.
     */
    private void abandonAudioFocus() {
        AudioManager.OnAudioFocusChangeListener focusListener = onAudioFocusChangeListener;
        audioManager.abandonAudioFocus(focusListener);
    }
}
