package app.files4

/**
 * One slice of a directory listing: [limit] entries starting at [offset].
 */
data class FileTypeFilter(val offset: Int, val limit: Int) {

    companion object {

        /** The first page, of the listing's usual page size. */
        @JvmField
        val DEFAULT = FileTypeFilter(0, 5000)
    }
}
