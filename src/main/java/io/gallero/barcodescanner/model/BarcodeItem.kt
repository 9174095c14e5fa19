package io.gallero.barcodescanner.model

import io.gallero.genericdocument.entity.GenericDocument

/**
 * Generic representation of barcode data.
 */
class BarcodeItem(

    /**
     * Raw string
     */
    val rawString: String,

    /**
     * Parsed document representation of barcode data
     */
    val parsedDocument: GenericDocument?,

    /**
     * Raw bytes of barcode data
     */
    val rawBytes: ByteArray,

    /**
     * Type of barcode as an integer code from the core
     */
    decodedType: Int,

    /**
     * Image of matched barcode
     */
    val image: android.graphics.Bitmap?,

    /**
     * Ordered list of points of the barcode's bounding box
     */
    val pointsList: List<android.graphics.Point>,

    /**
     * Map with additional information; only keys matching a BarcodeMetadataKey name are kept
     */
    metadataInternal: Map<String, String>,
) {
    /**
     * Computed once at construction, so an unmapped core code makes the constructor throw.
     */
    val type: BarcodeType = decodedType.typeFromInt()

    /**
     * Keys must equal a BarcodeMetadataKey name exactly (case-sensitive); others are dropped, so
     * the later valueOf cannot throw.
     */
    val metadata: Map<BarcodeMetadataKey, String> = metadataInternal.filterKeys { key ->
        BarcodeMetadataKey.values().map { it.name }.any { it == key }
    }.mapKeys { BarcodeMetadataKey.valueOf(it.key) }

    /**
     * Type of detected barcode
     */
    private fun Int.typeFromInt(): BarcodeType =
        when(this) {
            // Core codes are not contiguous: 17 has no case and, like 0, negatives or anything
            // above 33, reaches the throwing branch.
            1 -> BarcodeType.AZTEC
            2 -> BarcodeType.CODABAR
            3 -> BarcodeType.CODE_39
            4 -> BarcodeType.CODE_93
            5 -> BarcodeType.CODE_128
            6 -> BarcodeType.DATA_MATRIX
            7 -> BarcodeType.EAN_8
            8 -> BarcodeType.EAN_13
            9 -> BarcodeType.ITF
            10 -> BarcodeType.MAXICODE
            11 -> BarcodeType.PDF_417
            12 -> BarcodeType.QR_CODE
            13 -> BarcodeType.DATABAR
            14 -> BarcodeType.DATABAR_EXPANDED
            15 -> BarcodeType.UPC_A
            16 -> BarcodeType.UPC_E
            // From here on the core code is the ordinal plus two, e.g. MSI_PLESSEY is ordinal 16
            // and core code 18.
            18 -> BarcodeType.MSI_PLESSEY
            19 -> BarcodeType.IATA_2_OF_5
            20 -> BarcodeType.INDUSTRIAL_2_OF_5
            21 -> BarcodeType.CODE_25
            22 -> BarcodeType.MICRO_QR_CODE
            23 -> BarcodeType.USPS_INTELLIGENT_MAIL
            24 -> BarcodeType.ROYAL_MAIL
            25 -> BarcodeType.JAPAN_POST
            26 -> BarcodeType.ROYAL_TNT_POST
            27 -> BarcodeType.AUSTRALIA_POST
            28 -> BarcodeType.DATABAR_LIMITED
            29 -> BarcodeType.MICRO_PDF_417
            30 -> BarcodeType.GS1_COMPOSITE
            31 -> BarcodeType.RMQR_CODE
            32 -> BarcodeType.CODE_11
            33 -> BarcodeType.CODE_32
            else -> {
                // Failing here stops the item from being built rather than carrying a type that is
                // not listed in BarcodeType.
                throw IllegalStateException("Unknown barcode type from core: $this")
            }
        }
}
