/*
 * Copies a user-defined field into TIFFWriterUserDefinedField. Only the type is converted; the
 * three value slots pass through unchanged, nulls included.
 */
package io.gallero.sdk.tiff.model

import io.gallero.tiffwriter.model.TIFFWriterUserDefinedField

internal fun TIFFImageWriterUserDefinedField.toNative(): TIFFWriterUserDefinedField {
    return TIFFWriterUserDefinedField(
            fieldName,
            fieldTag,
            fieldType.toNative(),
            intValue,
            doubleValue,
            stringValue
    )
}
