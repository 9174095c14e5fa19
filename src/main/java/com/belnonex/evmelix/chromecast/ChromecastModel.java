/*
 * Contract for a Cast session model. Callers read an immutable ModelState snapshot and register
 * listeners for state, receiver and media-provider changes. To control playback, a caller obtains
 * a Focus through requestFocus, which hands back a handle for init, play, seek and stop. A
 * FocusChangeListener passed with it is told when the focus is lost, and abandonFocus returns the
 * focus with the same listener. onCreate is the setup call the factory makes once after
 * constructing the real model.
 */
package com.belnonex.evmelix.chromecast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.belnonex.evmelix.chromecast.preview.PreviewSourceStrategy;
import com.belnonex.evmelix.chromecast.provider.MediaProvider;
import com.belnonex.evmelix.core.optional.Optional;

public interface ChromecastModel {

    ModelState state();

    Focus requestFocus(FocusChangeListener listener);

    void abandonFocus(Focus focus, FocusChangeListener listener);

    PreviewSourceStrategy getPreviewSourceStrategy();

    void onCreate();

    void addOnMediaProviderUpdateListener(OnMediaProviderUpdateListener listener);

    void removeOnMediaProviderUpdateListener(OnMediaProviderUpdateListener listener);

    void addReceiverStateChangeListener(ReceiverStateChangeListener listener);

    void removeReceiverStateChangeListener(ReceiverStateChangeListener listener);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    String getCastDeviceName();

    /**
     * Connection stages of the cast receiver; only NO_DEVICES_AVAILABLE means no device was found.
     */
    enum ReceiverState {
        NO_DEVICES_AVAILABLE,
        NOT_CONNECTED,
        CONNECTING,
        CONNECTED
    }

    /**
     * Snapshot of media, player status, receiver and source state; the package-private constructor
     * limits creation to this package.
     */
    class ModelState {

        public final Optional<MediaInfo> mediaInfo;
        public final Optional<MediaStatus> mediaStatus;
        public final ReceiverState receiverState;
        public final MediaProvider.SourceType sourceType;
        public final boolean readyToPlay;

        ModelState(Optional<MediaInfo> mediaInfo, Optional<MediaStatus> mediaStatus, ReceiverState receiverState, MediaProvider.SourceType sourceType, boolean readyToPlay) {
            this.mediaInfo = mediaInfo;
            this.mediaStatus = mediaStatus;
            this.receiverState = receiverState;
            this.sourceType = sourceType;
            this.readyToPlay = readyToPlay;
        }

        public boolean availableDevicesPresent() {
            // True for NOT_CONNECTED, CONNECTING and CONNECTED alike, so it does not imply a
            // connection.
            return receiverState != ReceiverState.NO_DEVICES_AVAILABLE;
        }

        public boolean hasMediaInfo() {
            return mediaInfo.isPresent();
        }

        public boolean isPlaying() {
            // Both media info and status must be present; a status without media info never counts
            // as playing.
            return mediaInfo.isPresent() && mediaStatus.isPresent() && mediaStatus.get().getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
        }

        public boolean videoHasFinished() {
            // Finished means idle specifically because the media ended, so an idle state for
            // another reason returns false.
            return mediaInfo.isPresent() && mediaStatus.isPresent() && mediaStatus.get().getPlayerState() == MediaStatus.PLAYER_STATE_IDLE && mediaStatus.get().getIdleReason() == MediaStatus.IDLE_REASON_FINISHED;
        }
    }

    interface Listener {
        void onUpdate(ModelState state);

        void onApplicationConnectedToCastSession();
    }

    interface ReceiverStateChangeListener {
        void onStateChange(ReceiverState receiverState);
    }

    interface Focus {
        /**
         * Loads media from the provider; the flag decides whether playback starts once ready.
         */
        void init(MediaProvider mediaProvider, boolean defaultPlayWhenReady);

        void play();

        void pause();

        void stop();

        void release();

        void seekTo(int position);

        long getDuration();

        long getProgress();
    }

    interface FocusChangeListener {
        void onLostFocus();
    }
}
