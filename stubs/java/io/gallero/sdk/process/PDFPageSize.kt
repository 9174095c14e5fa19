// Stand-in for the scanner SDK's io.gallero.sdk.process.PDFPageSize (the SDK is not in the build): the
// page size of a rendered PDF, A4 or each image's own size.
package io.gallero.sdk.process

enum class PDFPageSize {
    FROM_IMAGE,
    FIXED_A4
}
