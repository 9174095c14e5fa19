// Stand-in for the scanner SDK's io.gallero.sdk.tiff.model.TIFFImageWriterCompressionOptions (the SDK
// is not in the build): the TIFF compressions a caller can ask for; [id] is the TIFF compression tag
// value that the native writer's TIFFWriterCompressionOptions uses too.
package io.gallero.sdk.tiff.model

enum class TIFFImageWriterCompressionOptions(@JvmField val id: Int) {
    COMPRESSION_NONE(1),
    COMPRESSION_CCITTRLE(2),
    COMPRESSION_CCITTFAX3(3),
    COMPRESSION_CCITT_T4(3),
    COMPRESSION_CCITTFAX4(4),
    COMPRESSION_CCITT_T6(4),
    COMPRESSION_LZW(5),
    COMPRESSION_CCITTRLEW(32771),
    COMPRESSION_PACKBITS(32773),
    COMPRESSION_DEFLATE(32946),
    COMPRESSION_ADOBE_DEFLATE(8)
}
