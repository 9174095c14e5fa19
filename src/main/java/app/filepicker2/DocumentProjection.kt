/*
 * Holds the six values of one document row and returns them by index, where indices 0 to 5 follow
 * the order of the columns array; each typed getter answers only the indices holding its type.
 */
package app.filepicker2

import android.provider.DocumentsContract

data class DocumentProjection(
    private val columnDocumentId: String,
    private val columnMimeType: String,
    private val columnDisplayName: String,
    private val columnLastModified: Long,
    private val columnFlags: Int = 0,
    private val columnSize: Long = 0,
) {

    /**
     * Only index 4 (flags) is an Int column; index 5 gives 0 here even when size is set.
     */
    fun getIntColumnValue(columnIndex: Int): Int {
        return when (columnIndex) {
            4 -> columnFlags
            else -> 0
        }
    }

    fun getColumnValue(columnIndex: Int): String {
        return when (columnIndex) {
            0 -> columnDocumentId
            1 -> columnMimeType
            2 -> columnDisplayName
            3 -> columnLastModified.toString()
            4 -> columnFlags.toString()
            5 -> columnSize.toString()
            else -> ""
        }
    }

    /**
     * Indices 3 and 5 are the Long columns; any other index gives 0L.
     */
    fun getLongColumnValue(columnIndex: Int): Long {
        when (columnIndex) {
            3 -> return columnLastModified
            5 -> return columnSize
        }
        return 0L
    }

    companion object {

        /**
         * A name's position here is the index the getters above use for its value, so reordering
         * one side alone mismatches them.
         */
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            DocumentsContract.Document.COLUMN_FLAGS,
            DocumentsContract.Document.COLUMN_SIZE,
        )
    }

}
