/*
 * View side of the audio player contract, which the presenter drives. It shows file and track
 * details, elapsed time and progress, switches the play/pause, random and repeat icons, enables
 * the navigation buttons, and reports whether the previous button is clickable. The two updateUI
 * overloads differ only in the album text. The raw presenter bound lets setPresenter accept any
 * presenter.
 */
package com.belnonex.evmelix.mvp.audioplayer.interfaces;

import app.model.FileInfo2;

import android.content.Context;
import android.content.Intent;

public interface IAudioPlayerView<P extends IAudioPlayerPresenter> {

	void setPresenter(P presenter);

	Context getContext();

	void displayFileInfo(FileInfo2 fileInfo);

	void displayTrackInfo(String mediaTrackText, String mediaArtistText);

	void showToast(int stringId);

	void startActivityForResult(Intent intent, int requestCode);

	void setProgressBarVisible(boolean visibility);

	void setListener(AudioPlayerListener activity);

	void clearFileInfo();

	void setPlayPauseButtonPauseDrawable();

	void setPlayPauseButtonPlayDrawable();

	void setRandomActiveDrawable();

	void setRepeatActiveDrawable();

	void setRandomInactiveDrawable();

	void setRepeatInactiveDrawable();

	void setPlayPauseButtonEnabledClickable(boolean enabled);

	void setNextButtonEnabledClickable(boolean enabled);

	void setPreviousButtonEnabledClickable(boolean enabled);

	boolean isPreviousButtonClickable();

	void setProgress(int delta);

	void setElapsedText(String elapsedMinutesText);

	String getTotalTimeText();

	void updateUI(String mediaTrackText, String mediaArtistText, String mediaAlbumText, int mediaAudioId);

	void updateUI(String mediaTrackText, String mediaArtistText, int mediaAudioId);

	void setCurrentVolume(double volumeRatio);

	void setNavigationStrategy(FileInfo2 fileInfo2);

	void setTitleSelected(boolean b);

	void initializeUI();

	void close();
}
