/*
 * One custom TIFF tag, with a nullable value field for each TIFFWriterUserDefinedFieldType kind.
 */
package io.gallero.tiffwriter.model

data class TIFFWriterUserDefinedField(
    @JvmField val fieldName: String,
    @JvmField val fieldTag: Int,
    @JvmField val fieldType: TIFFWriterUserDefinedFieldType,
    @JvmField val intValue: Int?,
    @JvmField val doubleValue: Double?,
    @JvmField val stringValue: String?
)
