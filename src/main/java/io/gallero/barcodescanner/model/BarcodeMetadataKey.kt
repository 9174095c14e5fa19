package io.gallero.barcodescanner.model

/**
 * Represents set of keys with additional information for some types of barcodes
 */
enum class BarcodeMetadataKey {
    /**
     * Indicates that barcode was encoded with a UPC/EAN extension
     */
    UpcEanExtension
}
