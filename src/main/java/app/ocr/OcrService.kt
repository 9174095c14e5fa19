/*
 * Delegates OCR to its performer, passing on the result and any IOException.
 */
package app.ocr

import java.io.IOException

class OcrService(@JvmField val ocrPerformer: OcrPerformer) {
    @Throws(IOException::class)
    fun performOcr(): OcrResult {
        return ocrPerformer.perform()
    }
}
