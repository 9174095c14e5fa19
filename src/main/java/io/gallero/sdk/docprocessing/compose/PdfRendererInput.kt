package io.gallero.sdk.docprocessing.compose

/**
 * What a [Composer] composes a PDF document from: document pages or image URIs.
 */
abstract class PdfRendererInput {
    /** Number of input items; composers use it to check input limits. */
    abstract val size: Int
}
