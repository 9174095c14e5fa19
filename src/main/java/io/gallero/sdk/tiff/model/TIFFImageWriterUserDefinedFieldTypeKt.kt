/*
 * Maps a user field type to the native type by looking up its id.
 */
package io.gallero.sdk.tiff.model

import io.gallero.tiffwriter.model.TIFFWriterUserDefinedFieldType

internal fun TIFFImageWriterUserDefinedFieldType.toNative(): TIFFWriterUserDefinedFieldType {
    return TIFFWriterUserDefinedFieldType.getByCode(this.id)
}
