/*
 * Builds the per-page image file paths that the storage subclasses share: each page gets a
 * directory named by its id under the subclass's files directory, with one file for each image
 * kind.
 */
package app.soltenix

import storage.PageFileName
import storage.PageStorageSettings
import java.io.File

abstract class BaseSolteNix(val solteNixSettings: PageStorageSettings) : SolteNix {

    override fun getDocumentImageFile(pageId: String): File =
            getFilesDir().resolve(pageId).resolve(withSuffix(PageFileName.DOCUMENT_IMAGE.fileName()))

    override fun getUnfilteredImageFile(pageId: String): File =
            getFilesDir().resolve(pageId).resolve(withSuffix(PageFileName.UNFILTERED_DOCUMENT_IMAGE.fileName()))

    override fun getOriginalImageFile(pageId: String): File =
            getFilesDir().resolve(pageId).resolve(withSuffix(PageFileName.ORIGINAL_IMAGE.fileName()))

    private fun withSuffix(fileName: String): String {
        // When enabled, the provider's suffix is appended unchanged, so all three image file names
        // change together.
        return if (solteNixSettings.isSuffixEnabled()) {
            "$fileName${solteNixSettings.suffixProvider().suffix()}"
        } else {
            fileName
        }
    }
}
