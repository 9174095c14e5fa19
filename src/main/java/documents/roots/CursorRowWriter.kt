/*
 * Copies each field of a RootProjectionFilePicker into the matching DocumentsContract.Root column
 * of a single MatrixCursor row.
 */
package documents.roots

import android.database.MatrixCursor
import android.provider.DocumentsContract

class CursorRowWriter {

    fun writeRow(builder: MatrixCursor.RowBuilder?, root: RootProjectionFilePicker) {
        // A null row builder is skipped and nothing is written; otherwise all seven root columns
        // are added.
        builder?.apply {
            add(DocumentsContract.Root.COLUMN_ROOT_ID, root.rootId)
            add(DocumentsContract.Root.COLUMN_DOCUMENT_ID, root.documentId)
            add(DocumentsContract.Root.COLUMN_TITLE, root.title)
            add(DocumentsContract.Root.COLUMN_ICON, root.icon)
            add(DocumentsContract.Root.COLUMN_FLAGS, root.flags)
            add(DocumentsContract.Root.COLUMN_SUMMARY, root.summary)
            add(DocumentsContract.Root.COLUMN_MIME_TYPES, root.mimeTypes)
        }
    }
}
