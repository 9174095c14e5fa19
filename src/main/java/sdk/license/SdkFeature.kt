/*
 * Names SDK features by single-bit codes, so several can share one Int mask; the companion indexes
 * each feature by code on load and fromCode reads that index.
 */
package sdk.license

import android.util.SparseArray

enum class SdkFeature(val code: Int) {
    /**
     * Int.MIN_VALUE is the sign bit, 1 shl 31, clear of every feature bit below.
     */
    NoSdkFeature(Int.MIN_VALUE),
    PayformDetection(1 shl 0),
    EdgeDetection(1 shl 1),
    EdgeDetectionUI(1 shl 2),
    ImageProcessing(1 shl 3),
    OCR(1 shl 4),
    DataIntelligence(1 shl 5),
    PDFCreation(1 shl 6),
    CloudUpload(1 shl 7),
    CreditCardRecognition(1 shl 8),
    Barcode(1 shl 9),
    W2Detection(1 shl 10),
    Check(1 shl 11),
    InvoiceDetection(1 shl 12),
    MRZRecognition(1 shl 13),
    MedicalCertRecognition(1 shl 14),
    MultipleObjectsDetection(1 shl 15),
    TextOrientationDetection(1 shl 16),
    EHICRecognition(1 shl 17),
    IdCardScanning(1 shl 18),
    TextLineRecognition(1 shl 20),
    FeatureLicensePlateScanning(1 shl 21),
    FeatureDriverLicenseRecognition(1 shl 22);

    companion object {

        private val featuresByCode = SparseArray<SdkFeature>()

        init {
            entries.forEach { feature ->
                featuresByCode.put(feature.code, feature)
            }
        }

        /**
         * Matches the whole code exactly, so a combined mask like 3 (PayformDetection plus
         * EdgeDetection) throws IllegalStateException.
         */
        fun fromCode(code: Int): SdkFeature =
            featuresByCode.get(code)
                ?: error("No SdkFeature for code: $code")
    }
}
