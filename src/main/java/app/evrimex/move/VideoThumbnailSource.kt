/*
 * Produces a video thumbnail by opening the file through a proxy descriptor and pulling a frame
 * with MediaMetadataRetriever. Feature flags decide whether a retriever is used at all and whether
 * a scaled frame is requested. The stream emits exactly one Result: the bitmap, or an error.
 */
package app.evrimex.move

import io.reactivex.rxjava3.core.Observable

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.ParcelFileDescriptor
import app.storage5.ProxyFileDescriptorOpener
import features.FeatureFlags
import app.model.FileInfo2
import session.Result
import app.stream.PdfViewerCallbacks
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize

class VideoThumbnailSource(private val fileInfo: FileInfo2, private val thumbnailSize: ThumbnailSize,
                           private val descriptorProvider: ProxyFileDescriptorOpener, private val handlerRead: Handler,) : PdfViewerCallbacks {

    /**
     * fromCallable runs the retrieval on subscription, and onErrorReturn turns thrown exceptions
     * into a Result holding the error.
     */
    override fun produce(): Observable<Any> = Observable.fromCallable<Any> { retrieveFrame() }
            .onErrorReturn { error -> Result(error) }

    private fun retrieveFrame(): Result {
       // use closes the retriever once the frame is taken. When the retriever is unsupported or no
       // frame comes back, the Result carries a NullPointerException instead.
       val bitmap: Bitmap? = openRetriever()?.use{ retriever -> extractFrame(retriever)}
       return bitmap?.let { bmp -> Result(bmp) } ?: Result(NullPointerException("No bitmap was retrieved"))
    }

    private fun openRetriever(): MediaMetadataRetriever? =
            if (FeatureFlags.isMediaRetrieverSupported()) {
                MediaMetadataRetriever().apply {
                    // The descriptor is closed right after setDataSource, so only the retriever
                    // keeps access to the data.
                    descriptorProvider.openFileDescriptor(ParcelFileDescriptor.MODE_READ_ONLY, fileInfo.path, handlerRead).use { pfd ->
                        setDataSource(pfd.fileDescriptor)
                    }
                }
            } else {
                null
            }

    private fun extractFrame(retriever: MediaMetadataRetriever): Bitmap? =
            if (FeatureFlags.isScaledFrameSupported()) {
                // A negative time tells the retriever to return any frame it considers
                // representative, scaled to fit the thumbnail width and height.
                retriever.getScaledFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, thumbnailSize.width, thumbnailSize.height)
            } else {
                retriever.getFrameAtTime()
            }
}
