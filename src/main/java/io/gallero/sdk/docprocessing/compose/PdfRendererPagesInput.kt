package io.gallero.sdk.docprocessing.compose

import io.gallero.sdk.persistence.Page

/**
 * The input wrapper class for a list of documents [Page]s that should
 * be used by a [Composer] instance to compose PDF documents.
 */
data class PdfRendererPagesInput(val pages: List<Page>) : PdfRendererInput() {

    /**
     * Number of pages; composers use it to check input limits.
     */
    override val size get() = pages.size

}
