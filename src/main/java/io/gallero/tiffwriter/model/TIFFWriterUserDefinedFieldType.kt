/*
 * Value kinds for user-defined TIFF fields, each with a numeric id so it can be looked up from an
 * integer code.
 */
package io.gallero.tiffwriter.model

enum class TIFFWriterUserDefinedFieldType(@JvmField val id: Int) {
    NumericInteger(0),
    NumericDouble(1),
    String(2);

    companion object {

        /** Falls back to [NumericInteger] for unknown codes. */
        @JvmStatic
        fun getByCode(code: Int): TIFFWriterUserDefinedFieldType {
            // Linear search over the three values; getByCode(1) yields NumericDouble.
            return TIFFWriterUserDefinedFieldType.values().find { it.id == code } ?: NumericInteger
        }

    }
}
