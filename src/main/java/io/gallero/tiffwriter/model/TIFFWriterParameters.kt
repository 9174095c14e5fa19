/*
 * Bundles the settings given unchanged to the native TIFF writer: optional binarization filter,
 * DPI, compression and user-defined tags.
 */
package io.gallero.tiffwriter.model

import io.gallero.sdk.imagefilters.ParametricFilter

data class TIFFWriterParameters(
        @JvmField val binarizeFilter: ParametricFilter?,
        @JvmField val dpi: Int,
        @JvmField val compression: TIFFWriterCompressionOptions,
        @JvmField val userDefinedFields: ArrayList<TIFFWriterUserDefinedField>
        )
