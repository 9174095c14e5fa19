/*
 * Builds a thumbnail from the start of a file's contents. Up to 50 KiB are read from offset 0
 * through a chunk reader and decoded with the platform default charset. A renderer from the
 * ProcessorFactory then draws the text into a bitmap, and the result is a single Result. Any
 * exception from reading or rendering is emitted as a Result holding the error instead of
 * terminating the stream.
 */
package app.evrimex.move

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.core.Observable

import android.graphics.Bitmap
import crypto.chunkio.ChunkReaderFactory
import app.model.FileInfo2
import session.Result
import app.stream.PdfViewerCallbacks
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize
import app.units.BinaryUnit
import java.nio.charset.Charset

class TextThumbnailSource(private val fileInfo: FileInfo2, private val thumbnailSize: ThumbnailSize, private val scalingStrategy: ScalingStrategy,
                          private val chunkReaderFactory: ChunkReaderFactory, private val transformationFactory: ProcessorFactory)
    : PdfViewerCallbacks {

    override fun produce(): Observable<Result> = Single.fromCallable { readPreviewText() }
            .map { previewText ->
                val renderer: TextThumbnailRenderer = transformationFactory.create(thumbnailSize, scalingStrategy)
                renderer.transform(previewText)
            }
            .map { bitmap -> Result(bitmap) }
            .onErrorReturn { error -> Result(error) }
            .toObservable()

    private fun readPreviewText(): String {
        // The buffer is always PREVIEW_BYTES long and is decoded in full, whatever number of bytes
        // the read call actually filled.
        val buf = ByteArray(PREVIEW_BYTES)
        chunkReaderFactory.createReader(fileInfo).read(0, PREVIEW_BYTES, buf)
        return String(buf, Charset.defaultCharset())
    }

    companion object {
        private val PREVIEW_BYTES: Int = BinaryUnit.KiB.toBytes(50).toInt()
    }
}
