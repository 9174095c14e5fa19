// Stand-in for the scanner SDK's io.gallero.sdk.tiff.model.TIFFImageWriterUserDefinedFieldType (the
// SDK is not in the build): the value kinds of a user-defined TIFF field; [id] matches the native
// writer's TIFFWriterUserDefinedFieldType.
package io.gallero.sdk.tiff.model

enum class TIFFImageWriterUserDefinedFieldType(@JvmField val id: Int) {
    NumericInteger(0),
    NumericDouble(1),
    String(2)
}
