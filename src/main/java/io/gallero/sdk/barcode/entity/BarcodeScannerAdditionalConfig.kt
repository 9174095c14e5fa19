/*
 * Holds detailed decoding settings for the barcode scanner as a data class in which every field
 * defaults to a named constant in the companion object, so callers override only what they need.
 * BarcodeScannerAdditionalConfigBuilder changes it by making copies.
 */
package io.gallero.sdk.barcode.entity

import java.util.EnumSet

data class BarcodeScannerAdditionalConfig(val minimumTextLength: Int = DEFAULT_MIN_TEXT_LENGTH,
                                          val maximumTextLength: Int = DEFAULT_MAX_TEXT_LENGTH,
                                          val minimum1DQuietZoneSize: Int = DEFAULT_MIN_1D_QUIET_ZONE_SIZE,
                                          val gs1DecodingEnabled: Boolean = DEFAULT_GS1_DECODING_ENABLED,
                                          val msiPlesseyChecksumAlgorithms: EnumSet<MSIPlesseyChecksumAlgorithm> = DEFAULT_MSI_PLESSEY_CHECKSUM_ALGORITHMS,
                                          val stripCheckDigits: Boolean = DEFAULT_STRIP_CHECK_DIGITS) {
    companion object {
        const val DEFAULT_MIN_TEXT_LENGTH = 0
        const val DEFAULT_MAX_TEXT_LENGTH = 0
        const val DEFAULT_MIN_1D_QUIET_ZONE_SIZE = 10
        const val DEFAULT_GS1_DECODING_ENABLED = true
        const val DEFAULT_STRIP_CHECK_DIGITS = false

        @JvmStatic
        val DEFAULT_MSI_PLESSEY_CHECKSUM_ALGORITHMS: EnumSet<MSIPlesseyChecksumAlgorithm> = EnumSet.of(MSIPlesseyChecksumAlgorithm.Mod10)
    }
}
