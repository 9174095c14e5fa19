/*
 * Callback set on the player view, used to toggle a progress bar and to start activities for a
 * result.
 */
package com.belnonex.evmelix.mvp.audioplayer.interfaces;

import android.content.Intent;

public interface AudioPlayerListener {

	void setProgressBarVisibility(boolean visible);

	void doStartActivityForResult(Intent intent, int requestCode);
}
