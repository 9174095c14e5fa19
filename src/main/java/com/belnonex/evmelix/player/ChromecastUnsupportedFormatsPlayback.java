/*
 * Wraps another FileInfo playback and holds back files whose format is not allowed for Chromecast.
 * init and play check the file with FileProcessingManager. If the format is refused, they report
 * ChromecastUnsupportedFileException to this wrapper's listener and pause instead of forwarding.
 * Every other call goes straight to the wrapped playback. The listener is kept here and also
 * passed on, so the wrapper can report its own errors.
 */
package com.belnonex.evmelix.player;

import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackListener;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.null_object.NullPlaybackListener;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.player.error.ChromecastUnsupportedFileException;

public class ChromecastUnsupportedFormatsPlayback implements Playback<FileInfo> {

    private final FileInfo sourceInfo;
    private final Playback<FileInfo> playback;
    private PlaybackListener<FileInfo> playbackListener = NullPlaybackListener.getInstance();

    public ChromecastUnsupportedFormatsPlayback(FileInfo sourceInfo, Playback<FileInfo> playback) {
        this.sourceInfo = sourceInfo;
        this.playback = playback;
    }

    @Override
    public PlaybackState<FileInfo> getPlaybackState() {
        return playback.getPlaybackState();
    }

    @Override
    public void setPlaybackListener(PlaybackListener<FileInfo> playbackListener) {
        // A null listener becomes the null object here, so onError below never hits null. The
        // wrapped playback gets the argument exactly as passed.
        this.playbackListener = playbackListener != null ? playbackListener : NullPlaybackListener.getInstance();
        playback.setPlaybackListener(playbackListener);
    }

    @Override
    public void init() {
        // The format is checked on every call rather than cached, so init and play always agree
        // for the same file.
        if (!FileProcessingManager.isAllowedChromecastMediaFormat(sourceInfo)) {
            playbackListener.onError(new ChromecastUnsupportedFileException());
            // The error is sent first, then pause is forwarded to the wrapped playback even though
            // its init was skipped.
            pause();
        } else {
            playback.init();
        }
    }

    @Override
    public void release() {
        playback.release();
    }

    @Override
    public void play() {
        // The same guard on play means each call for an unsupported file reports the error again
        // instead of starting playback.
        if (!FileProcessingManager.isAllowedChromecastMediaFormat(sourceInfo)) {
            playbackListener.onError(new ChromecastUnsupportedFileException());
            pause();
        } else {
            playback.play();
        }
    }

    @Override
    public void pause() {
        playback.pause();
    }

    @Override
    public void stop() {
        playback.stop();
    }

    @Override
    public void seekTo(final int progress) {
        playback.seekTo(progress);
    }

    @Override
    public void repeat() {
        playback.repeat();
    }

    @Override
    public void doNotRepeat() {
        playback.doNotRepeat();
    }

    @Override
    public void videoViewSetter(ParamAction videoViewSetter) {
        playback.videoViewSetter(videoViewSetter);
    }

    @Override
    public void simulateError() {
        playback.simulateError();
    }

}
