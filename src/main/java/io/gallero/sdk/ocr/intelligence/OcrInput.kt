package io.gallero.sdk.ocr.intelligence

/**
 * What text recognition runs on: a single bitmap or document pages.
 */
internal abstract class OcrInput {
    /** Number of input items. */
    abstract fun getSize(): Int
}
