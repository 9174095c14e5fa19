/*
 * Builds a raw query listing all favorites rows, directories first, then by the field and
 * direction the sort type picks.
 */
package com.belnonex.evmelix.db.query

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType

class FavoriteFilesQueryBuilder(private val sortType: SortType) : QueryBuilder<SupportSQLiteQuery> {

    override fun build(): SimpleSQLiteQuery = SimpleSQLiteQuery(
        "SELECT * FROM favorites ORDER BY ${createOrderByStatement()}"
    )

    /**
     * isDirectory DESC puts directories (1) before files (0), so the sort field orders rows only
     * within each of those two groups.
     */
    private fun createOrderByStatement() =
        "isDirectory DESC, ${
            createOrderFieldCriteria(
                sortType
            )
        }"

    /**
     * TYPE sorts as NAME_ASC, and date sorts break lastModified ties by name ascending.
     */
    private fun createOrderFieldCriteria(sortType: SortType): String = when (sortType) {
        SortType.NAME_ASC,
        SortType.TYPE -> "nameCollationKey ASC"
        SortType.NAME_DESC -> "nameCollationKey DESC"
        SortType.DATE_ASC ->
            "lastModified ASC, nameCollationKey ASC"
        SortType.DATE_DESC ->
            "lastModified DESC, nameCollationKey ASC"
        SortType.SIZE_ASC -> "contentLength ASC"
        SortType.SIZE_DESC -> "contentLength DESC"
        else -> ""
    }

}
