/*
 * Builds the cursor of a folder's children for a documents provider. The access details are read
 * once, and they serve two purposes: they build the authentication source, and they choose the
 * branch. Only FULL_ACCESS loads rows. Any other level leaves the cursor empty and shows a
 * throttled message, but only if the cause has a priority. The sort parsed from queryArgs drives
 * the load, and the args are attached to the cursor only when that sort was honored.
 */
package app.docprovider

import access.restriction.AccessInfo
import access.restriction.RestrictionSet
import android.database.Cursor
import android.os.Bundle
import app.auth2.AuthSource
import app.documentprovider.SortOrderParser
import app.documents.CursorNotifier
import app.filepicker.ThrottledToast
import app.filepicker2.FilePickerDirectoryLoader
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import query.QueryCursor
import java.io.FileNotFoundException

class ChildDocumentsQuery(
    private val accessManager: RestrictionSet,
    private val bundleTransformation: SortOrderParser,
    private val queryChildren: FilePickerDirectoryLoader,
    private val docProviderMessage: ThrottledToast,
    private val notifyUriCreator: CursorNotifier,
    private val assertAuthenticationFactory: AuthSource
) {

    @Throws(FileNotFoundException::class)
    fun queryChildren(
        parentDocumentId: String?,
        projection: Array<String>?,
        queryArgs: Bundle = Bundle()
    ): Cursor {
        val accessRespond = accessManager.details
        val authAssertion = assertAuthenticationFactory.createSource(accessRespond)
        authAssertion.redirectIfAccessDenied()

        val cursor = QueryCursor()
        when (accessRespond.status) {
            AccessInfo.AccessLevel.FULL_ACCESS -> {
                // transform gives the sort type passed to the loader and a flag telling whether
                // the requested sort was honored; the flag later decides whether queryArgs are set
                // on the cursor.
                val (sortOrder, hasHonoredSort) = bundleTransformation.transform(queryArgs).let { it.sortType to it.honoredSort }

                val (_, documents, isLoadingCompleted, throwable) =
                    queryChildren.getFilePickerDirectory(parentDocumentId, sortOrder)
                // Any load error other than an UNAUTHORIZED ApiException becomes a bare
                // FileNotFoundException, so the caller sees a missing document instead of the
                // cause.
                throwable?.let {
                    if (it is ApiException && it.errorCode == ErrorCode.UNAUTHORIZED) {
                        // Unauthorized: hand over to the authentication assertion instead of failing
                        authAssertion.redirectToLogin()
                    } else {
                        throw FileNotFoundException()
                    }
                }

                // Adds a notification Uri to the cursor.
                notifyUriCreator.setChildrenNotificationUri(cursor, parentDocumentId)

                // The cursor is marked as loading while the loader reports its work unfinished,
                // and the documents returned so far are still set as rows.
                cursor.setLoading(!isLoadingCompleted)
                cursor.rows = documents

                if (hasHonoredSort) {
                    cursor.setQueryArgs(queryArgs)
                }
            }
            else -> accessRespond.cause?.priority?.let {
                docProviderMessage.showThrottled(it)
            }
        }

        return cursor
    }

}
