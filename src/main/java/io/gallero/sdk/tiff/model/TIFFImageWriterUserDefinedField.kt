/*
 * Describes one custom TIFF tag: a name, a numeric tag and a typed value. The constructor is
 * private, so instances come only from the three factories. Each factory sets fieldType and
 * exactly one of the value slots, leaving the other two null. For example, fieldWithIntValue(300,
 * n, t) gives intValue 300, NumericInteger, and null double and string values.
 */
package io.gallero.sdk.tiff.model

public class TIFFImageWriterUserDefinedField private constructor(
        val fieldName: String,
        val fieldTag: Int,
        val fieldType: TIFFImageWriterUserDefinedFieldType,
        val intValue: Int?,
        val doubleValue: Double?,
        val stringValue: String?) {

    companion object {
        @JvmStatic
        fun fieldWithDoubleValue(value: Double, fieldName: String, fieldTag: Int): TIFFImageWriterUserDefinedField {
            return TIFFImageWriterUserDefinedField(fieldName, fieldTag, TIFFImageWriterUserDefinedFieldType.NumericDouble, null, value, null)
        }

        @JvmStatic
        fun fieldWithIntValue(value: Int, fieldName: String, fieldTag: Int): TIFFImageWriterUserDefinedField {
            return TIFFImageWriterUserDefinedField(fieldName, fieldTag, TIFFImageWriterUserDefinedFieldType.NumericInteger, value, null, null)
        }

        @JvmStatic
        fun fieldWithStringValue(value: String, fieldName: String, fieldTag: Int): TIFFImageWriterUserDefinedField {
            return TIFFImageWriterUserDefinedField(fieldName, fieldTag, TIFFImageWriterUserDefinedFieldType.String, null, null, value)
        }
    }
}
