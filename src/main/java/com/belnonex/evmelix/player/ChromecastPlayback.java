/*
 * Plays one source on a Chromecast device behind the Playback interface. init resolves the URI,
 * loads a preview bitmap and builds a media provider off the main thread. On the main thread it
 * then takes a focus from ChromecastModel and starts it. Every state change goes through
 * updateState, which reports to the listener, and a one-second PeriodicAction reports progress
 * while playback runs. The model listener marks PLAYING and handles the end of a video, while
 * losing focus releases everything and reports AudioFocusLostException. play and pause act only
 * from PAUSED and PLAYING, so before init they do nothing.
 */
package com.belnonex.evmelix.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import com.annimon.stream.Optional;
import com.sellalin.zuzik.player.exception.AudioFocusLostException;
import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackListener;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;
import com.sellalin.zuzik.player.interfaces.VideoSize;
import com.sellalin.zuzik.player.interfaces.VideoViewSetter;
import com.sellalin.zuzik.player.null_object.NullPlaybackListener;
import com.sellalin.zuzik.player.timer.PeriodicAction;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.MediaProviderFactory;
import com.belnonex.evmelix.chromecast.PreviewBitmapDownloadStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChromecastPlayback<SourceInfo> implements Playback<SourceInfo> {

    /**
     * Starts as NONE. It becomes PREPARING in init, PLAYING via model updates or play, PAUSED via
     * pause, IDLE or COMPLETED when a video ends, and NONE again on release.
     */
    private State state = State.NONE;
    /**
     * Never filled, so every reported PlaybackState carries no video size.
     */
    private final Optional<VideoSize> videoSize = Optional.empty();
    /**
     * Empty until the first requestFocus and again after release. While it is empty, progress and
     * duration read as 0.
     */
    private Optional<ChromecastModel.Focus> focus = Optional.empty();
    /**
     * The null-object default means updates sent before setPlaybackListener go nowhere instead of
     * failing.
     */
    private PlaybackListener<SourceInfo> playbackListener = NullPlaybackListener.getInstance();
    /**
     * Holds the init chain so release can dispose it. Each init, including the repeat restart,
     * replaces it.
     */
    private Disposable subscription;
    private boolean repeat;
    private final Observable<String> uri;
    private final Context context;
    private final TitleFactory titleFactory;
    private final MediaProviderFactory mediaProviderFactory;
    private final PreviewBitmapDownloadStrategy previewBitmapDownloadStrategy;
    private final ChromecastModel chromecastModel;
    private final SourceInfo source;

    private final PeriodicAction periodicAction;

    private static final int CHECK_PLAYER_PROGRESS_PERIODIC_INTERVAL_IN_MILLISECONDS = 1000;

    /**
     * Runs when the model takes this playback's focus away. release runs first, so the listener
     * sees the NONE update before onError.
     */
    private final ChromecastModel.FocusChangeListener focusChangeListener = () -> {
        release();
        playbackListener.onError(new AudioFocusLostException());
    };

    public ChromecastPlayback(Context context,
                              SourceInfo source,
                              Observable<String> uri,
                              boolean repeat,
                              TitleFactory titleFactory,
                              MediaProviderFactory mediaProviderFactory,
                              PreviewBitmapDownloadStrategy previewBitmapDownloadStrategy,
                              ChromecastModel chromecastModel) {
        this.context = context;
        this.uri = uri;
        this.titleFactory = titleFactory;
        this.mediaProviderFactory = mediaProviderFactory;
        this.previewBitmapDownloadStrategy = previewBitmapDownloadStrategy;
        this.chromecastModel = chromecastModel;
        this.source = source;
        this.repeat = repeat;
        // While running, sends the full playback state every second. Playback start and play start
        // it; pause, stop and release stop it.
        this.periodicAction = new PeriodicAction(CHECK_PLAYER_PROGRESS_PERIODIC_INTERVAL_IN_MILLISECONDS, () -> playbackListener.onUpdate(getPlaybackState()));
    }

    @Override
    public PlaybackState<SourceInfo> getPlaybackState() {
        // Focus progress and duration are cast to int. With no focus both are 0, and the duration
        // Optional is always present even when it is 0.
        return new PlaybackState<>(state,
                focus.isPresent() ? (int) focus.get().getProgress() : 0,
                Optional.of(focus.isPresent() ? (int) focus.get().getDuration() : 0),
                repeat,
                source,
                videoSize);
    }

    @Override
    public void setPlaybackListener(PlaybackListener<SourceInfo> playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void init() {
        // release removes this listener, so a released playback stops reacting to model updates.
        chromecastModel.addListener(chromecastModelListener);

        updateState(State.PREPARING);
        // subscribeOn puts the URI lookup and bitmap load on an IO thread, and observeOn runs the
        // subscriber on the main thread, where focus is taken. Any failure in the chain goes to
        // the listener's onError, and the state then stays PREPARING.
        subscription = uri.flatMap(uri -> Observable.just(new Pair<>(uri, previewBitmapDownloadStrategy.loadPreviewBitmap(uri, context))))
                .flatMap((Pair<String, Bitmap> uriAndPreviewBitmap) -> Observable.just(mediaProviderFactory.createProvider(uriAndPreviewBitmap.first, titleFactory, uriAndPreviewBitmap.second)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(provider -> {
                    // Makes sure focus is present before focus.get(). A focus that is already held
                    // is reused.
                    requestFocus();
                    focus.get().init(provider, true);
                    periodicAction.start();
                }, throwable -> playbackListener.onError(throwable));
    }

    @Override
    public void release() {
        // Disposing first keeps a pending init from taking focus and starting after release.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (focus.isPresent()) {
            // Focus is abandoned with the same listener that requested it and then cleared, so the
            // next requestFocus asks the model again.
            chromecastModel.abandonFocus(focus.get(), focusChangeListener);
            focus = Optional.empty();
        }
        periodicAction.stop();
        chromecastModel.removeListener(chromecastModelListener);
        updateState(State.NONE);
    }

    @Override
    public void play() {
        // Acts only from PAUSED. Calls in NONE, PREPARING or PLAYING are ignored.
        if (this.state == State.PAUSED) {
            periodicAction.start();
            requestFocus();
            focus.get().play();
            updateState(State.PLAYING);
        }
    }

    @Override
    public void pause() {
        // Acts only from PLAYING, so pausing twice or before playback starts does nothing.
        if (this.state == State.PLAYING) {
            periodicAction.stop();
            requestFocus();
            focus.get().pause();
            updateState(State.PAUSED);
        }
    }

    @Override
    public void stop() {
        // Unlike play and pause, stop neither checks nor changes state, and it takes focus if none
        // is held.
        requestFocus();
        focus.get().stop();
        periodicAction.stop();
    }

    @Override
    public void seekTo(int progress) {
        requestFocus();
        // State is not updated here, so the new position shows only in the next periodic or model
        // update.
        focus.get().seekTo(progress);
    }

    @Override
    public void repeat() {
        this.repeat = true;
    }

    @Override
    public void doNotRepeat() {
        this.repeat = false;
    }

    private final ChromecastModel.Listener chromecastModelListener = new ChromecastModel.Listener() {
        @Override
        public void onUpdate(ChromecastModel.ModelState modelState) {
            // A playing model always maps to PLAYING, even when this playback was PAUSED.
            if (modelState.isPlaying()) {
                updateState(State.PLAYING);
            } else if (modelState.videoHasFinished() && state == State.PLAYING) {
                doWhenVideoHasFinished();
            }
        }

        @Override
        public void onApplicationConnectedToCastSession() {

        }

    };

    private void requestFocus() {
        // Takes a focus lazily and keeps it until release or focus loss, so many controls share
        // one focus.
        if (!focus.isPresent()) {
            focus = Optional.of(chromecastModel.requestFocus(focusChangeListener));
        }
    }

    private void updateState(State state) {
        // Every call reports to the listener at once, even when the state is unchanged.
        this.state = state;
        playbackListener.onUpdate(getPlaybackState());
    }

    private void doWhenVideoHasFinished() {
        // With repeat on, the state becomes IDLE and init runs again with the same URI Observable.
        // That moves to PREPARING and resolves the URI anew, and the focus still held is reused.
        if (repeat) {
            updateState(State.IDLE);
            init();
        } else {
            updateState(State.COMPLETED);
        }
    }

    /**
     * Both overrides are no-ops: the setter callback is never run and no error is simulated.
     */
    @Override
    public void videoViewSetter(ParamAction<VideoViewSetter> videoViewSetter) {

    }

    @Override
    public void simulateError() {

    }
}
