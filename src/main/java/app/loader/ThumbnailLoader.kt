/*
 * Produces a thumbnail file for a file entry as a Single. The size comes from the image dimensions
 * when they are known. If the created thumbnail is missing or empty, the preview loader runs once
 * and creation is tried again, falling back to the result without a file.
 */
package app.loader

import android.graphics.Bitmap
import app.icons.FileIconProvider
import app.model.FileInfo2
import app.preview.FilesImagePreviewLoader
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator
import files.IndexedFile
import io.reactivex.rxjava3.core.Single

class ThumbnailLoader(
    private val imageResourceProvider: FileIconProvider,
    private val filesImagePreviewLoader: FilesImagePreviewLoader,
    private val thumbnailSizeCalculator: ThumbnailSizeCalculator
) : Loader {

    override fun load(fileInfo: FileInfo2): Single<IndexedFile> {
        val size = calculateThumbnailSize(fileInfo)
        return loadThumbnailWithCache(fileInfo, size)
    }

    private fun calculateThumbnailSize(file: FileInfo2): ThumbnailSize {
        val imageSize = file.imageSize
        // When there are no image dimensions, or the calculator returns null for them, the
        // single-argument calcMaxSize is used instead.
        return if (imageSize != null) {
            val size = thumbnailSizeCalculator.calcMaxSize(imageSize.width, imageSize.height)
            if (size != null) {
                size
            } else {
                thumbnailSizeCalculator.calcMaxSize(2f / 2)
            }
        } else {
            thumbnailSizeCalculator.calcMaxSize(2f / 2)
        }
    }

    // Without a usable thumbnail file the preview is loaded first and the thumbnail is created again.
    private fun loadThumbnailWithCache(
        fileInfo: FileInfo2,
        size: ThumbnailSize
    ): Single<IndexedFile> {
        // Creation runs on whatever scheduler subscribes to this Single.
        return Single.fromCallable { loadThumbnail(fileInfo, size) }
            .flatMap {
                if (it.file != null) {
                    Single.just(it)
                } else {
                    // loadFilePreview turns its own errors into a failed Result, so the retry
                    // happens whether or not the preview loaded. If the retry throws,
                    // onErrorReturnItem returns the first result, which has no file.
                    loadFilePreview(fileInfo)
                        .ignoreElement()
                        .toSingle { loadThumbnail(fileInfo, size) }
                        .onErrorReturnItem(it)
                }
            }
    }

    private fun loadThumbnail(fileInfo: FileInfo2, size: ThumbnailSize): IndexedFile {
        return imageResourceProvider.createFileIcon(fileInfo, size.width, size.height, isThumbnailsEnabled = true)
            .ensureValidFile()
    }

    private fun loadFilePreview(fileInfo: FileInfo2): Single<Result<String>> {
        return filesImagePreviewLoader.load(fileInfo)
            .map { it.toLoadedMessage() }
            .onErrorReturn { it.toLoadError() }
    }

    private fun IndexedFile.ensureValidFile(): IndexedFile {
        // A file that is missing or has zero length counts as no thumbnail, and the index and size
        // are kept.
        return if (file?.exists() == true && file?.length() != 0L) {
            this
        } else {
            IndexedFile(index, file = null, size = this.size)
        }
    }

    /**
     * The caller's ignoreElement discards both the bitmap and the message.
     */
    private fun Bitmap.toLoadedMessage(): Result<String> {
        return Result.success("Thumbnail loaded")
    }

    private fun Throwable.toLoadError(): Result<String> {
        return Result.failure(IllegalStateException("Can't load thumbnail", this))
    }
}
