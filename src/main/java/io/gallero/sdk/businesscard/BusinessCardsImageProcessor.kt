/*
 * Declares a contract that turns business-card pages into results, each pairing a page with its
 * optional OCR result.
 */
package io.gallero.sdk.businesscard

import io.gallero.sdk.entity.Language
import io.gallero.sdk.ocr.process.OcrResult
import io.gallero.sdk.persistence.Page

import java.io.IOException

interface BusinessCardsImageProcessor {

    @Throws(IOException::class)
    fun processPages(
        pages: List<Page>,
        ocrLanguages: Set<Language> = setOf(),
        performOCR: Boolean = true,
        performAutoRotation: Boolean = true
    ): List<BusinessCardProcessingResult>

    /**
     * The ocrResult is null whenever OCR was not requested.
     */
    data class BusinessCardProcessingResult(val page: Page, val ocrResult: OcrResult?)
}
