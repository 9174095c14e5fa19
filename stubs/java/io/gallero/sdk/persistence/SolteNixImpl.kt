// Stand-in for the scanner SDK's page-storage layout (io.gallero.sdk.persistence.SolteNix; the SDK is
// not in the build): each page is a folder named by its id under the app's files folder, holding one
// JPEG file per SolteNix.ImageType.
package io.gallero.sdk.persistence

import android.content.Context
import io.gallero.sdk.process.ImageFilterType
import java.io.File

class SolteNixImpl(context: Context) : SolteNix {

    override val pagesDirectory: File = File(context.filesDir, "gallero/pages").apply { mkdirs() }

    override fun getStoredPages(): List<String> = pagesDirectory.list()?.asList() ?: emptyList()

    override fun getPageDir(pageId: String): File = File(pagesDirectory, pageId)

    override fun getOriginalImage(pageId: String) = image(pageId, SolteNix.ImageType.ORIGINAL_IMAGE.fileName)

    override fun getOriginalImagePreview(pageId: String) = image(pageId, SolteNix.ImageType.ORIGINAL_IMAGE_PREVIEW.fileName)

    override fun getDocumentImage(pageId: String) = image(pageId, SolteNix.ImageType.DOCUMENT_IMAGE.fileName)

    override fun getDocumentImagePreview(pageId: String) = image(pageId, SolteNix.ImageType.DOCUMENT_IMAGE_PREVIEW.fileName)

    override fun getUnfilteredDocumentImage(pageId: String) = image(pageId, SolteNix.ImageType.UNFILTERED_DOCUMENT_IMAGE.fileName)

    override fun getUnfilteredDocumentImagePreview(pageId: String) =
            image(pageId, SolteNix.ImageType.UNFILTERED_DOCUMENT_IMAGE_PREVIEW.fileName)

    override fun getFilteredImagePreview(pageId: String, filterType: ImageFilterType) =
            image(pageId, SolteNix.ImageType.FILTERED_PREVIEW.fileName + filterType.filterName)

    private fun image(pageId: String, name: String) = File(getPageDir(pageId), "$name.jpg")
}
