/*
 * Wraps a BarcodeScannerAdditionalConfig and lets callers change one field at a time through
 * chained setters. Each setter swaps the held value for a copy that differs only in that field.
 * Because build is internal, only this module reads the result, and it gets whatever the last
 * setter left.
 */
package io.gallero.sdk.barcode.entity

import java.util.EnumSet

class BarcodeScannerAdditionalConfigBuilder constructor(private var additionalConfig: BarcodeScannerAdditionalConfig) {
    internal fun build() = additionalConfig

    /**
     * apply returns this builder so calls can chain. If the same setter is called twice, only the
     * later value is kept.
     */
    fun setMinimumTextLength(minimumTextLength: Int) = apply {
        this.additionalConfig = this.additionalConfig.copy(minimumTextLength = minimumTextLength)
    }

    fun setMaximumTextLength(maximumTextLength: Int) = apply {
        this.additionalConfig = this.additionalConfig.copy(maximumTextLength = maximumTextLength)
    }

    fun setMinimum1DQuietZoneSize(minimum1DQuietZoneSize: Int) = apply {
        this.additionalConfig = this.additionalConfig.copy(minimum1DQuietZoneSize = minimum1DQuietZoneSize)
    }

    fun setGs1DecodingEnabled(enabled: Boolean) = apply {
        this.additionalConfig = this.additionalConfig.copy(gs1DecodingEnabled = enabled)
    }

    fun setMsiPlesseyChecksumAlgorithms(msiPlesseyChecksumAlgorithms: EnumSet<MSIPlesseyChecksumAlgorithm>) = apply {
        this.additionalConfig = this.additionalConfig.copy(msiPlesseyChecksumAlgorithms = msiPlesseyChecksumAlgorithms)
    }

    fun setStripCheckDigits(stripCheckDigits: Boolean) = apply {
        this.additionalConfig = this.additionalConfig.copy(stripCheckDigits = stripCheckDigits)
    }
}
