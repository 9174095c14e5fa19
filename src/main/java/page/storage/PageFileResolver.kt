/*
 * Maps a page id and document id to File locations. The path is the document directory from
 * DocumentStorage, then "pages", then the page id, then a per-kind name from PageFileName. When
 * the settings are enabled, the configured format's extension is added to every file name.
 */
package page.storage

import document.storage.DocumentStorage
import util.FileUtils2
import java.io.File

class PageFileResolver(
    val solteNixSettings: SolteNixSettings,
    val documentStorage: DocumentStorage
) : DocumentSolteNix {
    override fun getUnfilteredPreviewFile(pageId: String, documentId: String): File {
        return FileUtils2.resolve(
            getPageFile(pageId, documentId),
            appendSuffix(PageFileName.UNFILTERED_DOCUMENT_IMAGE_PREVIEW.fileName())
        )
    }

    override fun getOriginalFile(pageId: String, documentId: String): File {
        return FileUtils2.resolve(
            getPageFile(pageId, documentId),
            appendSuffix(PageFileName.ORIGINAL_IMAGE.fileName())
        )
    }

    /**
     * The parent of every per-page file; createPage creates it before writing.
     */
    override fun getPageFile(pageId: String, documentId: String): File {
        return FileUtils2.resolve(getPagesDirectory(documentId), pageId)
    }

    override fun getUnfilteredFile(pageId: String, documentId: String): File {
        return FileUtils2.resolve(
            getPageFile(pageId, documentId),
            appendSuffix(PageFileName.UNFILTERED_DOCUMENT_IMAGE.fileName())
        )
    }

    override fun getOriginalPreviewFile(pageId: String, documentId: String): File {
        return FileUtils2.resolve(
            getPageFile(pageId, documentId),
            appendSuffix(PageFileName.ORIGINAL_IMAGE_PREVIEW.fileName())
        )
    }

    override fun getDocumentFile(pageId: String, documentId: String): File {
        return FileUtils2.resolve(
            getPageFile(pageId, documentId),
            appendSuffix(
                PageFileName.DOCUMENT_IMAGE.fileName()
            )
        )
    }

    /**
     * When enabled is false the bare name is returned, so toggling enabled changes which file a
     * given page resolves to.
     */
    fun appendSuffix(suffix: String): String {
        return if (solteNixSettings.enabled) {
            suffix + solteNixSettings.format.extension()
        } else {
            suffix
        }
    }

    /**
     * All pages of one document share this folder, named "pages", inside the document directory.
     */
    fun getPagesDirectory(documentId: String): File {
        return FileUtils2.resolve(documentStorage.getDocumentDirectory(documentId), "pages")
    }

    override fun getPreviewFile(pageId: String, documentId: String): File {
        return FileUtils2.resolve(
            getPageFile(pageId, documentId),
            appendSuffix(
                PageFileName.DOCUMENT_IMAGE_PREVIEW.fileName()
            )
        )
    }
}
