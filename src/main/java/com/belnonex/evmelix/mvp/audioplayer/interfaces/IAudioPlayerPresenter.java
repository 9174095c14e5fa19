/*
 * Presenter side of the audio player contract. It receives window-attach, detach and configuration
 * events, takes a file list with a start path to play, and handles each control action from the
 * view. setView takes an Object, so the view type is not checked at compile time.
 */
package com.belnonex.evmelix.mvp.audioplayer.interfaces;

import app.model.FileInfo2;

import android.app.Activity;

import java.util.ArrayList;

public interface IAudioPlayerPresenter<V extends IAudioPlayerView> {

	void onAttachedToWindow();

	void onDetachedFromWindow();

	void onConfigurationChanged();

	void setActivity(Activity argActivity);

	Activity getActivity();

	void setView(Object playerView);

	void playFileWithPath(ArrayList<FileInfo2> files, String path);

	void onStartTrackingTouch(int progress);

	void onProgressChanged(int progress, boolean fromUser);

	void onPlayPauseButtonClicked();

	void onNextButtonClicked();

	void onPreviousButtonClicked();

	void onRandomButtonClicked();

	void onRepeatButtonClicked();

	void onClose();

	void onPlayerClosed();

	void setPlayerClosedListener(PlayerCloseListener playerCloseListener);
}
