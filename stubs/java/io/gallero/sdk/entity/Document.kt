// Stand-in for the scanner SDK's io.gallero.sdk.entity.Document (the SDK is not in the build): a
// document of scanned pages, by its id and file name, and where its OCR stands.
package io.gallero.sdk.entity

class Document {
    @JvmField var id: String = ""
    @JvmField var name: String = ""
    @JvmField var ocrStatus: OcrStatus? = null
}
