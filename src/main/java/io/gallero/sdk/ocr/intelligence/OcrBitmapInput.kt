/*
 * Wraps one bitmap as OCR input, so its size is always 1.
 */
package io.gallero.sdk.ocr.intelligence

import android.graphics.Bitmap

internal data class OcrBitmapInput(val bitmap: Bitmap) : OcrInput() {
    override fun getSize(): Int = 1
}
