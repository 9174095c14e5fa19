/*
 * Lists the named resource files and folders that each have a blob type, each with a file or
 * folder name and flags marking folder entries and OCR-related entries.
 */
package io.gallero.sdk.blob

/**
 * Both flags default to false, so an entry sets only the flags that apply to it, positionally or
 * by name.
 */
enum class BlobType(val filename: String, val isFolder: Boolean = false, val isOcrBlob: Boolean = false) {
    OCR_BLOBS("tessdata", true),
    PDF_FONT("pdf.ttf", isOcrBlob = true),
    BANKS_DATA("banks.csv"),
    MRZ_TRAINEDDATA("ocrb.traineddata", isOcrBlob = true),
    MRZ_CASCADE("mrz.xml"),
    BLUR_ESTIMATOR_MODEL("blur_estimator_model.tflite"),
    FILTER_PREDICTION_MODEL("FilterPrediction.tflite"),
    CHEQUE_DIGIT_RECOGNITION_MODEL("ChequeDigitRecognizerModel.tflite"),
    IMAGE_PROCESSOR_MODELS("image_processor_models", isFolder = true),
    DOC_DETECTOR_MODEL("DocumentDetectorModel.tflite"),
    IDCARD_SCANNER_MODELS("idcard_scanner_models", isFolder = true),
    GENERIC_TEXT_RECOGNIZER_MODELS("generic_text_recognizer_models", isFolder = true),
    BARCODE_DETECTION_MODEL("barcode_detector.tflite"),
    BARCODE_BINARIZATION_MODEL("barcode_binarization.tflite"),
    DC_FORM_MODELS("dc_forms_models", isFolder = true)
}
