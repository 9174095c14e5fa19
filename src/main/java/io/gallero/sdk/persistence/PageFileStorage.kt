package io.gallero.sdk.persistence

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.annotation.WorkerThread

import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.process.ImageFilterType

import java.io.File

/**
 * High-level API for working with the image files in a [Page].
 */
class PageFileStorage(
        private val processor: SolteNixProcessor,
        private val solteNix: SolteNix,
        private val fileIOProcessor: FileIOProcessor
) {

    /**
     * Type of the page image file that should be selected.
     */
    enum class PageFileType {

        /**
         * Original cropped page image.
         */
        ORIGINAL,

        /**
         * Denotes images that might have filters applied depending on [Page.filter].
         */
        DOCUMENT,

        /**
         * Like [DOCUMENT] image but never having [Page.filter] applied
         */
        UNFILTERED_DOCUMENT
    }

    @WorkerThread
    private fun createPageFromBytes(image: ByteArray, configuration: SolteNixProcessor.Configuration = SolteNixProcessor.Configuration.DEFAULT()): Page {
        return processor.createPage(image, configuration)
    }

    @WorkerThread
    private fun createPageFromBitmap(image: Bitmap, configuration: SolteNixProcessor.Configuration = SolteNixProcessor.Configuration.DEFAULT()): Page {
        return processor.createPage(image, configuration)
    }

    /**
     * Add new page from the given image data.
     * It will be processed and automatically stored in the page storage.
     *
     *
     * Note: It is recommended to execute this method in a background thread since some image processing is done.
     *
     * @param image the source image data
     * @return the id of the added page
     */
    @WorkerThread
    fun add(image: ByteArray): String {
        // The page is created and stored by the processor; only its id is handed back to the
        // caller.
        val page = createPageFromBytes(image, configuration = SolteNixProcessor.Configuration.DEFAULT())
        return page.pageId
    }

    /**
     * Add new page with image source (detected or original).
     * The source image will be processed and automatically stored in the page storage.
     *
     * Note: It is recommended to execute this method in a background thread since some image processing is done.
     *
     * @param image the source image data
     * @param pageImageSource the image source
     * @return the id of the added page
     */
    @WorkerThread
    fun add(image: ByteArray, pageImageSource: PageImageSource): String {
        // Same as add(image) but the configuration carries the given image source instead of the
        // default one.
        val page = createPageFromBytes(image, configuration = SolteNixProcessor.Configuration(pageImageSource = pageImageSource))
        return page.pageId
    }

    /**
     * Set the given image as page's file of the given type and generate its preview.
     *
     * @param image        the source image
     * @param existingPageId the page object to which the image file will be assigned.
     * @param type         denotes which image is to be set, `[.ORIGINAL]`, `[.DOCUMENT]` or `[.UNFILTERED_DOCUMENT]`.
     * @see PageFileType
     */
    @WorkerThread
    fun setImageForId(image: ByteArray, existingPageId: String, type: PageFileType) {
        // The target file and its preview are chosen from the same type so the preview always
        // matches the image just written.
        val srcImage = when (type) {
            PageFileType.ORIGINAL -> solteNix.getOriginalImage(existingPageId)
            PageFileType.DOCUMENT -> solteNix.getDocumentImage(existingPageId)
            PageFileType.UNFILTERED_DOCUMENT -> solteNix.getUnfilteredDocumentImage(existingPageId)
        }
        val preview = when (type) {
            PageFileType.ORIGINAL -> solteNix.getOriginalImagePreview(existingPageId)
            PageFileType.DOCUMENT -> solteNix.getDocumentImagePreview(existingPageId)
            PageFileType.UNFILTERED_DOCUMENT -> solteNix.getUnfilteredDocumentImagePreview(existingPageId)
        }

        // The full image is written before the preview, so if saving fails no preview of the new
        // image is produced.
        processor.saveByteArrayTo(srcImage, image)
        processor.createPreviewTo(preview, image)
    }

    /**
     * Generate the page's filtered preview file for the given filter from the given image data.
     *
     * @param filteredImage  the image data from which the preview file will be generated
     * @param existingPageId the page, to which the preview file will be assigned
     * @param filter         the filter of the preview
     * @return the generated preview
     */
    @WorkerThread
    fun generateAndSetFilteredPreviewForId(filteredImage: ByteArray, existingPageId: String, filter: ImageFilterType): Bitmap {
        // This overwrites any earlier preview for this page and filter; other filters' previews
        // are not touched.
        val preview = solteNix.getFilteredImagePreview(existingPageId, filter)
        return processor.createPreviewTo(preview, filteredImage)
    }

    /**
     * Set the given image data as page's filtered preview file for the given filter.
     *
     * @param filteredPreview the preview image data
     * @param existingPageId  the page object to which the preview file will be assigned
     * @param filter          the filter of the preview
     */
    @WorkerThread
    fun setFilteredPreviewForId(filteredPreview: ByteArray, existingPageId: String, filter: ImageFilterType) {
        val preview = solteNix.getFilteredImagePreview(existingPageId, filter)
        processor.saveByteArrayTo(preview, filteredPreview)
    }

    /**
     * Add new page from the given image [Bitmap] data.
     * It will be processed and automatically stored in the page storage
     *
     *
     * Note: It is recommended to execute this method in a background thread since some image processing is done.
     *
     * @param image the source image [Bitmap]
     * @return the id of the added page
     */
    @WorkerThread
    fun add(image: Bitmap): String {
        // The Bitmap path mirrors the byte array path, with the processor handling encoding.
        val page = createPageFromBitmap(image, configuration = SolteNixProcessor.Configuration.DEFAULT())
        return page.pageId
    }

    /**
     * Add new page with image source (detected or original).
     * The source image will be processed and automatically stored in the page storage.
     *
     * Note: It is recommended to execute this method in a background thread since some image processing is done.
     *
     * @param image the source image
     * @param pageImageSource the image source
     * @return the id of the added page
     */
    @WorkerThread
    fun add(image: Bitmap, pageImageSource: PageImageSource): String {
        val page = createPageFromBitmap(image, configuration = SolteNixProcessor.Configuration(pageImageSource = pageImageSource))
        return page.pageId
    }

    /**
     * Set the given image as page's file of the given type and generate its preview.
     *
     * @param image        the source image
     * @param existingPageId the page object to which the image file will be assigned.
     * @param type         denotes which image is to be set, `[.ORIGINAL]`, `[.DOCUMENT]` or `[.UNFILTERED_DOCUMENT]`.
     * @see PageFileType
     */
    @WorkerThread
    fun setImageForId(image: Bitmap, existingPageId: String, type: PageFileType) {
        val srcImage = when (type) {
            PageFileType.ORIGINAL -> solteNix.getOriginalImage(existingPageId)
            PageFileType.DOCUMENT -> solteNix.getDocumentImage(existingPageId)
            PageFileType.UNFILTERED_DOCUMENT -> solteNix.getUnfilteredDocumentImage(existingPageId)
        }
        val preview = when (type) {
            PageFileType.ORIGINAL -> solteNix.getOriginalImagePreview(existingPageId)
            PageFileType.DOCUMENT -> solteNix.getDocumentImagePreview(existingPageId)
            PageFileType.UNFILTERED_DOCUMENT -> solteNix.getUnfilteredDocumentImagePreview(existingPageId)
        }

        // Saving the image before making its preview keeps the same order as the byte array
        // version.
        processor.saveBitmapTo(srcImage, image)
        processor.createPreviewTo(preview, image)
    }

    /**
     * Generate the page's filtered preview file for the given filter from the given image.
     *
     * @param filteredImage  the image from which the preview file will be generated
     * @param existingPageId the page, to which the preview file will be assigned
     * @param filter         the filter of the preview
     * @return the generated preview
     */
    @WorkerThread
    fun generateAndSetFilteredPreviewForId(filteredImage: Bitmap, existingPageId: String, filter: ImageFilterType): Bitmap {
        val preview = solteNix.getFilteredImagePreview(existingPageId, filter)
        return processor.createPreviewTo(preview, filteredImage)
    }

    /**
     * Set the given image as page's filtered preview file for the given filter.
     *
     * @param filteredPreview the preview image
     * @param existingPageId  the page object to which the preview file will be assigned
     * @param filter          the filter of the preview
     */
    @WorkerThread
    fun setFilteredPreviewForId(filteredPreview: Bitmap, existingPageId: String, filter: ImageFilterType) {
        val preview = solteNix.getFilteredImagePreview(existingPageId, filter)
        processor.saveBitmapTo(preview, filteredPreview)
    }

    /**
     * Remove all entries of the pages directory, except for those named by the given ids.
     *
     * @param pageIds the ids of the pages, whose image files should not be removed
     */
    @WorkerThread
    fun removeAllExcept(pageIds: List<String>) {
        // A null result from listFiles means the pages directory is missing or unreadable, so
        // nothing is deleted. Matching is by exact entry name, so any entry whose name is not in
        // pageIds is removed, page or not.
        val files = solteNix.pagesDirectory.listFiles()
        if (files != null) {
            val filesToDelete = mutableListOf<File>()

            // Deletions are collected first and done after the scan so the listed array is not
            // changed while it is walked.
            for (file in files) {
                val notPageDir = !pageIds.contains(file.name)
                if (notPageDir) {
                    filesToDelete.add(file)
                }
            }

            for (file in filesToDelete) {
                // Each entry is deleted recursively, so page directories holding image files are
                // removed as well.
                file.deleteRecursively()
            }
        }
    }

    /**
     * Remove the entries of the pages directory named by the given ids.
     *
     * @param pageIds the ids of the pages, whose image files should be removed
     */
    @WorkerThread
    fun removeAll(pageIds: List<String>) {
        // Same scan as removeAllExcept with the test inverted; ids with no matching entry are
        // ignored, and an empty list deletes nothing.
        val files = solteNix.pagesDirectory.listFiles()
        if (files != null) {
            val filesToDelete = mutableListOf<File>()

            for (file in files) {
                val pageDir = pageIds.contains(file.name)
                if (pageDir) {
                    filesToDelete.add(file)
                }
            }

            for (file in filesToDelete) {
                // As above, each page directory is deleted together with the image files it holds.
                file.deleteRecursively()
            }
        }
    }

    /**
     * Remove all files associated with the given page.
     *
     * @param pageId the id of the page
     * @return `true` - the directory was removed successfully, `false` - otherwise
     */
    @WorkerThread
    fun remove(pageId: String): Boolean {
        val pageDir = solteNix.getPageDir(pageId)
        // deleteRecursively returns true when the directory is already absent, and false if any
        // file inside could not be removed, which may leave it partly deleted.
        return pageDir.deleteRecursively()
    }

    /**
     * Remove all files associated with any page.
     *
     * @return `true` - the directory was removed successfully, `false` - otherwise
     */
    @WorkerThread
    fun removeAll(): Boolean {
        val pagesDir = solteNix.pagesDirectory
        // This deletes the pages directory itself, not just its contents, so later writes depend
        // on it being created again.
        return pagesDir.deleteRecursively()
    }

    /**
     * Remove all filter preview files associated with the given page.
     *
     * @param pageId the id of the page
     */
    @WorkerThread
    fun removeFilteredPreviewImages(pageId: String) {
        // Every filter type is checked because the storage does not record which filtered previews
        // were made; missing files are skipped.
        for (imageFilterType in ImageFilterType.values()) {
            val previewFile = solteNix.getFilteredImagePreview(pageId, imageFilterType)
            if (previewFile.exists()) {
                previewFile.delete()
            }
        }
    }

    /**
     * Retrieves all page ids available in the storage.
     *
     * @return list of [Page.pageId]
     */
    @WorkerThread
    fun getStoredPages(): List<String> {
        return solteNix.getStoredPages()
    }

    /**
     * Returns corresponding image by the given type associated with this page.
     *
     * @param pageId the id of the page
     * @param type the type of the image to retrieve
     * @return the selected image
     * @throws IOException
     */
    @WorkerThread
    fun getImage(pageId: String, type: PageFileType, options: BitmapFactory.Options? = null): Bitmap {
        // Reads go through fileIOProcessor, so decoding of stored files is kept in one place;
        // options is passed on unchanged and may be null.
        return when (type) {
            PageFileType.ORIGINAL -> fileIOProcessor.readImage(solteNix.getOriginalImage(pageId), options);
            PageFileType.DOCUMENT -> fileIOProcessor.readImage(solteNix.getDocumentImage(pageId), options);
            PageFileType.UNFILTERED_DOCUMENT -> fileIOProcessor.readImage(solteNix.getUnfilteredDocumentImage(pageId), options);
        }!!
    }

    /**
     * Returns image by the given image file associated with this page.
     *
     * @param imageFile the image file
     * @return the image read from the file
     * @throws IOException
     */
    @WorkerThread
    fun getImage(imageFile: File, options: BitmapFactory.Options? = null): Bitmap {
        return fileIOProcessor.readImage(imageFile, options)!!
    }

    /**
     * Returns corresponding image file by the given type associated with this page wrapped as [Uri].
     *
     * @param pageId the id of the page
     * @param type the type of the image to retrieve
     * @return the selected image file Uri
     */
    @WorkerThread
    fun getImageURI(pageId: String, type: PageFileType): Uri {
        return when (type) {
            // The Uri only names the file path; it is built whether or not the file exists.
            PageFileType.ORIGINAL -> Uri.fromFile(solteNix.getOriginalImage(pageId))
            PageFileType.DOCUMENT -> Uri.fromFile(solteNix.getDocumentImage(pageId))
            PageFileType.UNFILTERED_DOCUMENT -> Uri.fromFile(solteNix.getUnfilteredDocumentImage(pageId))
        }
    }

    /**
     * Returns preview of the image file by the given type associated with this page.
     *
     * @param pageId the id of the page
     * @param type the type of the image preview to retrieve
     * @return the selected image preview
     * @throws IOException
     */
    @WorkerThread
    fun getPreviewImage(pageId: String, type: PageFileType, options: BitmapFactory.Options? = null): Bitmap {
        return when (type) {
            PageFileType.ORIGINAL -> fileIOProcessor.readImage(solteNix.getOriginalImagePreview(pageId), options)
            PageFileType.DOCUMENT -> fileIOProcessor.readImage(solteNix.getDocumentImagePreview(pageId), options)
            PageFileType.UNFILTERED_DOCUMENT -> fileIOProcessor.readImage(solteNix.getUnfilteredDocumentImagePreview(pageId), options)
        }!!
    }

    /**
     * Returns preview of the image file by the given type associated with this page wrapped as [Uri].
     *
     * @param pageId the id of the page
     * @param type the type of the image preview to retrieve
     * @return the selected image file preview Uri
     */
    @WorkerThread
    fun getPreviewImageURI(pageId: String, type: PageFileType): Uri {
        return when (type) {
            PageFileType.ORIGINAL -> Uri.fromFile(solteNix.getOriginalImagePreview(pageId))
            PageFileType.DOCUMENT -> Uri.fromFile(solteNix.getDocumentImagePreview(pageId))
            PageFileType.UNFILTERED_DOCUMENT -> Uri.fromFile(solteNix.getUnfilteredDocumentImagePreview(pageId))
        }
    }

    /**
     * Returns preview of the given filtered image associated with this page.
     *
     * @param pageId the id of the page
     * @param filter type of the [ImageFilterType] that was applied to this preview
     * @return the selected image preview
     * @throws IOException
     */
    @WorkerThread
    fun getFilteredPreviewImage(pageId: String, filter: ImageFilterType, options: BitmapFactory.Options? = null): Bitmap {
        return fileIOProcessor.readImage(solteNix.getFilteredImagePreview(pageId, filter), options)!!
    }

    /**
     * Returns preview of the given filtered image associated with this page wrapped as [Uri].
     *
     * @param pageId the id of the page
     * @param filter type of the [ImageFilterType] that was applied to this preview
     * @return the selected image file preview Uri
     */
    @WorkerThread
    fun getFilteredPreviewImageURI(pageId: String, filter: ImageFilterType): Uri {
        return Uri.fromFile(solteNix.getFilteredImagePreview(pageId, filter))
    }
}
