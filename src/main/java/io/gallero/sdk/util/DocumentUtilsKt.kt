@file:JvmName("DocumentUtilsKt")

package io.gallero.sdk.util

import app.document2.DocumentProcessor
import app.soltenix.Page2
import pagefiles.PageFileType
import io.gallero.sdk.GalleroComponents
import java.io.IOException

// Extension to convert from a list of pages to a Documentprocessor.
@Throws(IOException::class)
fun List<Page2>.toDocument(galleroSdk: GalleroComponents, documentImageSizeLimit: Int = DocumentProcessor.defaultImageSizeLimit()): DocumentProcessor {
    // Pages without an original bitmap are skipped, so the document can hold fewer pages than the
    // list.
    val document = galleroSdk.ocrComponent.createDocumentProcessor(documentImageSizeLimit)
    val solteNix = galleroSdk.featureComponent
    this.forEach { page ->
        val pageBitmap = solteNix.getBitmap(page.pageId, PageFileType.ORIGINAL)
        if (pageBitmap != null) {
            val docPage = document.addPage(pageBitmap)
            // The bitmap is recycled right after addPage, so nothing below may touch pageBitmap.
            pageBitmap.recycle()
            // Copy the page's detection state and image source onto the processed page
            docPage.detectionStatus = page.detectionStatus
            docPage.pageOverlay = page.pageImageSource
            // Cropping and filters are applied after the state copy, from the source page's
            // polygon and parametric filters.
            docPage.processPageDefaults(polygon = page.polygon, filters = page.parametricFilters)
        }
    }
    return document
}
