/*
 * Wraps a list of pages as OCR input, sized by the page count.
 */
package io.gallero.sdk.ocr.intelligence

import io.gallero.sdk.persistence.Page

internal data class OcrPagesInput(val pages: List<Page>) : OcrInput() {
    override fun getSize(): Int = pages.size
}
