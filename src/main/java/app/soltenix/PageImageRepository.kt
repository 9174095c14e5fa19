package app.soltenix

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import galtatec.FileIOProcessor
import storage.PageFileType

open class PageImageRepository(
        val solteNixProcessor: ContourPageProcessor,
        val solteNix: SolteNix,
        val fileIOProcessor: FileIOProcessor) {

    /**
     * @param type Type of image to show.
     * @param options Optional bitmap decoding options.
     * @return Bitmap of the given image type.
     */
    fun getImage(pageId: String, type: PageFileType, options: BitmapFactory.Options? = null): Bitmap =
            when (type) {
                // Decoding reads from the page's file, so the page's images must be stored before
                // any type is requested.
                PageFileType.ORIGINAL -> fileIOProcessor.decodeBitmap(solteNix.getOriginalImageFile(pageId), options)
                PageFileType.DOCUMENT -> fileIOProcessor.decodeBitmap(solteNix.getDocumentImageFile(pageId), options)
                PageFileType.UNFILTERED_DOCUMENT -> fileIOProcessor.decodeBitmap(solteNix.getUnfilteredImageFile(pageId), options)
            }

    fun getImageUri(pageId: String, type: PageFileType): Uri =
            when (type) {
                // Returns a file Uri even if the file does not exist yet.
                PageFileType.ORIGINAL -> Uri.fromFile(solteNix.getOriginalImageFile(pageId))
                PageFileType.DOCUMENT -> Uri.fromFile(solteNix.getDocumentImageFile(pageId))
                PageFileType.UNFILTERED_DOCUMENT -> Uri.fromFile(solteNix.getUnfilteredImageFile(pageId))
            }

    // Deletes the page storage directory with all its content; false if the deletion failed.
    fun isStorageEmpty(): Boolean {
        // Resolving the directory may throw for a custom path that is empty or cannot be created.
        val filesDir = solteNix.getFilesDir()
        // True when the directory is absent or was fully deleted; a partial deletion returns false
        // with some files left.
        return (!filesDir.exists()) || filesDir.deleteRecursively()
    }
}
