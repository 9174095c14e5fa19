/*
 * Work runs on the subscribing thread once importPictures is subscribed; each picture goes through
 * importPicture in order, and the first failure or a cancel ends the stream with a state holding
 * the ids stored so far.
 */
package app.batch

import android.net.Uri
import app.di.core.PictureRepository2
import app.di.provider.ExifMatrixReader
import app.di.provider.FileBytesReader
import app.di.provider.ProviderBundle
import app.imaging2.BitmapDecoder
import com.belnonex.evmelix.gallero.exception.ImportPictureException
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Imports pictures the user picked, one after the other, as scanned pages: each is read, turned
 * upright by its EXIF orientation, given its document outline and stored. Every step is reported
 * as a BatchState; cancel() stops the import before the next picture.
 */
class BatchSettings internal constructor(
    private val bitmapDecoder: BitmapDecoder,
    private val fileBytesReader: FileBytesReader,
    private val exifMatrixReader: ExifMatrixReader,
    private val contourDetection: ProviderBundle,
    private val pictureRepository: PictureRepository2,
) {

    /**
     * Shared by every import of this instance; each subscription clears it first, so only a cancel
     * made while an import runs has effect.
     */
    private val canceled = AtomicBoolean(false)

    fun importPictures(uris: List<Uri>): Observable<BatchState> = Observable.create { emitter ->
        canceled.set(false)
        val processed = mutableListOf<BlobRef>()
        emitter.onNext(BatchState.Processing(uris))
        for (uri in uris) {
            // Checked only between pictures: with three URIs and a cancel during the second, the
            // stream ends Canceled with two ids.
            if (canceled.get()) {
                emitter.onNext(BatchState.Canceled(uris, processed.toList()))
                emitter.onComplete()
                return@create
            }
            try {
                processed += importPicture(uri)
            } catch (e: Exception) {
                // The stream completes rather than erroring; the cause is wrapped with the failing
                // URI.
                emitter.onNext(BatchState.Failed(uris, processed.toList(), ImportPictureException(uri, e)))
                emitter.onComplete()
                return@create
            }
            // Copies, so states already emitted never change.
            emitter.onNext(BatchState.Processing(uris, processed.toList()))
        }
        // An empty URI list goes straight here with no ids.
        emitter.onNext(BatchState.Finished(uris, processed.toList()))
        emitter.onComplete()
    }

    fun cancel() {
        canceled.set(true)
    }

    private fun importPicture(uri: Uri): BlobRef {
        val bytes = fileBytesReader.readBytes(uri)
        val bitmap = bitmapDecoder.decodeByteArray(bytes, exifMatrixReader.readOrientationMatrix(uri))
        val contour = contourDetection.detectContour(bitmap)
        return BlobRef(pictureRepository.addPicture(bitmap, contour))
    }
}
