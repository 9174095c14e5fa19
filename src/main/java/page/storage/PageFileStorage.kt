/*
 * Gives callers one entry point per page operation, keyed by page id, document id and
 * PageFileType. createPage is handed straight to DocumentSolteNixImpl. The URI getters turn
 * resolved files into file URIs, and savePageImage overwrites one kind of image for an existing
 * page.
 */
package page.storage

import android.graphics.Bitmap
import android.net.Uri
import galtatec.FileIOProcessor

/**
 * Paths come from solteNix and writes go through solteNixProcessor.
 */
open class PageFileStorage constructor(
    val solteNixProcessor: DocumentSolteNixImpl,
    val solteNix: DocumentSolteNix,
    val fileIOProcessor: FileIOProcessor
) {

    fun createPage(
        image: Bitmap, configuration: SolteNixProcessor.Configuration, documentId: String
    ) = solteNixProcessor.createPage(image, configuration, documentId)

    /**
     * Points at the full-size file for the chosen type.
     */
    fun getFileUri(pageId: String, documentId: String, type: PageFileType): Uri =
        when (type) {
            PageFileType.ORIGINAL -> Uri.fromFile(solteNix.getOriginalFile(pageId, documentId))
            PageFileType.DOCUMENT -> Uri.fromFile(solteNix.getDocumentFile(pageId, documentId))
            PageFileType.UNFILTERED_DOCUMENT -> Uri.fromFile(
                solteNix.getUnfilteredFile(
                    pageId,
                    documentId
                )
            )
        }

    /**
     * Points at the preview file for the chosen type, which is separate from the full-size file.
     */
    fun getPreviewUri(pageId: String, documentId: String, type: PageFileType): Uri =
        when (type) {
            PageFileType.ORIGINAL -> Uri.fromFile(
                solteNix.getOriginalPreviewFile(pageId, documentId)
            )
            PageFileType.DOCUMENT -> Uri.fromFile(solteNix.getPreviewFile(pageId, documentId))
            PageFileType.UNFILTERED_DOCUMENT -> Uri.fromFile(
                solteNix.getUnfilteredPreviewFile(pageId, documentId)
            )
        }

    /**
     * Overwrites the image of a page that already exists. Only DOCUMENT also refreshes its
     * preview.
     */
    fun savePageImage(
        image: Bitmap,
        existingPageId: String,
        documentId: String,
        type: PageFileType
    ) {
        val imageFile = when (type) {
            PageFileType.ORIGINAL -> solteNix.getOriginalFile(existingPageId, documentId)
            PageFileType.DOCUMENT -> solteNix.getDocumentFile(existingPageId, documentId)
            PageFileType.UNFILTERED_DOCUMENT -> solteNix.getUnfilteredFile(
                existingPageId,
                documentId
            )
        }

        // The original and unfiltered types have no preview to update.
        val previewFile = when (type) {
            PageFileType.DOCUMENT -> {
                solteNix.getPreviewFile(existingPageId, documentId)
            }
            else -> {
                null
            }
        }

        // A write failure is logged inside saveBitmap and thrown on to the caller.
        solteNixProcessor.saveBitmap(imageFile, image)
        // Runs only after the full image is written, so a failed write leaves the old preview in
        // place.
        previewFile?.let {
            solteNixProcessor.savePreview(it, image)
        }
    }
}
