package com.sellalin.zuzik.multipleplayer.interfaces;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Builds the playback notification for the current multiple-player state; each pending intent is
 * wired to the matching control (play, pause, stop, next, previous, close).
 */
public interface MultiplePlayerNotificationFactory<SourceInfo, Mode> {
    Notification create(Context context,
                        MultiplePlaybackState<SourceInfo, Mode> state,
                        PendingIntent playPendingIntent,
                        PendingIntent pausePendingIntent,
                        PendingIntent stopPendingIntent,
                        PendingIntent nextPendingIntent,
                        PendingIntent previousPendingIntent,
                        PendingIntent closePendingIntent);
}
