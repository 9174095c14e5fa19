/*
 * Builds the media playback notification and keeps a MediaSessionCompat in step with it, so system
 * media controls and the notification buttons fire the same PendingIntents. Each buildNotification
 * call gets a thumbnail from ThumbnailProvider and pushes fresh metadata and playback state into
 * the session. It then rebinds the session callback and adds the button actions and styling to the
 * builder taken from NotificationHost. The session is kept in a field across calls until release,
 * which also releases the thumbnail provider; a build after release creates a new session.
 */
package app.media2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import app.crypto.FileProcessingManager
import app.model.FileInfo2
import app.notify.manager.NotificationHost
import app.util3.PathUtils
import app.platform.FeatureFlags
import com.belnonex.evmelix.R
import com.belnonex.evmelix.activity.PlayerActivity
import app.player.Pair2
import app.playerstate.StaticPlaybackState

class PlaybackNotifier(private val context: Context, private val notificationManager: NotificationHost, private val thumbnailProvider: ThumbnailProvider, private val fileProcessingManager: FileProcessingManager) : NotificationProvider {
    /**
     * Created on the first buildNotification and reused afterwards; release sets it back to null
     * so the next build makes a new one.
     */
    private var mediaSession: MediaSessionCompat? = null

    override fun buildNotification(playbackState: Pair2, playIntent: PendingIntent, pauseIntent: PendingIntent, stopIntent: PendingIntent, playNextIntent: PendingIntent, playPreviousIntent: PendingIntent, destroyServiceIntent: PendingIntent): Notification {
        // The cast requires sourceInfo to be a FileInfo2, otherwise it throws ClassCastException;
        // getTitle and isVideo rely on the same cast. While the real thumbnail is still loading,
        // the bitmap is a default video or audio icon.
        val bitmap = thumbnailProvider.getThumbnail(playbackState.sourceInfo as FileInfo2)
        val session = mediaSession ?: MediaSessionCompat(context, MEDIA_SESSION_TAG)
        mediaSession = session
        session.setMetadata(buildMetadata(playbackState, bitmap))
        session.setPlaybackState(buildPlaybackState(playbackState))
        // The callback is replaced on every build, so media-button and system-control events go to
        // the intents passed to this latest call. The close custom action is routed to the destroy
        // intent.
        session.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                playIntent.send()
            }

            override fun onPause() {
                pauseIntent.send()
            }

            override fun onSkipToNext() {
                playNextIntent.send()
            }

            override fun onSkipToPrevious() {
                playPreviousIntent.send()
            }

            override fun onCustomAction(action: String, extras: Bundle?) {
                if (ACTION_CLOSE == action) {
                    destroyServiceIntent.send()
                }
            }
        })
        val builder = notificationManager.compatSession
        val StaticPlaybackState: StaticPlaybackState = StaticPlaybackState(playbackState)
        // The sorted map orders actions by key, so they are added as previous (0), play/pause (1),
        // next (2) and stop (3). These keys double as the action indices used by the compact view
        // below.
        sortedMapOf<Int, NotificationCompat.Action>(
            Pair<Int, NotificationCompat.Action>(
                PLAY_PAUSE_POSITION,
                if (StaticPlaybackState.isPlaying()) NotificationCompat.Action(R.drawable.playback_btn_pause, context.getString(R.string.pause), pauseIntent) else NotificationCompat.Action(R.drawable.playback_btn_play, context.getString(R.string.play), playIntent)
            ),
            Pair<Int, NotificationCompat.Action>(
                PLAY_PREVIOUS_POSITION,
                NotificationCompat.Action(R.drawable.playback_btn_prev, context.getString(R.string.previous), playPreviousIntent)
            ),
            Pair<Int, NotificationCompat.Action>(
                PLAY_NEXT_POSITION,
                NotificationCompat.Action(R.drawable.playback_btn_next, context.getString(R.string.next), playNextIntent)
            ),
            Pair<Int, NotificationCompat.Action>(
                STOP_POSITION,
                NotificationCompat.Action(R.drawable.playback_btn_stop, context.getString(R.string.close), destroyServiceIntent)
            )
        ).entries.forEach { entry -> builder.addAction(entry.value) }
        // Compact view indices 0, 1 and 2 are previous, play/pause and next, so stop shows only in
        // the expanded layout.
        builder.setStyle(MediaStyle().setShowActionsInCompactView(PLAY_PREVIOUS_POSITION, PLAY_PAUSE_POSITION, PLAY_NEXT_POSITION).setMediaSession(session.sessionToken))
        // 1 is NotificationCompat.VISIBILITY_PUBLIC, so the full notification content is shown on
        // the lock screen.
        builder.setVisibility(1)
        builder.setSmallIcon(R.drawable.notification_icon)
        builder.setLargeIcon(bitmap)
        builder.setContentTitle(getTitle(playbackState))
        builder.setContentIntent(createContentIntent(playbackState))
        // Dismissing the notification sends the same intent as the stop button.
        builder.setDeleteIntent(destroyServiceIntent)
        return builder.build()
    }

    /**
     * Both the session and the thumbnail state are recreated on demand, so buildNotification may
     * still be called after this.
     */
    override fun release() {
        thumbnailProvider.release()
        mediaSession?.release()
        mediaSession = null
    }

    private fun createContentIntent(playbackState: Pair2): PendingIntent? {
        val flag = if (FeatureFlags.supportsImmutableIntents()) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val intent = if (isVideo(playbackState)) {
            PlayerActivity.createVideoIntent(context)
        } else {
            PlayerActivity.createAudioIntent(context)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // The request code is the current time truncated to Int, so calls a millisecond or more
        // apart use different request codes rather than matching an earlier PendingIntent.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, flag)
    }

    private fun buildMetadata(playbackState: Pair2, bitmap: Bitmap?): MediaMetadataCompat {
        val builder = MediaMetadataCompat.Builder()
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, getTitle(playbackState))
        // The duration key is written by the observe callback. It appears in the built metadata
        // only if that callback has run before build is called below.
        playbackState.settings().observe { duration -> setDurationMetadata(builder, duration) }
        if (bitmap != null) {
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
        }
        return builder.build()
    }

    private fun setDurationMetadata(builder: MediaMetadataCompat.Builder, duration: Int) {
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration.toLong())
    }

    private fun getTitle(playbackState: Pair2): String {
        val title = PathUtils.extractFileNameWithoutExtension((playbackState.sourceInfo as FileInfo2).path())
        return title
    }

    private fun isVideo(playbackState: Pair2): Boolean {
        return fileProcessingManager.isVideo(playbackState.sourceInfo as FileInfo2)
    }

    private fun buildPlaybackState(playbackState: Pair2): PlaybackStateCompat? {
        val StaticPlaybackState: StaticPlaybackState = StaticPlaybackState(playbackState)
        val position = playbackState.position
        val playStatus = if (StaticPlaybackState.isPlaying()) 1f else 0f
        // isPaused is checked before isPlaying, so a state reporting both maps to STATE_PAUSED,
        // and one reporting neither maps to STATE_STOPPED. The speed is 1 when playing and 0
        // otherwise, so the reported position does not advance unless playing.
        val state = if (StaticPlaybackState.isPaused()) {
            PlaybackStateCompat.STATE_PAUSED
        } else if (StaticPlaybackState.isPlaying()) {
            PlaybackStateCompat.STATE_PLAYING
        } else {
            PlaybackStateCompat.STATE_STOPPED
        }
        return PlaybackStateCompat.Builder()
            .setState(state, position, playStatus)
            .setActions(ACTION_CLOSE_MASK.toLong())
            .addCustomAction(ACTION_CLOSE, context.getString(R.string.close), R.drawable.playback_btn_stop)
            .build()
    }

    companion object {
        private const val MEDIA_SESSION_TAG = "MediaSession"
        private val PLAY_PAUSE_POSITION = 1
        private val PLAY_PREVIOUS_POSITION = 0
        private val PLAY_NEXT_POSITION = 2
        private val STOP_POSITION = 3
        /**
         * Custom action name registered in buildPlaybackState and matched in onCustomAction to
         * trigger the destroy intent.
         */
        private val ACTION_CLOSE = "com.belnonex.evmelix.player.CLOSE_ACTION"
        /**
         * Standard actions advertised to the session: play/pause, play, skip previous and skip
         * next. Close is offered separately as the custom action above.
         */
        private val ACTION_CLOSE_MASK = PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_PLAY
    }
}
