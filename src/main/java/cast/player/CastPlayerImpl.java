/*
 * Drives a Cast receiver through the Google Cast framework and republishes its state as
 * PlayerState snapshots. onCreate registers a cast-state listener and a session listener; session
 * callbacks set the shared castSession field, and remote media status updates flow into setState,
 * which replaces the snapshot and notifies state and status listeners. Playback commands go
 * through one PlaybackControls object held by one owner at a time: openPlayback moves ownership by
 * deactivating the old controls, stopping playback and telling the old owner, and attach hands it
 * back. Remote commands first check that a session with a media client exists.
 */
package cast.player;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import app.cast2.CastContextProvider;
import app.cast2.MediaItem2;
import app.cast2.MediaItem2.MediaType2;
import app.image5.ImageCollapser;
import app.image5.ImageLoader;
import app.image5.ZeroSizeImageCollapser;
import app.log.Log2;
import app.result.Result;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CastPlayerImpl implements CastPlayer {
    /**
     * Listener lists are copy-on-write, so notification loops walk a snapshot and a listener may
     * unsubscribe from inside a callback.
     */
    private final List stateListeners;
    private final List statusListeners;
    private final List sessionListeners;
    private final SessionManagerListener sessionCallback;
    private final RemoteMediaClient.Callback remoteCallback;
    private final Context appContext;
    /**
     * Replaced as a whole by setState. The starting value has no devices, empty device and media
     * and type NONE, and is set without notifying anyone.
     */
    private PlayerState playerState;
    private final CastContextProvider sessionManager;
    /**
     * Release callback of the current controls owner, or empty when there is none; compared with
     * equals in isActive.
     */
    private Result callback;
    /**
     * Controls handed out by openPlayback; emptied by attach when that same instance is given
     * back.
     */
    private Result controls;
    /**
     * Last connection state sent to status listeners; empty until the first setState, so that
     * first call always notifies them.
     */
    private Result connectionState;
    private CastStateListener castListener;
    /**
     * Session used for all remote calls; null until onCreate finds a current one or a session
     * starts or resumes, and set back to null when that session ends.
     */
    private CastSession castSession;

    public CastPlayerImpl(Context context, CastContextProvider sessionManager) {
        this.sessionCallback = new SessionCallback();
        this.stateListeners = new CopyOnWriteArrayList();
        this.connectionState = Result.empty();
        this.statusListeners = new CopyOnWriteArrayList();
        this.playerState = new PlayerState(Result.empty(), Result.empty(), ConnectionState.NO_DEVICES_AVAILABLE, MediaType2.NONE, false);
        this.callback = Result.empty();
        this.controls = this.createControls();
        this.sessionListeners = new CopyOnWriteArrayList();
        this.remoteCallback = new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                // Copies the client's latest MediaStatus into the media slot of the snapshot, or
                // empty when the client has none.
                CastPlayerImpl.updateDeviceOf(CastPlayerImpl.this, Result.ofNullable(CastPlayerImpl.getRemoteClientOf(CastPlayerImpl.this).getMediaStatus()));
            }

            @Override
            public void onMetadataUpdated() {
            }

            @Override
            public void onQueueStatusUpdated() {
            }

            @Override
            public void onPreloadStatusUpdated() {
            }

            @Override
            public void onSendingRemoteMediaRequest() {
            }

            @Override
            public void onAdBreakStatusUpdated() {
            }
        };
        // Stores the application context rather than the one passed in; it is later handed to
        // ImageLoader.
        this.appContext = (new ContextWrapper(context)).getApplicationContext();
        this.sessionManager = sessionManager;
    }

    /**
     * Forwarders that let the anonymous cast-state and load-result callbacks reach the private
     * state setters.
     */
    static void applyState(CastPlayerImpl player, Result device, Result media, ConnectionState connection, MediaType2 source, boolean muted) {
        player.setState(device, media, connection, source, muted);
    }

    static void applyMuted(CastPlayerImpl player, boolean muted) {
        player.setMuted(muted);
    }

    // maps the cast state code onto a connection state
    private ConnectionState toConnectionState(int castState) {
        byte index;
        // Indexes follow the enum order: code 1 gives NO_DEVICES_AVAILABLE, 3 gives CONNECTING, 4
        // gives CONNECTED, and any other code, 2 included, gives NOT_CONNECTED.
        switch (castState) {
            case 1:
                index = 0;
                break;
            case 3:
                index = 2;
                break;
            case 4:
                index = 3;
                break;
            default:
                index = 1;
        }

        return ConnectionState.values()[index];
    }

    private CastContext getSessionManager() {
        return this.sessionManager.requireCastContext();
    }

    private long getPosition() {
        // Without a session both position and duration come back as 0.
        return this.hasSession() ? this.getRemoteMediaClient().getApproximateStreamPosition() : 0L;
    }

    private Result createControls() {
        // Each controls object has its own active flag; once release clears it, every command logs
        // an error and does nothing and both getters return 0, even after the player hands out
        // fresh controls.
        return Result.of(new PlaybackControls() {
            boolean active = true;

            @Override
            public void play() {
                if (this.checkActive()) {
                    CastPlayerImpl.playRemoteOf(CastPlayerImpl.this);
                }

            }

            @Override
            public void pause() {
                if (this.checkActive()) {
                    CastPlayerImpl.pauseRemoteOf(CastPlayerImpl.this);
                }

            }

            @Override
            public void load(MediaItem2 item, boolean autoPlay) {
                if (this.checkActive()) {
                    CastPlayerImpl.loadMediaOf(CastPlayerImpl.this, item, autoPlay);
                }

            }

            @Override
            public long getPosition() {
                return this.checkActive() ? CastPlayerImpl.getPositionOf(CastPlayerImpl.this) : 0L;
            }

            @Override
            public void stop() {
                if (this.checkActive()) {
                    CastPlayerImpl.stopPlaybackOf(CastPlayerImpl.this);
                }

            }

            @Override
            public void seekTo(int positionSec) {
                if (this.checkActive()) {
                    CastPlayerImpl.seekRemoteOf(CastPlayerImpl.this, positionSec);
                }

            }

            @Override
            public void release() {
                // Deactivation is permanent; openPlayback builds a new object instead of reviving
                // this one.
                this.active = false;
            }

            @Override
            public long getDuration() {
                return this.checkActive() ? CastPlayerImpl.getDurationOf(CastPlayerImpl.this) : 0L;
            }

            private boolean checkActive() {
                if (!this.active) {
                    Log2.error(CastPlayerImpl.class.getSimpleName(), "Can't run chromecast command on inactive focus");
                }

                return this.active;
            }
        });
    }

    private long getDuration() {
        return this.hasSession() ? this.getRemoteMediaClient().getStreamDuration() : 0L;
    }

    private RemoteMediaClient getRemoteMediaClient() {
        // Assumes castSession is non-null.
        return this.castSession.getRemoteMediaClient();
    }

    private void loadMedia(MediaItem2 item, boolean autoPlay) {
        // Without a session that has a media client, the load is skipped with no error.
        if (this.castSession != null && this.hasSession()) {
            // Registers for status updates so remote progress reaches the media slot of the
            // snapshot.
            this.getRemoteMediaClient().registerCallback(this.remoteCallback);
            // Media listeners and the snapshot are updated before the request is sent, with muted
            // reset to false; the result callback then copies the session's real mute flag.
            this.updateSession(item, this.playerState.connection);
            this.getRemoteMediaClient().load(item.toMediaInfo(), autoPlay, 1).setResultCallback(new com.google.android.gms.common.api.ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                @Override
                public void onResult(RemoteMediaClient.MediaChannelResult result) {
                    // Applies the session's muted flag once the load request finishes.
                    CastSession session = CastPlayerImpl.getSessionOf(CastPlayerImpl.this);
                    if (session != null) {
                        CastPlayerImpl.applyMuted(CastPlayerImpl.this, session.isMute());
                    }
                }
            });
        }

    }

    private boolean isActive(ReleaseCallback releaseCallback) {
        // Owners are matched with equals, so a caller passing an equal callback again keeps its
        // controls.
        return this.callback.isPresent() && ((ReleaseCallback) this.callback.get()).equals(releaseCallback);
    }

    private void notifyStatus(ConnectionState state) {
        Iterator iterator = this.statusListeners.iterator();

        while (iterator.hasNext()) {
            StatusListener listener = (StatusListener) iterator.next();
            listener.onStatusChanged(state);
        }

    }

    private void pauseRemote() {
        if (this.hasSession()) {
            this.getRemoteMediaClient().pause();
        }

    }

    private void playRemote() {
        if (this.hasSession()) {
            this.getRemoteMediaClient().play();
        }

    }

    private boolean hasSession() {
        // A session alone is not enough; its media client must also exist before any remote
        // command is sent.
        return this.castSession != null && this.castSession.getRemoteMediaClient() != null;
    }

    private void seekRemote(int position) {
        if (this.hasSession()) {
            this.getRemoteMediaClient().seek(position);
        }

    }

    private void stopPlayback() {
        if (this.hasSession()) {
            // Unregisters before stopping, so status updates caused by the stop no longer reach
            // updateDevice.
            this.getRemoteMediaClient().unregisterCallback(this.remoteCallback);
            this.getRemoteMediaClient().stop();
        }

        // Runs even without a session: device and media are cleared while connection, type and
        // mute stay as they were.
        this.setState(Result.empty(), Result.empty(), this.playerState.connection, this.playerState.source, this.playerState.muted);
    }

    private void registerListeners() {
        // castListener is assigned in onCreate just before this call.
        this.getSessionManager().addCastStateListener(this.castListener);
        this.getSessionManager().getSessionManager().addSessionManagerListener(this.sessionCallback, CastSession.class);
    }

    private void updateDevice(Result media) {
        this.setState(this.playerState.device, media, this.playerState.connection, this.playerState.source, this.playerState.muted);
    }

    private void setState(Result device, Result media, ConnectionState connection, MediaType2 source, boolean muted) {
        // Every call notifies all state listeners even when nothing changed; status listeners hear
        // only connection changes, so CONNECTED followed by CONNECTED again reaches them once.
        this.playerState = new PlayerState(device, media, connection, source, muted);
        Iterator iterator = this.stateListeners.iterator();

        while (iterator.hasNext()) {
            StateListener listener = (StateListener) iterator.next();
            listener.onStateChanged(this.playerState);
        }

        if (!this.connectionState.isPresent() || this.connectionState.get() != connection) {
            this.connectionState = Result.of(connection);
            this.notifyStatus(connection);
        }

    }

    private void updateSession(MediaItem2 item, ConnectionState connection) {
        Iterator iterator = this.sessionListeners.iterator();

        // Media listeners, such as ArtworkController's, hear of the item before state listeners
        // see the new snapshot.
        while (iterator.hasNext()) {
            MediaListener listener = (MediaListener) iterator.next();
            listener.onMediaChanged(item);
        }

        // The item's MediaInfo goes into the device slot, where createRemoteView later reads the
        // content id; the item's type becomes the source and existing media status is kept.
        this.setState(item.toMediaInfo() != null ? Result.of(item.toMediaInfo()) : Result.empty(), this.playerState.media, connection, item.getType(), false);
    }

    private void setMuted(boolean muted) {
        this.setState(this.playerState.device, this.playerState.media, this.playerState.connection, this.playerState.source, muted);
    }

    @Override
    public PlayerState getState() {
        return this.playerState;
    }

    @Override
    public String getDeviceName() {
        // Returns an empty name when there is no session or the session has no device.
        CastDevice device = this.castSession != null ? this.castSession.getCastDevice() : null;
        return device != null ? device.getFriendlyName() : "";
    }

    @Override
    public void attach(PlaybackControls controls, ReleaseCallback onReleaseCallback) {
        // Ownership is cleared only when the given callback is the current owner; a former owner
        // giving back controls leaves the new owner in place.
        if (this.isActive(onReleaseCallback)) {
            this.callback = Result.empty();
        }

        // The given controls are deactivated in every case, whoever owns them.
        controls.release();
        // Compares by identity, only when controls are present.
        if (this.controls.isPresent() && this.controls.get() == controls) {
            this.controls = Result.empty();
        }

    }

    @Override
    public void addStatusListener(StatusListener statusListener) {
        // Null and duplicate status listeners are ignored.
        if (statusListener != null && !this.statusListeners.contains(statusListener)) {
            this.statusListeners.add(statusListener);
        }

    }

    @Override
    public void reconnect() {
        // Ends the current session with stopCasting set to true; onSessionEnded then clears
        // castSession if it was the current one.
        this.getSessionManager().getSessionManager().endCurrentSession(true);
    }

    @Override
    public void addStateListener(StateListener stateListener) {
        // Duplicates are ignored, as they are for session listeners.
        if (!this.stateListeners.contains(stateListener)) {
            this.stateListeners.add(stateListener);
        }

    }

    @Override
    public ImageCollapser createRemoteView() {
        // Only video gets an image view, built from the content id of the MediaInfo in the device
        // slot, or an empty id when there is none; other types get a zero-size view.
        return this.playerState.source == MediaType2.VIDEO ? new ImageLoader(this.appContext, this.playerState.device.isPresent() ? ((MediaInfo) this.playerState.device.get()).getContentId() : "") : new ZeroSizeImageCollapser();
    }

    @Override
    public void removeStateListener(StateListener stateListener) {
        this.stateListeners.remove(stateListener);
    }

    @Override
    public void removeStatusListener(StatusListener statusListener) {
        this.statusListeners.remove(statusListener);
    }

    @Override
    public void removeSessionListener(MediaListener listener) {
        this.sessionListeners.remove(listener);
    }

    @Override
    public PlaybackControls openPlayback(ReleaseCallback onReleaseCallback) {
        // Hand-over example: with owner A holding controls, a call with B deactivates A's
        // controls, stops playback, calls A's onReleased and creates fresh controls for B; a
        // repeat call with A while A owns them returns the same controls untouched.
        if (!this.isActive(onReleaseCallback)) {
            if (this.controls.isPresent()) {
                ((PlaybackControls) this.controls.get()).release();
            }

            this.stopPlayback();
            // The previous owner is told only after playback has stopped and its controls are
            // inactive.
            if (this.callback.isPresent()) {
                ((ReleaseCallback) this.callback.get()).onReleased();
            }

            this.controls = this.createControls();
        }

        // Recreates controls when attach emptied them while the owner stayed registered, as
        // happens when attach gets the current controls with a different callback.
        if (!this.controls.isPresent()) {
            this.controls = this.createControls();
        }

        // The caller becomes the owner on every path.
        this.callback = Result.of(onReleaseCallback);
        return (PlaybackControls) this.controls.get();
    }

    @Override
    public void addSessionListener(MediaListener sessionListener) {
        if (!this.sessionListeners.contains(sessionListener)) {
            this.sessionListeners.add(sessionListener);
        }

    }

    @Override
    public void onCreate() {
        this.castListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int castState) {
                // state 2 drops the media info and its type
                Result device = castState == 2 ? Result.empty() : CastPlayerImpl.getStateOf(CastPlayerImpl.this).device;
                Result media = CastPlayerImpl.getStateOf(CastPlayerImpl.this).media;
                ConnectionState connection = CastPlayerImpl.this.toConnectionState(castState);
                MediaType2 source = castState == 2 ? MediaType2.NONE : CastPlayerImpl.this.getState().source;
                // Every cast-state change resets muted to false and keeps the media status; status
                // listeners hear of it only if the mapped connection differs from the last one
                // sent.
                applyState(CastPlayerImpl.this, device, media, connection, source, false);
            }
        };
        // Picks up a session that already exists before any listener is attached.
        this.castSession = this.getSessionManager().getSessionManager().getCurrentCastSession();
        this.registerListeners();
        // If none was current, the session is read once more after the listeners are registered.
        if (this.castSession == null) {
            this.castSession = this.getSessionManager().getSessionManager().getCurrentCastSession();
        }

    }

    /**
     * Forwarding accessors for the nested and anonymous classes; each reads, sets or calls the
     * matching private member without adding logic.
     */
    static CastSession getSessionOf(CastPlayerImpl player) {
        return player.castSession;
    }

    static List getStateListenersOf(CastPlayerImpl player) {
        return player.stateListeners;
    }

    static PlayerState getStateOf(CastPlayerImpl player) {
        return player.playerState;
    }

    static void setSessionOf(CastPlayerImpl player, CastSession session) {
        player.castSession = session;
    }

    static ConnectionState toConnectionStateOf(CastPlayerImpl player, int castState) {
        return player.toConnectionState(castState);
    }

    static long getPositionOf(CastPlayerImpl player) {
        return player.getPosition();
    }

    static long getDurationOf(CastPlayerImpl player) {
        return player.getDuration();
    }

    static RemoteMediaClient getRemoteClientOf(CastPlayerImpl player) {
        return player.getRemoteMediaClient();
    }

    static void loadMediaOf(CastPlayerImpl player, MediaItem2 item, boolean autoPlay) {
        player.loadMedia(item, autoPlay);
    }

    static void pauseRemoteOf(CastPlayerImpl player) {
        player.pauseRemote();
    }

    static void playRemoteOf(CastPlayerImpl player) {
        player.playRemote();
    }

    static void seekRemoteOf(CastPlayerImpl player, int position) {
        player.seekRemote(position);
    }

    static void stopPlaybackOf(CastPlayerImpl player) {
        player.stopPlayback();
    }

    static void updateDeviceOf(CastPlayerImpl player, Result media) {
        player.updateDevice(media);
    }

    /**
     * Adapts the framework's Session callbacks to CastSession overloads; only start, resume and
     * end change this player's state.
     */
    private class SessionCallback implements SessionManagerListener {
        @Override
        public void onSessionStarted(Session session, String sessionId) {
            // The cast selects the CastSession overload below; without it the call would resolve
            // to this same method and recurse, and the same holds for each forwarder here.
            onSessionStarted((CastSession) session, sessionId);
        }

        @Override
        public void onSessionStartFailed(Session session, int error) {
            onSessionStartFailed((CastSession) session, error);
        }

        @Override
        public void onSessionStarting(Session session) {
            onSessionStarting((CastSession) session);
        }

        @Override
        public void onSessionResumeFailed(Session session, int error) {
            onSessionResumeFailed((CastSession) session, error);
        }

        @Override
        public void onSessionResuming(Session session, String sessionId) {
            onSessionResuming((CastSession) session, sessionId);
        }

        @Override
        public void onSessionEnding(Session session) {
            onSessionEnding((CastSession) session);
        }

        @Override
        public void onSessionEnded(Session session, int error) {
            onSessionEnded((CastSession) session, error);
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            onSessionResumed((CastSession) session, wasSuspended);
        }

        @Override
        public void onSessionSuspended(Session session, int reason) {
            onSessionSuspended((CastSession) session, reason);
        }

        public void onSessionEnding(CastSession session) {
        }

        public void onSessionResuming(CastSession session, String sessionId) {
        }

        public void onSessionEnded(CastSession session, int error) {
            // Only the current session is cleared, so the end of an older session cannot drop a
            // newer one; the remote callback is unregistered before the reference is lost.
            if (session == CastPlayerImpl.getSessionOf(CastPlayerImpl.this)) {
                if (session != null && session.getRemoteMediaClient() != null) {
                    session.getRemoteMediaClient().unregisterCallback(CastPlayerImpl.this.remoteCallback);
                }
                CastPlayerImpl.setSessionOf(CastPlayerImpl.this, null);
            }

        }

        public void onSessionStartFailed(CastSession session, int error) {
        }

        public void onSessionStarting(CastSession session) {
        }

        public void onSessionSuspended(CastSession session, int reason) {
        }

        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            // A resumed session replaces the current one and signals onReady to every state
            // listener, just as a started one does; the snapshot itself is not changed here.
            CastPlayerImpl.setSessionOf(CastPlayerImpl.this, session);
            Iterator iterator = CastPlayerImpl.getStateListenersOf(CastPlayerImpl.this).iterator();

            while (iterator.hasNext()) {
                StateListener listener = (StateListener) iterator.next();
                listener.onReady();
            }

        }

        public void onSessionResumeFailed(CastSession session, int error) {
        }

        public void onSessionStarted(CastSession session, String sessionId) {
            CastPlayerImpl.setSessionOf(CastPlayerImpl.this, session);
            Iterator iterator = CastPlayerImpl.getStateListenersOf(CastPlayerImpl.this).iterator();

            while (iterator.hasNext()) {
                StateListener listener = (StateListener) iterator.next();
                listener.onReady();
            }

        }

        private SessionCallback() {
        }
    }
}
