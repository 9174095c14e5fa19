// Stand-in for the scanner SDK's io.gallero.sdk.docprocessing.PageProcessor (the SDK's image engine is
// not in the build): rotates or filters a stored page's document image in place, through the
// plain ImageProcessor stand-in, and hands the page back.
package io.gallero.sdk.docprocessing

import android.graphics.Bitmap
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.SolteNix
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.process.FilterOperation
import io.gallero.sdk.process.ImageFilterType
import io.gallero.sdk.process.ImageProcessor
import io.gallero.sdk.process.Operation
import io.gallero.sdk.process.RotateOperation

class PageProcessor(
        private val solteNix: SolteNix,
        private val imageProcessor: ImageProcessor,
        private val fileIOProcessor: FileIOProcessor
) {

    /** Turns the page clockwise by [times] quarter turns. */
    fun rotate(page: Page, times: Int): Page = process(page, RotateOperation(90 * times))

    fun applyFilter(page: Page, filterType: ImageFilterType): Page = process(page, FilterOperation(filterType))

    private fun process(page: Page, operation: Operation): Page {
        val file = solteNix.getDocumentImage(page.pageId)
        val image = fileIOProcessor.readImage(file) ?: return page
        val result = imageProcessor.processBitmap(image, listOf(operation)) ?: return page
        fileIOProcessor.writeImage(result, Bitmap.CompressFormat.JPEG, 100, file)
        return page
    }
}
