package io.gallero.sdk.docprocessing.compose

import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.PageFileStorage.PageFileType.DOCUMENT
import io.gallero.sdk.persistence.PageFileStorage.PageFileType.ORIGINAL
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider

import java.io.File

import org.apache.commons.io.FileUtils

/**
 * A composer implementation that is composing a [Document] to a
 * JPEG image file
 * by resolving the image file of the [Page] of the [PdfRendererPagesInput] input
 * via the [PageFileStorage] (or taking the file of the [PdfRendererUriInput] input) and
 * copying the file to the Document file which is accessible by [DocumentStoreStrategy.getDocumentFile]
 * (without any further processing).
 */
class JpegComposer(
    private val documentStoreStrategy: DocumentStoreStrategy,
    private val pageFileStorage: PageFileStorage
) : Composer {

    private val logger: Logger = LoggerProvider.getLogger()

    private fun copyPageToDocument(document: Document, page: Page) {
        val docImage =
            File(pageFileStorage.getImageURI(page.pageId, DOCUMENT).path)
        val originalImage =
            File(pageFileStorage.getImageURI(page.pageId, ORIGINAL).path)

        // Prefers the processed document image and falls back to the original only when the
        // document image file is absent.
        val image = if (!docImage.exists()) {
            originalImage
        } else {
            docImage
        }

        // Plain byte copy without going through any file IO processor, so the stored bytes are
        // copied unchanged.
        FileUtils
            .copyFile(
                image, documentStoreStrategy.getDocumentFile(document.id, document.name)
            )
    }

    override fun composeDocument(
        document: Document,
        input: PdfRendererInput,
        composerConfig: ComposerConfig
    ) {
        // Only a single image can become a JPEG document; empty or multi-item input fails with
        // IllegalArgumentException before anything is written.
        require(input.size == 1) {
            "Composer can only take 1 page"
        }

        when (input) {
            is PdfRendererPagesInput -> {
                copyPageToDocument(document, input.pages[0])
            }
            is PdfRendererUriInput -> {
                val documentFile = documentStoreStrategy
                    .getDocumentFile(document.id, document.name)
                // A URI without a path is skipped silently, leaving no document file.
                input.uris[0].path?.let { path ->
                    FileUtils
                        .copyFile(
                            File(path), documentFile
                        )
                }
            }
        }
    }

}
