/*
 * Presenter contract for an audio player, tied to its view type through the generic parameter and
 * inheriting view and Activity wiring from IPresenter. It receives playback and navigation button
 * events, seek-bar and touch events, window attach and detach, and configuration changes.
 */
package com.belnonex.evmelix.core.mvp.audioplayer.interfaces;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.mvp.base.IPresenter;

import java.util.ArrayList;

public interface IAudioPlayerPresenter<V extends IAudioPlayerView> extends IPresenter<V> {

    /**
     * Takes the whole playlist and the URI of the selected entry as separate arguments.
     */
    void playFileWithPath(ArrayList<FileInfo> playlistFiles, String selectedFileUri);

    /**
     * Registers the single callback for player closing.
     */
    void setPlayerClosedListener(PlayerCloseListener playerClosedListener);

    void onPlayPauseButtonClicked();

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onPlayerClosed();

    void onProgressChanged(int progress, boolean fromUser);

    void onNextButtonClicked();

    void onPreviousButtonClicked();

    /**
     * Receives the progress value at the moment a touch on the seek control begins.
     */
    void onStartTrackingTouch(int progress);

    void onClose();

    void onRandomButtonClicked();

    void onRepeatButtonClicked();

    void onConfigurationChanged ();
}
