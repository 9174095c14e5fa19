/*
 * Contract for a remote playback target. Callers read PlayerState snapshots, subscribe to state,
 * connection-status and media-change events, and drive playback through PlaybackControls obtained
 * from openPlayback. The ReleaseCallback given to openPlayback identifies who holds the controls;
 * in CastPlayerImpl it is called when a different caller takes them over. onCreate prepares an
 * implementation before use.
 */
package cast.player;

import app.cast2.MediaItem2;
import app.cast2.MediaItem2.MediaType2;
import app.image5.ImageCollapser;
import app.result.Result;

public interface CastPlayer {
    PlayerState getState();

    String getDeviceName();

    void attach(PlaybackControls controls, ReleaseCallback onReleaseCallback);

    void addStatusListener(StatusListener statusListener);

    void reconnect();

    void addStateListener(StateListener stateListener);

    ImageCollapser createRemoteView();

    void removeStateListener(StateListener stateListener);

    void removeStatusListener(StatusListener statusListener);

    void removeSessionListener(MediaListener listener);

    PlaybackControls openPlayback(ReleaseCallback onReleaseCallback);

    void addSessionListener(MediaListener sessionListener);

    void onCreate();

    enum ConnectionState {
        NO_DEVICES_AVAILABLE,
        NOT_CONNECTED,
        CONNECTING,
        CONNECTED
    }

    /**
     * Immutable snapshot with final fields; CastPlayerImpl builds a new instance for each change
     * instead of altering one.
     */
    class PlayerState {
        public final Result device;
        public final Result media;
        public final ConnectionState connection;
        public final MediaType2 source;
        public final boolean muted;

        PlayerState(Result device, Result media, ConnectionState connection, MediaType2 source, boolean muted) {
            this.device = device;
            this.media = media;
            this.connection = connection;
            this.source = source;
            this.muted = muted;
        }

        public boolean isAvailable() {
            // Every connection state except NO_DEVICES_AVAILABLE counts as available,
            // NOT_CONNECTED included.
            return connection != ConnectionState.NO_DEVICES_AVAILABLE;
        }

        public boolean hasDevice() {
            return device.isPresent();
        }

        public boolean isPlaying() {
            // Needs both results present and media holding a MediaStatus whose player state code
            // is 2; any other object in media fails the cast.
            return device.isPresent() &&
                    media.isPresent() &&
                    ((com.google.android.gms.cast.MediaStatus) media.get()).getPlayerState() == 2;
        }

        public boolean isIdle() {
            // Requires player state code 1 and idle reason code 1 together; for example state 1
            // with idle reason 2 does not count as idle here.
            return device.isPresent() &&
                    media.isPresent() &&
                    ((com.google.android.gms.cast.MediaStatus) media.get()).getPlayerState() == 1 &&
                    ((com.google.android.gms.cast.MediaStatus) media.get()).getIdleReason() == 1;
        }
    }

    interface PlaybackControls {
        void load(MediaItem2 item, boolean autoPlay);

        long getPosition();

        void pause();

        void play();

        void release();

        void seekTo(int positionSec);

        void stop();

        long getDuration();
    }

    interface StatusListener {
        void onStatusChanged(ConnectionState deviceState);
    }

    interface StateListener {
        void onReady();

        void onStateChanged(PlayerState state);
    }

    interface ReleaseCallback {
        void onReleased();
    }
}
