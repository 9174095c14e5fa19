/*
 * Pauses playback when the system broadcasts that audio is becoming noisy, for example when audio
 * output moves from headphones to the speaker. register builds the receiver and subscribes it to
 * that one broadcast in a single step. The returned receiver is the handle a caller needs in order
 * to unregister it.
 */
package com.sellalin.zuzik.player.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.sellalin.zuzik.player.interfaces.Action;

public class PlaybackBroadcastReceiver extends BroadcastReceiver {
    private final Action pause;

    public static PlaybackBroadcastReceiver register(Context context, Action pause) {
        PlaybackBroadcastReceiver receiver = new PlaybackBroadcastReceiver(pause);
        context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        return receiver;
    }

    /**
     * The constructor is private, so every instance comes from register and is subscribed as soon
     * as it is created.
     */
    private PlaybackBroadcastReceiver(Action pause) {
        this.pause = pause;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            pause.execute();
        }
    }
}
