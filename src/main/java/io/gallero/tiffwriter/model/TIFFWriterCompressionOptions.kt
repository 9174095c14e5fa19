package io.gallero.tiffwriter.model

/**
 * <p>
 * TIFF document compression option.
 * </p>
 */
enum class TIFFWriterCompressionOptions(@JvmField val id: Int) {
    /** No compression */
    COMPRESSION_NONE(1),
    /** CCITT Modified Huffman compression */
    COMPRESSION_CCITTRLE(2),
    /** CCITT T.4 encoding (Group 3 fax) */
    COMPRESSION_CCITTFAX3(3),
    /** CCITT T.4 encoding (Group 3 fax) */
    COMPRESSION_CCITT_T4(3),
    /** CCITT T.6 encoding (2D) */
    COMPRESSION_CCITTFAX4(4),
    /** CCITT T.6 encoding (2D) */
    COMPRESSION_CCITT_T6(4),
    /** Lempel-Ziv-Welch encoding */
    COMPRESSION_LZW(5),
    /** CCITT modified Huffman run length compression w/ word alignment */
    COMPRESSION_CCITTRLEW(32771),
    /** Macintosh RLE compression */
    COMPRESSION_PACKBITS(32773),
    /** Algorithm known as Deflate, using the same algorithms as gzip */
    COMPRESSION_DEFLATE(32946),
    /** Deflate compression with the Adobe tag code */
    COMPRESSION_ADOBE_DEFLATE(8);
    /**
     * Several constants share an id (3 and 4), so a lookup by code returns the first one declared:
     * 3 gives COMPRESSION_CCITTFAX3, not COMPRESSION_CCITT_T4.
     */
    companion object {

        /** Falls back to [COMPRESSION_NONE] for unknown codes. */
        @JvmStatic
        fun getByCode(code: Int): TIFFWriterCompressionOptions {
            // The linear search is fine because the enum is small; an unknown code such as 7
            // quietly becomes COMPRESSION_NONE.
            return TIFFWriterCompressionOptions.values().find { it.id == code } ?: COMPRESSION_NONE
        }

    }

}
