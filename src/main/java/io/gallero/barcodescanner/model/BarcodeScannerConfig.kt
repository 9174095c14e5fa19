package io.gallero.barcodescanner.model

import engine.CoreEngineMode

/**
 * Barcode scanner configuration
 * @param barcodeFormats Barcode formats the library should detect during scanning.
 * @param coreEngineMode Core engine mode.
 * @param minimumTextLength Minimum text length of barcode to return.
 * @param maximumTextLength Maximum text length of barcode to return.
 * @param minimum1DQuietZoneSize Minimum required quiet zone size (at left AND right side) for 1D barcodes
 * @param gs1Handling GS1 handling mode
 * @param msiPlesseyChecksumAlgorithms Bitmask of algorithms for MSI Plessey checksum validation
 * @param stripCheckDigits Whether to strip check digits for checksum validated code
 * @param lowPowerMode Set Low-power mode
 * @param useIata2Of5Checksum Use checksum for IATA 2 OF 5
 * @param useCode11Checksum Use checksum for code 11
 * @param australiaPostCustomerFormat Set Australia post customer information format
 * @param addAdditionalQuietZone Add additional quiet zone to the quiet zone around the barcode
 */
data class BarcodeScannerConfig(
    val barcodeFormats: List<BarcodeType>,
    val coreEngineMode: CoreEngineMode,
    val minimumTextLength: Int,
    val maximumTextLength: Int,
    val minimum1DQuietZoneSize: Int,
    val gs1Handling: Int,
    val msiPlesseyChecksumAlgorithms: Int,
    val stripCheckDigits: Boolean,
    val lowPowerMode: Boolean,
    val useIata2Of5Checksum: Boolean,
    val useCode11Checksum: Boolean,
    val australiaPostCustomerFormat: Int,
    val addAdditionalQuietZone: Boolean
)
