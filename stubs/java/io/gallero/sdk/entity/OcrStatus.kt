// Stand-in for the scanner SDK's io.gallero.sdk.entity.OcrStatus (the SDK is not in the build):
// where a document's text recognition stands.
package io.gallero.sdk.entity

enum class OcrStatus {
    PENDING,
    DONE,
    FAILED
}
