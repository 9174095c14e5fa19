/*
 * Finds a path under a parent that the predicate reports as unused by repeatedly adding an
 * underscore and the current date to the name.
 */
package app.di7

import app.common.DateFormatHelper
import app.util3.PathUtils
import predicates.ContentLoaderContract
import settings.keys.PathProvider

class UniquePathProvider(
    private val pathExistsPredicate: ContentLoaderContract<String>,
    private val dateUtils: DateFormatHelper
) {

    private fun appendDateSuffix(fileName: String): String {
        val dateString = "_" + dateUtils.getStringFromCurrentDate()
        return PathUtils.makeFileNameWithSuffix(fileName, dateString)
    }

    // Keeps appending a date suffix until the path no longer exists
    fun createUniquePath(parentDocumentId: String, displayName: String): String {
        var currentDisplayName = displayName
        var path: String
        while (true) {
            // For example, parent "p" and name "a": if "p" + separator + "a" exists, the name gets
            // "_" plus the date and the check repeats. A second hit adds another date suffix.
            path = parentDocumentId + PathProvider.separator + currentDisplayName
            if (pathExistsPredicate.test(path)) {
                currentDisplayName = appendDateSuffix(currentDisplayName)
            } else return path
        }
    }
}
