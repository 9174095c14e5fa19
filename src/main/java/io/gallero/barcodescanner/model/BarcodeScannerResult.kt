package io.gallero.barcodescanner.model

/**
 * Data class with detected barcodes and success status
 */
data class BarcodeScannerResult(

    /**
     * Detected barcodes
     */
    val detectedBarcodes: List<BarcodeItem>,

    /**
     * Barcode detection success status
     */
    val success: Boolean
)
