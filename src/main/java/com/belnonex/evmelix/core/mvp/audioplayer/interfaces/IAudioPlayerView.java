/*
 * View contract for an audio player screen, generic over its presenter type so presenter and view
 * refer to each other only through interfaces. It covers track and file display, elapsed and total
 * time, progress, button enabled states and drawables, and hooks to an AudioPlayerListener and an
 * Android Context.
 */
package com.belnonex.evmelix.core.mvp.audioplayer.interfaces;

import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface IAudioPlayerView<V extends IAudioPlayerPresenter>  {

    void setPresenter(V presenter);

    void initializeUI();

    void clearFileInfo();

    void displayTrackInfo(String artist, String trackTitle);

    /**
     * The only method here that returns text: total time is read back from the view rather than
     * pushed to it.
     */
    String getTotalTimeText();

    void setElapsedText(String elapsedTime);

    void setProgress(int pos);

    void displayFileInfo(FileInfo currentFileInfo);

    /**
     * Takes a double, while setProgress takes an int.
     */
    void setCurrentVolume(double currentProgress);

    void close();

    void setPlayPauseButtonPlayDrawable();

    void setPlayPauseButtonPauseDrawable();

    void setPlayPauseButtonEnabledClickable(boolean isEnabledClickable);

    void showToast(int stringResource);

    void setNextButtonEnabledClickable(boolean isEnabledClickable);

    void setPreviousButtonEnabledClickable(boolean isEnabledClickable);

    void startActivityForResult(Intent videoIntent, int requestCode);

    void setRandomActiveDrawable();

    void setRandomInactiveDrawable();

    void setRepeatActiveDrawable();

    void setRepeatInactiveDrawable();

    void setListener(AudioPlayerListener audioPlayerListener);

    Context getContext();

    boolean isPreviousButtonClickable();

    void setNavigationStrategy(FileInfo currentFileInfo);

    /**
     * Four-argument form: artist comes before trackTitle.
     */
    void updateUI(String artist, String albumTitle, String trackTitle, int totalTime);

    /**
     * Three-argument form: trackTitle comes before artist, the reverse of the four-argument form,
     * so callers must not swap the two strings.
     */
    void updateUI(String trackTitle, String artist, int duration);

    void setProgressBarVisible(boolean b);

    void setTitleSelected(boolean selected);
}
