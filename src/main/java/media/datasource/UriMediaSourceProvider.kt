/*
 * Plays a single URI on an ExoPlayer as a progressive source. Bytes come through an
 * EncryptedDataSourceFactory built for the given file. DefaultDataSource uses that factory for
 * schemes it does not read itself, such as http, and previews use a PlayerPreviewSource.
 */
package media.datasource

import app.player.MediaSourceProvider
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import datasource.crypto.EncryptedDataSourceFactory
import app.model.FileInfo2
import app.preview.PlayerPreviewSource
import app.preview.PreviewSource

class UriMediaSourceProvider(private val uri: String, private val sourceInfo: FileInfo2) : MediaSourceProvider {

    private fun createCacheDataSourceFactory(context: Context) =
        DefaultDataSource.Factory(context, EncryptedDataSourceFactory(sourceInfo, context))

    override fun createPreviewSource(context: Context): PreviewSource {
        return PlayerPreviewSource(context)
    }

    override fun attachTo(context: Context, player: ExoPlayer) {
        ProgressiveMediaSource.Factory(createCacheDataSourceFactory(context))
            .createMediaSource(MediaItem.fromUri(Uri.parse(uri))).let {
                // Passing false for resetPosition keeps the player's current position, and prepare
                // then starts loading the new source.
                player.setMediaSource(it, false)
                player.prepare()
            }
    }
}
