/*
 * Picks the fragment class that previews a file by running the file through a chain of checks,
 * then builds the first matching fragment from the same config.
 */
package app.preview2

import androidx.fragment.app.Fragment
import app.crypto.FileProcessingManager
import app.eligibility.FileEligibilityChecker
import app.filter4.Predicate
import app.model.FileInfo2
import app.model.OpenFileConfig

class FileViewerRouter(
    private val fileSupportedByGardaroPredicate: FileEligibilityChecker,
    private val pdfViewerSupportedFileFormatPredicate: Predicate<FileInfo2>,
    private val fileProcessingManager: FileProcessingManager
) {
    private fun isGardaroSupported(fileInfo: FileInfo2) = fileSupportedByGardaroPredicate.isEligible(fileInfo)

    /**
     * True when the processing manager classes the file as an image or a video.
     */
    private fun needsProcessing(fileInfo: FileInfo2) = fileProcessingManager.isImage(fileInfo) || fileProcessingManager.isVideo(fileInfo)

    private fun isPdfViewerSupported(fileInfo: FileInfo2) = pdfViewerSupportedFileFormatPredicate.test(fileInfo)

    /**
     * Order settles overlaps. For example, a file that passes the pdf-viewer predicate gets
     * ImagePreviewFragment2 even if it is also an image, and FilePreviewFragment is used when no
     * check passes.
     */
    fun createFragment(openFileConfig: OpenFileConfig): Fragment = when {

        isPdfViewerSupported(openFileConfig.fileInfo) -> ImagePreviewFragment2.createInstance(openFileConfig)

        fileProcessingManager.isPdfPreviewRequired(openFileConfig.fileInfo) -> PdfPreviewFragment.createInstance(openFileConfig)

        needsProcessing(openFileConfig.fileInfo) -> OverlayPreviewFragment.createInstance(openFileConfig)

        isGardaroSupported(openFileConfig.fileInfo) -> ImagePreviewFragment.createInstance(openFileConfig)

        else -> FilePreviewFragment.createInstance(openFileConfig)
    }
}
