/*
 * Returns a cursor with one row for a single document, which is resolved only under FULL_ACCESS.
 */
package app.docprovider

import access.restriction.AccessInfo
import access.restriction.RestrictionSet
import android.database.Cursor
import app.documents2.DocumentResolver
import app.filepicker.ThrottledToast
import query.QueryCursor
import java.io.FileNotFoundException

class DocumentMetadataQuery internal constructor(
    private val accessManager: RestrictionSet,
    private val documentQuery: DocumentResolver,
    private val docProviderMessage: ThrottledToast
) {

    @Throws(FileNotFoundException::class)
    fun queryDocument(documentId: String?, projection: Array<String>?): Cursor {
        val cursor = QueryCursor()

        // A null ID returns an empty cursor without reading the access details or showing any
        // message.
        documentId?.let {
            val accessRespond = accessManager.details
            when (accessRespond.status) {
                AccessInfo.AccessLevel.FULL_ACCESS -> {
                    val rowProvider = documentQuery.queryDocument(documentId)
                    cursor.rows = listOf(rowProvider)
                }
                else -> accessRespond.cause?.priority?.let {
                    docProviderMessage.showThrottled(it)
                }
            }
        }

        return cursor
    }

}
