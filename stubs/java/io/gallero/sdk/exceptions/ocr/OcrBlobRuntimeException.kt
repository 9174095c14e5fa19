// Stand-in for the scanner SDK's io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException (the SDK is not
// in the build): thrown when the OCR data files are not available.
package io.gallero.sdk.exceptions.ocr

class OcrBlobRuntimeException(message: String?) : RuntimeException(message)
