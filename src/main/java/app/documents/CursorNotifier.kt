package app.documents

import android.content.Context
import com.belnonex.evmelix.R
import android.database.AbstractCursor
import android.provider.DocumentsContract

/**
 * Helper for setting up cursor notifications for real-time file operations.
 */
class CursorNotifier(
    private val context: Context
) {
    
    /**
     * Sets up change notifications on a cursor for the children of a document.
     * 
     * @param cursor The cursor to set up notifications on
     * @param parentDocumentId The document ID to watch for changes
     */
    fun setChildrenNotificationUri(cursor: AbstractCursor, parentDocumentId: String?) {
        // The authority must match the one DocumentNotifier uses, or cursors never see its
        // notifications.
        val authority = context.getString(R.string.authority)
        val childrenUri = DocumentsContract.buildChildDocumentsUri(
            authority, 
            parentDocumentId
        )
        // Registers the cursor on the children URI, so notifyChildrenChanged for the same parent
        // reaches it.
        cursor.setNotificationUri(context.contentResolver, childrenUri)
    }
}
