/*
 * Serializable factory that builds an Android Notification for a PlaybackTarget. It receives six
 * PendingIntents, one each for click, play, pause, next, previous and cancel, and declares a
 * separate release call.
 */
package app.playback3;

import android.app.Notification;
import android.app.PendingIntent;

import media.PlaybackTarget;

import java.io.Serializable;

public interface PlaybackNotificationFactory extends Serializable {

    Notification createNotification(PlaybackTarget target,
                                    PendingIntent onClick,
                                    PendingIntent onPlay,
                                    PendingIntent onPause,
                                    PendingIntent onNext,
                                    PendingIntent onPrev,
                                    PendingIntent onCancel);

    void release();
}
