package com.sellalin.zuzik.multipleplayermvp.model;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackFactory;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlayerNotificationFactory;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlayerNotificationStrategy;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlaybackSettings;
import com.sellalin.zuzik.player.volume.IVolumeController;

import java.util.List;

/**
 * The multiple-player model with its playback notification: while a source is loaded and the
 * strategy shows a notification for the current mode, the factory's notification is posted under
 * the given id and its buttons (play, pause, stop, next, previous, close) drive this model; without
 * a source, in a mode the strategy hides, on close or on release it is removed.
 */
public class MultiplePlayerServiceModel<SourceInfo, Mode> extends MultiplePlayerModel<SourceInfo, Mode> implements app.notifier.Notifier<SourceInfo, Mode> {

    private static final String ACTION_PREFIX = "com.sellalin.zuzik.multipleplayer.notification.";
    private static final String PLAY = ACTION_PREFIX + "PLAY";
    private static final String PAUSE = ACTION_PREFIX + "PAUSE";
    private static final String STOP = ACTION_PREFIX + "STOP";
    private static final String NEXT = ACTION_PREFIX + "NEXT";
    private static final String PREVIOUS = ACTION_PREFIX + "PREVIOUS";
    private static final String CLOSE = ACTION_PREFIX + "CLOSE";

    private final Context appContext;
    private final int notificationId;
    private final MultiplePlayerNotificationStrategy<Mode> notificationStrategy;
    private final MultiplePlayerNotificationFactory<SourceInfo, Mode> notificationFactory;
    private final NotificationManager notificationManager;

    public MultiplePlayerServiceModel(Context context,
                                      MultiplePlaybackSettings playbackSettings,
                                      MultiplePlaybackFactory<SourceInfo, Mode> factory,
                                      int notificationId,
                                      MultiplePlayerNotificationStrategy<Mode> notificationStrategy,
                                      MultiplePlayerNotificationFactory<SourceInfo, Mode> notificationFactory,
                                      IVolumeController volumeController) {
        super(context, factory, playbackSettings, volumeController);
        this.appContext = context.getApplicationContext();
        this.notificationId = notificationId;
        this.notificationStrategy = notificationStrategy;
        this.notificationFactory = notificationFactory;
        this.notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{PLAY, PAUSE, STOP, NEXT, PREVIOUS, CLOSE}) {
            filter.addAction(action);
        }
        // The buttons' broadcasts are addressed to this package only.
        ContextCompat.registerReceiver(appContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                onNotificationAction(intent.getAction());
            }
        }, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        addListener(new Listener<SourceInfo, Mode>() {
            @Override
            public void onUpdate(MultiplePlaybackState<SourceInfo, Mode> state) {
                updateNotification(state);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onSourceInfosChanged(List<SourceInfo> oldSourceInfos, List<SourceInfo> newSourceInfos) {
            }
        });
    }

    private void onNotificationAction(String action) {
        if (PLAY.equals(action)) {
            play();
        } else if (PAUSE.equals(action)) {
            pause();
        } else if (STOP.equals(action)) {
            stop();
        } else if (NEXT.equals(action)) {
            playNext();
        } else if (PREVIOUS.equals(action)) {
            playPrevious();
        } else if (CLOSE.equals(action)) {
            stop();
            cancelNotification();
        }
    }

    private void updateNotification(MultiplePlaybackState<SourceInfo, Mode> state) {
        if (notificationManager == null) {
            return;
        }
        if (state.getCurrentPlaybackState().isPresent() && notificationStrategy.showNotification(state.mode)) {
            notificationManager.notify(notificationId, notificationFactory.create(appContext, state,
                    actionIntent(PLAY), actionIntent(PAUSE), actionIntent(STOP),
                    actionIntent(NEXT), actionIntent(PREVIOUS), actionIntent(CLOSE)));
        } else {
            cancelNotification();
        }
    }

    private PendingIntent actionIntent(String action) {
        Intent intent = new Intent(action).setPackage(appContext.getPackageName());
        return PendingIntent.getBroadcast(appContext, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    @Override
    public void release() {
        cancelNotification();
        super.release();
    }
}
