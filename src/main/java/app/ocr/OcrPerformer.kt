package app.ocr

import java.io.IOException

/**
 * Runs text recognition and gives its result.
 */
fun interface OcrPerformer {
    @Throws(IOException::class)
    fun perform(): OcrResult
}
