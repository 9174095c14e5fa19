/*
 * Wraps the Cast framework's shared CastContext and current CastSession behind one ModelState
 * snapshot, which is rebuilt and pushed to listeners on each change. Cast state changes, remote
 * media status updates and load results all funnel into the five-argument updateState. That method
 * replaces the snapshot and notifies every Listener, and it notifies the
 * ReceiverStateChangeListeners only when the receiver state differs from the last one reported.
 * Playback commands reach the remote client only through a Focus handed out by requestFocus.
 * onCreate must run first, because it registers the cast state and session listeners and reads the
 * current session.
 */
package com.belnonex.evmelix.chromecast;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.images.WebImage;
import com.belnonex.evmelix.chromecast.preview.EmptyPreviewSourceStrategy;
import com.belnonex.evmelix.chromecast.preview.PreviewSourceStrategy;
import com.belnonex.evmelix.chromecast.preview.VideoPreviewSourceStrategy;
import com.belnonex.evmelix.chromecast.provider.MediaProvider;
import com.belnonex.evmelix.core.optional.Optional;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChromecastModelImpl implements ChromecastModel {
    /**
     * A copy-on-write list is iterated over a snapshot, so a listener may add or remove listeners
     * while it is being notified.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Holds the last receiver state sent to ReceiverStateChangeListeners. It is absent until the
     * first updateState, so the first update always notifies them.
     */
    private Optional<ReceiverState> previousReceiverState = Optional.absent();
    private final List<ReceiverStateChangeListener> receiverStateChangeListeners = new CopyOnWriteArrayList<>();
    private final Context context;
    /**
     * The current snapshot. It is never edited in place; updateState replaces it whole.
     */
    private ModelState state;
    private CastStateListener castStateListener;
    private final SessionManagerListener<CastSession> sessionManagerListener = new SessionManagerListenerImpl();
    /**
     * Null before onCreate finds a session and after the tracked session ends. Each remote media
     * call checks it through remoteMediaClientAvailable first.
     */
    private CastSession castSession;
    /**
     * Holds the listener that owns the current focus. It is absent until requestFocus and again
     * after its owner abandons focus.
     */
    private Optional<FocusChangeListener> focusChangeListemer;
    private Optional<Focus> focus;
    private final List<OnMediaProviderUpdateListener> onMediaProviderUpdateListeners = new CopyOnWriteArrayList<>();
    /**
     * Registered on the remote client in init and removed in stop. Only status updates are used;
     * they copy the client's MediaStatus into the snapshot.
     */
    private final RemoteMediaClient.Listener remoteMediaClientListener = new RemoteMediaClient.Listener() {
        @Override
        public void onStatusUpdated() {
            // The session may have ended while this listener is still registered, so updates are
            // ignored when no client is available.
            if (!remoteMediaClientAvailable()) {
                return;
            }
            // getMediaStatus may return null, which becomes an absent status rather than a null
            // field.
            updateState(Optional.fromNullable(getRemoteMediaClient().getMediaStatus()));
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

    public ChromecastModelImpl(Context context) {
        // Initial snapshot: no media info or status, no devices, source NONE and not ready to
        // play.
        state = new ModelState(
                Optional.absent(),
                Optional.absent(),
                ReceiverState.NO_DEVICES_AVAILABLE,
                MediaProvider.SourceType.NONE,
                false
        );
        focusChangeListemer = Optional.absent();
        // Created active, but the first requestFocus releases it and hands out a new one, because
        // no listener owns it yet.
        focus = getFocus();
        // Keeps the application context rather than the passed one, so no short-lived context such
        // as an Activity is retained. It is used for CastContext lookups and video previews.
        this.context = new ContextWrapper(context).getApplicationContext();
    }

    @Override
    public void addOnMediaProviderUpdateListener(OnMediaProviderUpdateListener listener) {
        // Duplicates are ignored, so a listener added twice gets one callback per update, and a
        // single remove clears it.
        if (!onMediaProviderUpdateListeners.contains(listener)) {
            onMediaProviderUpdateListeners.add(listener);
        }
    }

    @Override
    public void removeOnMediaProviderUpdateListener(OnMediaProviderUpdateListener listener) {
        onMediaProviderUpdateListeners.remove(listener);
    }

    @Override
    public ModelState state() {
        return state;
    }

    @Override
    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addReceiverStateChangeListener(ReceiverStateChangeListener listener) {
        // Unlike the other add methods, this one also ignores null.
        if (listener != null && !receiverStateChangeListeners.contains(listener)) {
            receiverStateChangeListeners.add(listener);
        }
    }

    @Override
    public void removeReceiverStateChangeListener(ReceiverStateChangeListener listener) {
        receiverStateChangeListeners.remove(listener);
    }

    private void notifyReceiverStateChangeListener(ReceiverState newState) {
        for (ReceiverStateChangeListener listener : receiverStateChangeListeners) {
            listener.onStateChange(newState);
        }
    }

    @Override
    public void onCreate() {
        // Every cast state change resets readyToPlay to false. On NOT_CONNECTED it also clears
        // media info and sets the source type to NONE, but it keeps the status. For example, going
        // from CONNECTED to NOT_CONNECTED yields absent info, the current status, NOT_CONNECTED
        // and NONE.
        castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int newState) {
                updateState(
                        newState == CastState.NOT_CONNECTED ? Optional.<MediaInfo>absent() : state.mediaInfo,
                        state.mediaStatus,
                        convertCastStateToReceiverState(newState),
                        newState == CastState.NOT_CONNECTED ? MediaProvider.SourceType.NONE : state.sourceType,
                        false);
            }
        };
        // Picks up a session that was already running before this model subscribed;
        // subscribeListeners then catches later ones.
        castSession = getCastContext().getSessionManager().getCurrentCastSession();
        subscribeListeners();
        // If no session was current at the first lookup, it is read again after subscribing.
        if (castSession == null) {
            castSession = getCastContext().getSessionManager().getCurrentCastSession();
        }
    }

    private void subscribeListeners() {
        getCastContext().addCastStateListener(castStateListener);
        getCastContext().getSessionManager().addSessionManagerListener(sessionManagerListener, CastSession.class);
    }

    /**
     * Any state other than the three listed, including NOT_CONNECTED, maps to NOT_CONNECTED.
     */
    private ReceiverState convertCastStateToReceiverState(int newState) {
        switch (newState) {
            case CastState.NO_DEVICES_AVAILABLE:
                return ReceiverState.NO_DEVICES_AVAILABLE;
            case CastState.CONNECTING:
                return ReceiverState.CONNECTING;
            case CastState.CONNECTED:
                return ReceiverState.CONNECTED;
            default:
                return ReceiverState.NOT_CONNECTED;
        }
    }

    /**
     * Suppose A holds focus and B requests it. A's Focus is released, so its commands now only log
     * a warning. Playback stops and media info and status are cleared, A gets onLostFocus, and a
     * fresh Focus is made. If A requests again, it keeps its current Focus. The returned Focus is
     * always present.
     */
    @Override
    public Focus requestFocus(FocusChangeListener listener) {
        if (!isTheSameFocusListener(listener)) {
            if (focus.isPresent())
                focus.get().release();
            stop();
            if (focusChangeListemer.isPresent())
                focusChangeListemer.get().onLostFocus();
            focus = getFocus();
        }
        // Covers the current holder requesting again after abandonFocus cleared the focus.
        if (!focus.isPresent()) {
            focus = getFocus();
        }
        focusChangeListemer = Optional.of(listener);
        return focus.get();
    }

    /**
     * Releases the given focus whoever owns it. Ownership is dropped only if the listener is the
     * current holder. Playback is not stopped here.
     */
    @Override
    public void abandonFocus(Focus focus, FocusChangeListener listener) {
        if (isTheSameFocusListener(listener)) {
            focusChangeListemer = Optional.absent();
        }
        focus.release();
        // Only clears the model's Focus when it is present and is that exact instance.
        if (this.focus.isPresent() && this.focus.get() == focus) {
            this.focus = Optional.absent();
        }
    }

    private boolean isTheSameFocusListener(FocusChangeListener listener) {
        return focusChangeListemer.isPresent() && focusChangeListemer.get().equals(listener);
    }

    /**
     * Each call builds a new Focus whose commands forward to the private methods of this model.
     * After release sets active to false, commands log a warning and do nothing, and the getters
     * return 0. Released handles therefore stay inert even once a new Focus is handed out.
     */
    private Optional<Focus> getFocus() {
        return Optional.of((Focus) new Focus() {
            boolean active = true;

            private boolean checkActive() {
                if (!active)
                    Log.w(ChromecastModelImpl.class.getSimpleName(), "Can't run chromecast command on inactive focus");
                return active;
            }

            @Override
            public void init(MediaProvider mediaProvider, boolean autoPlay) {
                if (checkActive())
                    ChromecastModelImpl.this.init(mediaProvider, autoPlay);
            }

            @Override
            public void play() {
                if (checkActive())
                    ChromecastModelImpl.this.play();
            }

            @Override
            public void pause() {
                if (checkActive())
                    ChromecastModelImpl.this.pause();
            }

            @Override
            public void stop() {
                if (checkActive())
                    ChromecastModelImpl.this.stop();
            }

            @Override
            public void seekTo(int pos) {
                if (checkActive())
                    ChromecastModelImpl.this.seekTo(pos);
            }

            @Override
            public long getProgress() {
                if (checkActive())
                    return ChromecastModelImpl.this.getProgress();
                return 0;
            }

            @Override
            public long getDuration() {
                if (checkActive())
                    return ChromecastModelImpl.this.getDuration();
                return 0;
            }

            @Override
            public void release() {
                active = false;
            }
        });
    }

    /**
     * Does nothing unless both a session and a remote client exist. It registers the status
     * listener and publishes the provider, with readyToPlay false, before the load is sent. The
     * load result later sets readyToPlay.
     */
    private void init(MediaProvider mediaProvider, boolean autoPlay) {
        if (castSession != null && remoteMediaClientAvailable()) {
            getRemoteMediaClient().addListener(remoteMediaClientListener);
            updateState(mediaProvider, state.receiverState, false);
            getRemoteMediaClient().load(mediaProvider.getMediaInfo(), autoPlay, 1).setResultCallback(
                    new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                        @Override
                        public void onResult(RemoteMediaClient.MediaChannelResult result) {
                            // readyToPlay becomes true only if the load request succeeded.
                            updateState(result.getStatus().isSuccess());
                        }
                    }
            );
        }
    }

    private void play() {
        if (remoteMediaClientAvailable()) {
            getRemoteMediaClient().play();
        }
    }

    private void pause() {
        if (remoteMediaClientAvailable()) {
            getRemoteMediaClient().pause();
        }
    }

    /**
     * Unregisters the status listener before stopping, so later status updates no longer reach the
     * snapshot. The media info and status are cleared even when there is no client; receiver
     * state, source type and readiness are kept.
     */
    private void stop() {
        if (remoteMediaClientAvailable()) {
            getRemoteMediaClient().removeListener(remoteMediaClientListener);
            getRemoteMediaClient().stop();
        }
        updateState(Optional.<MediaInfo>absent(), Optional.<MediaStatus>absent(), state.receiverState, state.sourceType, state.readyToPlay);
    }

    private void seekTo(int position) {
        if (remoteMediaClientAvailable()) {
            getRemoteMediaClient().seek(position);
        }
    }

    /**
     * Only VIDEO gets a real strategy. It is keyed by the current media's content id, or an empty
     * id when no media info is present. AUDIO, IMAGE and NONE all get an empty strategy.
     */
    @Override
    public PreviewSourceStrategy getPreviewSourceStrategy() {
        PreviewSourceStrategy previewSourceStrategy;
        String id;
        switch (state.sourceType) {
            case AUDIO:
                previewSourceStrategy = new EmptyPreviewSourceStrategy();
                break;
            case VIDEO:
                id = state.mediaInfo.isPresent() ? state.mediaInfo.get().getContentId() : "";
                previewSourceStrategy = new VideoPreviewSourceStrategy(context, id);
                break;
            case IMAGE:
                previewSourceStrategy = new EmptyPreviewSourceStrategy();
                break;
            default:
                previewSourceStrategy = new EmptyPreviewSourceStrategy();
        }
        return previewSourceStrategy;
    }

    @Override
    public String getCastDeviceName() {
        // Returns an empty string when there is no session.
        return castSession != null ? castSession.getCastDevice().getFriendlyName() : "";
    }

    /**
     * Dereferences castSession directly, so callers must check remoteMediaClientAvailable first.
     */
    private RemoteMediaClient getRemoteMediaClient() {
        return castSession.getRemoteMediaClient();
    }

    private boolean remoteMediaClientAvailable() {
        return castSession != null && castSession.getRemoteMediaClient() != null;
    }

    /**
     * Listeners get onUpdate on every call, even when nothing changed. Receiver listeners hear
     * only changes: two calls with CONNECTED notify each Listener twice but each
     * ReceiverStateChangeListener once.
     */
    private void updateState(Optional<MediaInfo> mediaInfo, Optional<MediaStatus> mediaStatus,
                             ReceiverState receiverState, MediaProvider.SourceType sourceType, boolean readyToPlay) {
        state = new ModelState(mediaInfo, mediaStatus, receiverState, sourceType, readyToPlay);
        for (Listener l : listeners) {
            l.onUpdate(state);
        }
        if (!previousReceiverState.isPresent() || previousReceiverState.get() != receiverState) {
            previousReceiverState = Optional.of(receiverState);
            notifyReceiverStateChangeListener(receiverState);
        }
    }

    /**
     * Provider listeners hear about the provider before the snapshot changes. A null media info
     * becomes absent, and the current status is kept.
     */
    private void updateState(MediaProvider mediaProvider, ReceiverState receiverState, boolean readyToPlay) {
        for (OnMediaProviderUpdateListener listener : onMediaProviderUpdateListeners) {
            listener.onUpdate(mediaProvider);
        }
        updateState(mediaProvider.getMediaInfo() != null ? Optional.of(mediaProvider.getMediaInfo()) : Optional.<MediaInfo>absent(),
                state.mediaStatus, receiverState, mediaProvider.getSourceType(), readyToPlay);
    }

    /**
     * Changes only readyToPlay and keeps every other field of the snapshot.
     */
    private void updateState(boolean readyToPlay) {
        updateState(state.mediaInfo, state.mediaStatus, state.receiverState, state.sourceType, readyToPlay);
    }

    /**
     * Changes only the media status and keeps every other field of the snapshot.
     */
    private void updateState(Optional<MediaStatus> mediaStatus) {
        updateState(state.mediaInfo, mediaStatus, state.receiverState, state.sourceType, state.readyToPlay);
    }

    /**
     * Returns Uri.EMPTY when the info, its metadata or its image list is null; otherwise it
     * returns the URL of the first image.
     */
    private Uri getImageUri(MediaInfo mediaInfo) {
        if (mediaInfo == null)
            return Uri.EMPTY;
        MediaMetadata media = mediaInfo.getMetadata();
        if (media == null || media.getImages() == null) {
            return Uri.EMPTY;
        }
        WebImage image = media.getImages().get(0);
        return image.getUrl();
    }

    private CastContext getCastContext() {
        // Looks up the shared instance from the application context on each call.
        return CastContext.getSharedInstance(context);
    }

    /**
     * Returns the approximate position from the remote client, or 0 without one.
     */
    private long getProgress() {
        if (remoteMediaClientAvailable()) {
            return getRemoteMediaClient().getApproximateStreamPosition();
        }
        return 0;
    }

    /**
     * Returns the stream duration from the remote client, or 0 without one.
     */
    private long getDuration() {
        if (remoteMediaClientAvailable()) {
            return getRemoteMediaClient().getStreamDuration();
        }
        return 0;
    }

    /**
     * Keeps castSession in step with the session manager. Start and resume adopt the session and
     * call onApplicationConnectedToCastSession on each Listener; no snapshot update is made there.
     * Only the end callback clears the session, and the other callbacks are ignored.
     */
    private class SessionManagerListenerImpl implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            // An identity check, so the end of some other session leaves the tracked one in place.
            if (session == castSession) {
                castSession = null;
            }
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            castSession = session;
            for (Listener listener : listeners) {
                listener.onApplicationConnectedToCastSession();
            }
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            castSession = session;
            for (Listener listener : listeners) {
                listener.onApplicationConnectedToCastSession();
            }
        }

        @Override
        public void onSessionEnding(CastSession session) {

        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {

        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {

        }

        @Override
        public void onSessionStarting(CastSession session) {

        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {

        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    }
}
