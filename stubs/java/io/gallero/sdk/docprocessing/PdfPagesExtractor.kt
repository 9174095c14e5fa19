// Stand-in for the scanner SDK's io.gallero.sdk.docprocessing.PdfPagesExtractor (the SDK is not in the
// build). The app calls none of its members.
package io.gallero.sdk.docprocessing

open class PdfPagesExtractor
