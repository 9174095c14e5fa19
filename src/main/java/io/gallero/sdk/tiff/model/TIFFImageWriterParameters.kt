/*
 * Holds the TIFF output settings: binarization filter, dpi, compression and user-defined fields.
 * The filter is checked at construction, and toNative later converts the settings to native form.
 * Two factory methods give presets for ordinary and binary output.
 */
package io.gallero.sdk.tiff.model

import io.gallero.sdk.exceptions.tiff.UnsupportedFilterException
import io.gallero.sdk.process.ImageFilterType

public class TIFFImageWriterParameters {
    val filter: ImageFilterType
    val dpi: Int
    val compression: TIFFImageWriterCompressionOptions
    val userDefinedFields: List<TIFFImageWriterUserDefinedField>

    /**
     * A null filter is stored as NONE. Any other filter must be NONE or one of
     * ImageFilterType.binarizationFilters, or UnsupportedFilterException is thrown. dpi and the
     * field list are stored without checks.
     */
    public constructor(binarizationFilter: ImageFilterType? = null,
                       dpi: Int,
                       compression: TIFFImageWriterCompressionOptions,
                       userDefinedFields: List<TIFFImageWriterUserDefinedField>) {
        this.dpi = dpi
        this.compression = compression
        this.userDefinedFields = userDefinedFields
        if (binarizationFilter != null && binarizationFilter != ImageFilterType.NONE
                && !ImageFilterType.binarizationFilters.contains(binarizationFilter)) {
            throw UnsupportedFilterException("You can use only filter types from ImageFilterType.getBinarizationFilters() or ImageFilterType.NONE")
        }
        this.filter = binarizationFilter ?: ImageFilterType.NONE
    }

    companion object {
        /**
         * 72 dpi, LZW compression, no filter and an empty field list.
         */
        @JvmStatic
        fun defaultParameters(): TIFFImageWriterParameters {
            return TIFFImageWriterParameters(
                    ImageFilterType.NONE,
                    72,
                    TIFFImageWriterCompressionOptions.COMPRESSION_LZW,
                    ArrayList()
            )
        }

        /**
         * Pairs PURE_BINARIZED with CCITT Group 4 compression, a scheme defined for 1-bit images,
         * at 72 dpi with no custom fields.
         */
        @JvmStatic
        fun defaultParametersForBinaryImages(): TIFFImageWriterParameters {
            return TIFFImageWriterParameters(
                    ImageFilterType.PURE_BINARIZED,
                    72,
                    TIFFImageWriterCompressionOptions.COMPRESSION_CCITTFAX4,
                    ArrayList()
            )
        }
    }
}
