/*
 * Reads the sort column and direction from a query Bundle and maps them to a DocumentSortType.
 * Display name, size and last-modified columns give a flag of true. Any other column, a missing
 * column array or any exception yields name ascending with a flag of false.
 */
package app.documentprovider

import android.content.ContentResolver
import android.os.Bundle
import android.provider.DocumentsContract.Document
import app.filepicker2.DocumentSortType
import app.lifecycle2.Transformer
import app.sort.SortType

class SortOrderParser : Transformer<Bundle, DocumentSortType> {

    override fun transform(from: Bundle) = try {
        val direction: Int = from.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_ASCENDING)
        val columns = from.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)
        // Only the first column counts; a null array gives null and falls to the default, while an
        // empty array throws and is caught.
        val column = columns?.get(0)
        val sortSpec = when (column) {
            // Any direction other than ascending, including an unknown value, maps to the
            // descending variant.
            Document.COLUMN_DISPLAY_NAME -> DocumentSortType(if (direction == ContentResolver.QUERY_SORT_DIRECTION_ASCENDING) SortType.NAME_ASC else SortType.NAME_DESC, true)
            Document.COLUMN_SIZE ->         DocumentSortType(if (direction == ContentResolver.QUERY_SORT_DIRECTION_ASCENDING) SortType.SIZE_ASC else SortType.SIZE_DESC, true)
            Document.COLUMN_LAST_MODIFIED ->DocumentSortType(if (direction == ContentResolver.QUERY_SORT_DIRECTION_ASCENDING) SortType.DATE_ASC else SortType.DATE_DESC, true)
            else ->                         defaultSortSpec()
        }

        sortSpec
    } catch (e: Exception) {
        defaultSortSpec()
    }

    private fun defaultSortSpec() = DocumentSortType(SortType.NAME_ASC, false)

}
