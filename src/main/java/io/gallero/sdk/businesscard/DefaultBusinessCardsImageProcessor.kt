/*
 * Prepares business-card pages for text recognition. When asked, it first turns each page upright
 * using the orientation that the text scanner detects on the stored document image. It then
 * applies an Otsu binarization filter and, if requested, runs OCR on the filtered page. Each
 * result pairs the rotated page with that OCR output.
 */
package io.gallero.sdk.businesscard

import io.gallero.sdk.docprocessing.PageProcessor
import io.gallero.sdk.entity.Language
import io.gallero.sdk.ocr.OpticalCharacterRecognizer
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.process.ImageFilterType
import io.gallero.sdk.textorientation.TextOrientationScanner
import io.gallero.textorientation.model.TextOrientation

import java.io.IOException
import javax.inject.Inject

class DefaultBusinessCardsImageProcessor @Inject constructor(
    private val ocrRecognizer: OpticalCharacterRecognizer,
    private val pageFileStorage: PageFileStorage,
    private val pageProcessor: PageProcessor,
    private val textOrientationScanner: TextOrientationScanner
) : BusinessCardsImageProcessor {

    @Throws(IOException::class)
    override fun processPages(
        pages: List<Page>,
        ocrLanguages: Set<Language>,
        performOCR: Boolean,
        performAutoRotation: Boolean
    ): List<BusinessCardsImageProcessor.BusinessCardProcessingResult> {

        // Rotation runs for every page before any filtering, so the filter and OCR both see the
        // upright page.
        val pagesAfterRotation =
            pages.map { page ->
                if (performAutoRotation) rotateToUpright(page)
                else page
            }

        val processingResults: List<BusinessCardsImageProcessor.BusinessCardProcessingResult> =
            pagesAfterRotation.map { page ->
                val processedPage = pageProcessor.applyFilter(page, ImageFilterType.OTSU_BINARIZATION)

                val ocrResult =
                    if (performOCR) ocrRecognizer.recognizeTextFromPages(listOf(processedPage), ocrLanguages)
                    else null

                // The result holds the rotated but unfiltered page, while the OCR text comes from
                // its binarized copy.
                BusinessCardsImageProcessor.BusinessCardProcessingResult(page, ocrResult)
            }

        return processingResults
    }


    @Throws(IOException::class)
    private fun rotateToUpright(page: Page): Page {

        var rotatedPage = page

        // If no document image is stored for the page, the let block is skipped and the original
        // page is returned unchanged.
        pageFileStorage.getImage(page.pageId, PageFileStorage.PageFileType.DOCUMENT)?.let { bitmap ->
            val detectedAngle = textOrientationScanner.recognizeBitmap(bitmap, 0f)
            // The detected orientation maps to a count passed to rotate: 90 gives 1, 180 gives 2
            // and 270 gives 3.
            when (detectedAngle) {
                TextOrientation.TEXT_ORIENTATION_ROTATED90 ->
                    rotatedPage = pageProcessor.rotate(page, 1)
                TextOrientation.TEXT_ORIENTATION_ROTATED180 ->
                    rotatedPage = pageProcessor.rotate(page, 2)
                TextOrientation.TEXT_ORIENTATION_ROTATED270 ->
                    rotatedPage = pageProcessor.rotate(page, 3)
                // Normal, unrecognized and low-confidence detections all leave the page as it is.
                TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED,
                TextOrientation.TEXT_ORIENTATION_NORMAL,
                TextOrientation.TEXT_ORIENTATION_LOWCONFIDENCE -> {
                }
            }
        }
        return rotatedPage
    }

}
