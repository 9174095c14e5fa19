/*
 * Searches documents under a root by text and returns the hits in a cursor. Both public entry
 * points end in searchInternal. queryDocuments takes the text directly, while searchWithArgs reads
 * it from the display-name query argument. Either one throws FileNotFoundException when the root
 * or the text is missing. searchInternal runs the authentication check first, adds rows only under
 * FULL_ACCESS, and otherwise shows a throttled message.
 */
package app.docprovider

import access.restriction.AccessInfo
import access.restriction.RestrictionSet
import android.database.Cursor
import android.os.Bundle
import android.provider.DocumentsContract.QUERY_ARG_DISPLAY_NAME
import app.auth2.AuthSource
import app.documents.CursorNotifier
import app.filepicker2.DocumentProjection
import app.filepicker.ThrottledToast
import app.search4.FileSearcher
import query.QueryCursor
import java.io.FileNotFoundException

class SearchCursorProvider(
    private val accessManager: RestrictionSet,
    private val documentSearcher: FileSearcher,
    private val assertAuthenticationFactory: AuthSource,
    private val docProviderMessage: ThrottledToast,
    private val notifyUriCreator: CursorNotifier
) {

    @Throws(FileNotFoundException::class)
    fun queryDocuments(rootId: String?, query: String?, projection: Array<String>?): Cursor {
        if (rootId != null && query != null) {
            return searchInternal(rootId, query, projection)
        } else {
            throw FileNotFoundException()
        }
    }

    @Throws(FileNotFoundException::class)
    fun searchWithArgs(rootId: String, projection: Array<String>?, queryArgs: Bundle): Cursor {
        // Only QUERY_ARG_DISPLAY_NAME is read from the args; other search arguments in the bundle
        // are not used.
        val searchString = queryArgs.getString(QUERY_ARG_DISPLAY_NAME)

        if (searchString != null) {
            val cursor = searchInternal(rootId, searchString, projection)

            if (cursor != null) {
                return cursor
            }
        }

        throw FileNotFoundException()
    }

    private fun searchInternal(
        rootId: String,
        query: String,
        projection: Array<String>?
    ): Cursor {
        val accessRespond = accessManager.details
        assertAuthenticationFactory.createSource(accessRespond).redirectIfAccessDenied()

        val cursor = QueryCursor()

        when (accessRespond.status) {
            AccessInfo.AccessLevel.FULL_ACCESS -> {
                // The search runs before the notification Uri is set. The Uri key is rootId and
                // query joined with no separator, so root "r1" with query "a" gives "r1a".
                val cursorRowDataList =
                    documentSearcher.search(rootId, query)

                // Adds a notification Uri to the cursor.
                notifyUriCreator.setChildrenNotificationUri(cursor, rootId + query)
                cursor.rows = cursorRowDataList as List<DocumentProjection>
            }
            else -> accessRespond.cause?.priority?.let {
                docProviderMessage.showThrottled(it)
            }
        }


        return cursor
    }

}
