/*
 * Builds the media notification for the multiple-file player. The current playback state drives
 * the layouts: the file name becomes the title, the play/pause button is chosen from whether
 * playback is running, and the expanded view shows progress. The transport buttons are wired to
 * the supplied pending intents. Tapping the notification opens PlayerActivity in video or audio
 * mode, depending on the file extension. The only instance state is the application-name resource
 * ID, which is read once in the constructor and resolved to text on each build.
 */
package com.belnonex.evmelix.views.player.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.annimon.stream.Optional;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlayerNotificationFactory;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.PlayerActivity;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.notification.NotificationCompatBuilderExtKt;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.utils.ApplicationNameProvider;

import app.playback4.PlaybackStateChecker;

public class EvmeLixMultiplePlayerNotificationFactory implements MultiplePlayerNotificationFactory<FileInfo, PlayerMode.Mode> {

    private final int applicationNameResId;

    public EvmeLixMultiplePlayerNotificationFactory(ApplicationNameProvider applicationNameProvider) {
        this.applicationNameResId = applicationNameProvider.getApplicationNameResId();
    }

    @Override
    public Notification create(Context context,
                               MultiplePlaybackState<FileInfo, PlayerMode.Mode> state,
                               PendingIntent playPendingIntent,
                               PendingIntent pausePendingIntent,
                               PendingIntent stopPendingIntent,
                               PendingIntent nextPendingIntent,
                               PendingIntent previousPendingIntent,
                               PendingIntent closePendingIntent) {
        RemoteViews notificationSmall = new RemoteViews(context.getPackageName(), R.layout.remoteview_audioplayer_notification_small);
        RemoteViews notificationBig = new RemoteViews(context.getPackageName(), R.layout.remoteview_audioplayer_notification);

        // The title is the decoded file name with its extension removed. It falls back to an empty
        // string when nothing is current.
        String title = state.getCurrentPlaybackState()
                .map(playbackState -> FileUtils.extractFileNameWithoutExtension(playbackState.sourceInfo.getDecodedName()))
                .orElse("");
        // The checker is built once and reused for both layouts.
        Optional<PlaybackStateChecker> playbackStateAnalyzer = state.getCurrentPlaybackState()
                .map(PlaybackStateChecker::new);

        // Both the compact and the expanded layout get identical title and button wiring, so they
        // stay consistent.
        RemoteViews[] remoteViews = new RemoteViews[]{notificationSmall, notificationBig};
        for (RemoteViews remoteView : remoteViews) {
            remoteView.setTextViewText(com.belnonex.evmelix.R.id.tvTitle, title);
            remoteView.setOnClickPendingIntent(R.id.ibPrevious, previousPendingIntent);
            remoteView.setOnClickPendingIntent(R.id.ibNext, nextPendingIntent);
            remoteView.setOnClickPendingIntent(R.id.ibClose, closePendingIntent);
            // With no current playback state, the play/pause button is left as the layout defines
            // it, with no icon or click intent set here.
            if (playbackStateAnalyzer.isPresent()) {
                // Stopped is checked first. Stopped and any non-playing state both show the play
                // icon bound to the play intent. Only an actively playing state shows pause bound
                // to the pause intent.
                if (playbackStateAnalyzer.get().isStopped()) {
                    setupPlayButton(remoteView, playPendingIntent, R.drawable.ic_play_arrow_white_36dp);
                } else if (playbackStateAnalyzer.get().isPlaying()) {
                    setupPlayButton(remoteView, pausePendingIntent, R.drawable.ic_pause_white_36dp);
                } else {
                    setupPlayButton(remoteView, playPendingIntent, R.drawable.ic_play_arrow_white_36dp);
                }
            }
        }

        // Defaults: with no current state the bar shows 0 of 100. With a state that lacks a
        // maximum time, the real current time is shown against a maximum of 100.
        int currentTime = state.getCurrentPlaybackState()
                .map(playbackState -> playbackState.currentTimeInMilliseconds)
                .orElse(0);
        int totalTime = state.getCurrentPlaybackState()
                .map(playbackState -> playbackState.getMaxTimeInMilliseconds().orElse(100))
                .orElse(100);
        // Only the expanded layout gets the progress bar.
        notificationBig.setProgressBar(R.id.progressBar, totalTime, currentTime, false);

        // The delete intent is the close intent, so swiping the notification away triggers the
        // same action as the close button. When nothing is current the content intent is null, so
        // tapping opens nothing.
        return NotificationCompatBuilderExtKt.createNotificationCompatBuilder(context)
                .setGroup("GROUP")
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_stat_sound_icon))
                .setContentTitle(context.getString(applicationNameResId))
                .setContent(notificationSmall)
                .setCustomBigContentView(notificationBig)
                .setContentIntent(getContentIntent(context, state).orElse(null))
                .setAutoCancel(true)
                .setDeleteIntent(closePendingIntent)
                .build();
    }

    /**
     * Sets the icon and the click target of the single play/pause view together, so the two never
     * disagree.
     */
    private void setupPlayButton(RemoteViews notification, PendingIntent pendingIntent, int drawable) {
        notification.setImageViewResource(R.id.ibPlayPause, drawable);
        notification.setOnClickPendingIntent(R.id.ibPlayPause, pendingIntent);
    }

    /**
     * Empty when there is no current playback state.
     */
    private Optional<PendingIntent> getContentIntent(Context context, MultiplePlaybackState<FileInfo, PlayerMode.Mode> state) {
        return state.getCurrentPlaybackState()
                .map(playbackState -> {
                    Intent intent;
                    if (isVideoStreamedContent(playbackState)) {
                        intent = PlayerActivity.createVideoIntent(context);
                    } else {
                        intent = PlayerActivity.createAudioIntent(context);
                    }
                    // REORDER_TO_FRONT brings an already running PlayerActivity forward in its
                    // task instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // The request code is the current time in milliseconds truncated to an int.
                    // Notifications built at different milliseconds therefore get distinct
                    // PendingIntents rather than overwriting one shared intent's extras through
                    // FLAG_UPDATE_CURRENT.
                    return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                });
    }

    /**
     * Video versus audio is decided only from the source's file extension.
     */
    private boolean isVideoStreamedContent(PlaybackState<FileInfo> playbackState) {
        String extension = FileUtils.getExtension(playbackState.sourceInfo);
        return FileProcessingManager.isVideoStreamedContent(extension);
    }
}
