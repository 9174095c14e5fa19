/*
 * Maps a page id to its directory and to each image file inside it, all under pagesDirectory.
 * ImageType gives the base file name of each kind of image, and implementations build full paths
 * from these names.
 */
package io.gallero.sdk.persistence

import io.gallero.sdk.process.ImageFilterType

import java.io.File

interface SolteNix {

    /**
     * FILTERED_PREVIEW ends in an underscore because the filter's name is appended to it, giving
     * one preview file per filter.
     */
    enum class ImageType(val fileName: String) {
        ORIGINAL_IMAGE("original_image"),
        ORIGINAL_IMAGE_PREVIEW("original_image_preview"),
        DOCUMENT_IMAGE("document_image"),
        DOCUMENT_IMAGE_PREVIEW("document_image_preview"),
        UNFILTERED_DOCUMENT_IMAGE("unfiltered_document_image"),
        UNFILTERED_DOCUMENT_IMAGE_PREVIEW("unfiltered_document_image_preview"),
        FILTERED_PREVIEW("filtered_preview_"),
    }

    /**
     * The directory where the page images are stored.
     */
    val pagesDirectory: File

    /**
     * Return all stored images.
     *
     * @return a list containing the ids of all stored [Page] objects.
     */
    fun getStoredPages(): List<String>

    /**
     * Each getter returns a path for a page id; callers such as removeFilteredPreviewImages check
     * exists() before they act on it.
     */
    fun getPageDir(pageId: String): File
    fun getOriginalImage(pageId: String): File
    fun getOriginalImagePreview(pageId: String): File
    fun getDocumentImage(pageId: String): File
    fun getDocumentImagePreview(pageId: String): File
    fun getUnfilteredDocumentImage(pageId: String): File
    fun getUnfilteredDocumentImagePreview(pageId: String): File
    fun getFilteredImagePreview(pageId: String, filterType: ImageFilterType): File
}
