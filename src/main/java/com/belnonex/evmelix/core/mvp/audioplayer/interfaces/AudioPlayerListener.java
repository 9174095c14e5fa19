/*
 * Callbacks a player view can use to toggle a progress bar and launch activities for results.
 */
package com.belnonex.evmelix.core.mvp.audioplayer.interfaces;

import android.content.Intent;

public interface AudioPlayerListener {

    void setProgressBarVisibility(boolean progressBarVisible);

    void doStartActivityForResult(Intent intent, int requestCode);
}
