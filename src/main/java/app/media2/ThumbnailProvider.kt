/*
 * Supplies notification artwork for a media file by starting one asynchronous image load per file.
 * Until that load has finished successfully, it returns a cached default video or audio icon. Only
 * the most recent request is kept, and asking for a different file cancels the previous load.
 * release recycles the cached icons and cancels any pending load.
 */
package app.media2

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.crypto.FileProcessingManager
import app.image.ImageRequest
import app.model.FileInfo2
import app.providers3.FileInfoWrapper
import com.belnonex.evmelix.R
import java.util.concurrent.Future
import app.platform.FeatureFlags
import ui.image.ImageSpecImpl
import ui.image.ScaleType

class ThumbnailProvider(private val context: Context, private val imageLoader: ImageRequest, private val fileProcessingManager: FileProcessingManager) {
    /**
     * Request for the file last passed to getThumbnail, compared by FileInfo2 equality to decide
     * whether a new load is needed.
     */
    private var currentRequest: ThumbnailRequest? = null
    private val thumbnailCache = LinkedHashMap<MediaType, Bitmap>()

    fun getThumbnail(fileInfo: FileInfo2): Bitmap? {
        // A repeated call for the same file reuses the pending or finished future instead of
        // loading again.
        if (currentRequest?.fileInfo != fileInfo) {
            currentRequest?.result?.cancel(true)
            currentRequest = createRequest(fileInfo)
        }
        // A finished future whose get throws (failed or cancelled), or that returns null, also
        // falls back to the default icon.
        return when (val currentRequest = currentRequest) {
            null -> getFallbackThumbnail(fileInfo)
            else -> when (currentRequest.result.isDone) {
                false -> getFallbackThumbnail(fileInfo)
                else -> runCatching { currentRequest.result.get() }.getOrNull() ?: return getFallbackThumbnail(fileInfo)
            }
        }
    }

    private fun getFallbackThumbnail(fileInfo: FileInfo2): Bitmap? {
        val type = if (fileProcessingManager.isVideo(fileInfo)) MediaType.VIDEO else MediaType.AUDIO
        val thumbnailCache = thumbnailCache[type]
        return thumbnailCache ?: loadDefaultIcon(type)
    }

    /**
     * Cached icons are recycled here, so bitmaps returned earlier from the fallback path must not
     * be drawn after this call.
     */
    fun release() {
        thumbnailCache.values.forEach{ bitmap ->
            bitmap.recycle()
        }
        thumbnailCache.clear()
        currentRequest?.result?.cancel(true)
        currentRequest = null
    }

    private fun createRequest(fileInfo: FileInfo2): ThumbnailRequest {
        // Remote files are wrapped in FileInfoWrapper before loading. With large thumbnails on,
        // the image loads at 320 by 320 with no transform; otherwise it is center-cropped at 160
        // by 160.
        val result = if (fileProcessingManager.isRemote(fileInfo)) {
            imageLoader.load(FileInfoWrapper(fileInfo))
        } else {
            imageLoader.load(fileInfo)
        }.let {
            if (FeatureFlags.useLargeThumbnails()) {
                it.loadAsync(context, MAX_THUMBNAIL_SIZE, MAX_THUMBNAIL_SIZE)
            } else {
                it.transform(ImageSpecImpl(ScaleType.CENTER_CROP)).loadAsync(context, MEDIUM_THUMBNAIL_SIZE, MEDIUM_THUMBNAIL_SIZE)
            }
        }
        return ThumbnailRequest(fileInfo, result)
    }

    private fun loadDefaultIcon(type: MediaType): Bitmap? {
        val drawableId = when (type) {
            MediaType.VIDEO -> R.drawable.filetype_video_large
            MediaType.AUDIO -> R.drawable.filetype_music_large
        }
        // A missing drawable yields null and nothing is cached, so the lookup is tried again on
        // the next call.
        return AppCompatResources.getDrawable(context, drawableId)
            ?.let { it.toBitmap() }
            ?.also {
                thumbnailCache[type] = it
            }
    }

    private enum class MediaType {
        AUDIO, VIDEO
    }

    private data class ThumbnailRequest(val fileInfo: FileInfo2, val result: Future<Bitmap>)

    companion object {
        private const val MAX_THUMBNAIL_SIZE = 320
        private const val MEDIUM_THUMBNAIL_SIZE = 160
    }
}
