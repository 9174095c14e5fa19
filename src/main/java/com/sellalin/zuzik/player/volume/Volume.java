package com.sellalin.zuzik.player.volume;

import android.app.Activity;
import android.media.AudioManager;

/**
 * Makes the hardware volume keys of an activity change the playback (music) stream while that
 * activity is in front, instead of the ringer volume.
 */
public class Volume {

    public void useVolumeKeysToControlPlaybackVolume(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
}
