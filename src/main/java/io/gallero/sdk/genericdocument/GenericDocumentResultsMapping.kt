/*
 * Converts results of the native ID card scanner into the SDK's generic document types.
 * mapIdCardScannerResultJniToSdk wraps a scan result and uses mapRecognitionStatus for its status,
 * while mapDocumentType translates SDK root types into the scanner's document types.
 */
package io.gallero.sdk.genericdocument

import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.idcardscanner.IdScanResult

/**
 * Maps each root type one-to-one onto the scanner's document type; a root type the scanner has no
 * type for maps to Junk.
 */
fun mapDocumentType(documentType: RootDocumentType): IdScanResult.DocumentType {
    return when (documentType) {
        RootDocumentType.DeIdCardBack -> IdScanResult.DocumentType.DeIdBack
        RootDocumentType.DeIdCardFront -> IdScanResult.DocumentType.DeIdFront
        RootDocumentType.DePassport -> IdScanResult.DocumentType.DePassport
        RootDocumentType.DeDriverLicenseFront -> IdScanResult.DocumentType.DeDriverLicenseFront
        RootDocumentType.DeDriverLicenseBack -> IdScanResult.DocumentType.DeDriverLicenseBack
        else -> IdScanResult.DocumentType.Junk
    }
}

/**
 * Each scanner status maps to the SDK status of the same name, and with no else branch every
 * status has to be listed here.
 */
private fun mapRecognitionStatus(status: IdScanResult.RecognitionStatus): GenericDocumentRecognitionResult.RecognitionStatus {
    return when (status) {
        IdScanResult.RecognitionStatus.Success -> GenericDocumentRecognitionResult.RecognitionStatus.Success
        IdScanResult.RecognitionStatus.SuccessFound -> GenericDocumentRecognitionResult.RecognitionStatus.SuccessFound
        IdScanResult.RecognitionStatus.ErrorNothingFound -> GenericDocumentRecognitionResult.RecognitionStatus.ErrorNothingFound
        IdScanResult.RecognitionStatus.ErrorBadCrop -> GenericDocumentRecognitionResult.RecognitionStatus.ErrorBadCrop
        IdScanResult.RecognitionStatus.ErrorTooBlurry -> GenericDocumentRecognitionResult.RecognitionStatus.ErrorTooBlurry
    }
}

fun mapIdCardScannerResultJniToSdk(jniResult: IdScanResult?): GenericDocumentRecognitionResult? {
    // A null scanner result gives null; otherwise the cropped image and document are passed to the
    // SDK result as they are.
    return jniResult?.let {
        GenericDocumentRecognitionResult(
            mapRecognitionStatus(jniResult.status),
            jniResult.croppedImage,
            jniResult.document
        )
    }
}
