package documents.roots

import android.provider.DocumentsContract

/**
 * The columns of a roots cursor: the ones CursorRowWriter fills, in the same order.
 */
object RootColumns {
    @JvmStatic
    fun columns(): Array<String> = arrayOf(
        DocumentsContract.Root.COLUMN_ROOT_ID,
        DocumentsContract.Root.COLUMN_DOCUMENT_ID,
        DocumentsContract.Root.COLUMN_TITLE,
        DocumentsContract.Root.COLUMN_ICON,
        DocumentsContract.Root.COLUMN_FLAGS,
        DocumentsContract.Root.COLUMN_SUMMARY,
        DocumentsContract.Root.COLUMN_MIME_TYPES
    )
}
