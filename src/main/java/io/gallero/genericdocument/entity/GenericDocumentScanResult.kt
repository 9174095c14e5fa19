/*
 * Pairs a recognition status with an optional document. The status enum lists success, several
 * error outcomes and incomplete validation.
 */
package io.gallero.genericdocument.entity

data class GenericDocumentScanResult(val status: RecognitionStatus, val document: GenericDocument?) {
    enum class RecognitionStatus {
        Success,
        ErrorNothingFound,
        ErrorBadCrop,
        ErrorUnknownDocument,
        ErrorUnacceptableDocument,
        IncompleteValidation
    }
}
