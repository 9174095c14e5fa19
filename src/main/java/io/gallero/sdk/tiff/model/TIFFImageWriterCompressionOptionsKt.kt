/*
 * Maps a compression option to its native counterpart by looking up its id.
 */
package io.gallero.sdk.tiff.model

import io.gallero.tiffwriter.model.TIFFWriterCompressionOptions

internal fun TIFFImageWriterCompressionOptions.toNative(): TIFFWriterCompressionOptions {
    return TIFFWriterCompressionOptions.getByCode(this.id)
}
