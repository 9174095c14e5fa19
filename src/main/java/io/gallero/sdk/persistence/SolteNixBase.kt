/*
 * Builds every page path as pagesDirectory/pageId/fileName, where fileName is an ImageType base
 * name, optionally followed by the configured format extension. Subclasses provide pagesDirectory,
 * and these getters only compose File paths without creating anything on disk.
 */
package io.gallero.sdk.persistence

import io.gallero.sdk.process.ImageFilterType

import java.io.File

import org.apache.commons.io.FileUtils

internal abstract class SolteNixBase(solteNixSettings: SolteNixSettings) : SolteNix {

    private val settings = solteNixSettings

    private fun resolvePagesDirectory() = this.pagesDirectory

    override fun getDocumentImage(pageId: String) = FileUtils.getFile(
            resolvePagesDirectory(), pageId, imageFileName(SolteNix.ImageType.DOCUMENT_IMAGE.fileName))

    override fun getDocumentImagePreview(pageId: String) = FileUtils.getFile(
            resolvePagesDirectory(), pageId, imageFileName(SolteNix.ImageType.DOCUMENT_IMAGE_PREVIEW.fileName))

    /**
     * The name is the FILTERED_PREVIEW base, then filterName, then any extension, so each filter
     * has a separate file in the page directory.
     */
    override fun getFilteredImagePreview(pageId: String, filterType: ImageFilterType) = FileUtils.getFile(
            resolvePagesDirectory(), pageId, imageFileName(SolteNix.ImageType.FILTERED_PREVIEW.fileName + filterType.filterName))

    override fun getOriginalImage(pageId: String) = FileUtils.getFile(
            resolvePagesDirectory(), pageId, imageFileName(SolteNix.ImageType.ORIGINAL_IMAGE.fileName))

    override fun getOriginalImagePreview(pageId: String) = FileUtils.getFile(
            resolvePagesDirectory(), pageId, imageFileName(SolteNix.ImageType.ORIGINAL_IMAGE_PREVIEW.fileName))

    override fun getPageDir(pageId: String) = FileUtils.getFile(resolvePagesDirectory(), pageId)

    /**
     * Returns the names of entries directly inside pagesDirectory, the same names that removeAll
     * and removeAllExcept match page ids against.
     */
    override fun getStoredPages() = resolvePagesDirectory().list().asList()

    override fun getUnfilteredDocumentImage(pageId: String) = FileUtils.getFile(
            resolvePagesDirectory(), pageId, imageFileName(SolteNix.ImageType.UNFILTERED_DOCUMENT_IMAGE.fileName))

    override fun getUnfilteredDocumentImagePreview(pageId: String) = FileUtils.getFile(
            resolvePagesDirectory(), pageId, imageFileName(SolteNix.ImageType.UNFILTERED_DOCUMENT_IMAGE_PREVIEW.fileName))

    /**
     * With the flag set and a formatExtension E, DOCUMENT_IMAGE resolves to document_image
     * followed by E. Toggling the flag changes every path, so files written under one setting are
     * not found under the other.
     */
    private fun imageFileName(imageTypeName: String) = if (settings.addImageFileFormatExtension) {
        imageTypeName + settings.imageFormat.formatExtension
    } else {
        imageTypeName
    }
}
