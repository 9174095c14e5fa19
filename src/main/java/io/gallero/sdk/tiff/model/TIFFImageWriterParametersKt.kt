/*
 * Converts the public parameters into TIFFWriterParameters. The filter becomes a LegacyFilter
 * built from its code, and compression and each user field are mapped by their own toNative.
 */
package io.gallero.sdk.tiff.model

import io.gallero.sdk.imagefilters.LegacyFilter
import io.gallero.tiffwriter.model.TIFFWriterCompressionOptions
import io.gallero.tiffwriter.model.TIFFWriterParameters

internal fun TIFFImageWriterParameters.toNative(): TIFFWriterParameters {
    val filter = LegacyFilter(filter.code)
    val dpi = dpi
    val compressionName: TIFFWriterCompressionOptions = compression.toNative()
    val userDefinedFields = ArrayList(userDefinedFields.map { it.toNative() })
    return TIFFWriterParameters(filter, dpi, compressionName, userDefinedFields)
}
