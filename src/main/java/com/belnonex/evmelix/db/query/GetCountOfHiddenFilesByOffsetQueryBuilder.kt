/*
 * Counts the hidden rows in one folder that sort at or before the visible row at a given position.
 * An inner select takes the sort-field value of the visible row at that offset, using the folder's
 * full ordering. The outer COUNT then compares each hidden row's same field against that value,
 * using a sign that depends on the sort direction.
 */
package com.belnonex.evmelix.db.query

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType

class GetCountOfHiddenFilesByOffsetQueryBuilder(
    private val sortType: SortType,
    private val folderId: Long,
    private val offset: Int
) : QueryBuilder<SupportSQLiteQuery> {

    /**
     * The inner select skips offset visible rows and returns one column. If offset is past the
     * last visible row it yields NULL, the comparison is never true, and the count is 0.
     */
    private fun getInnerSelect(): String =
        "($SELECT_STATEMENT ${getFieldNameBySortType(sortType)} $FROM_STATEMENT RemoteFileInfoDatabaseEntity $WHERE_STATEMENT ${createWhereStatement()} $ORDER_BY_STATEMENT " +
                "${createOrderByStatement()} limit 1 offset $offset)"

    override fun build(): SupportSQLiteQuery = SimpleSQLiteQuery(createMainStatement(getInnerSelect()))

    /**
     * Example: with NAME_ASC, offset 2 and visible files a, c and e, the inner select returns e.
     * Hidden files b, d and f then give a count of 2 (b and d). Only the field is compared here,
     * without isDirectory or the tiebreakers.
     */
    private fun createMainStatement(innerSelect: String) =
        "$SELECT_COUNT_STATEMENT $FROM_STATEMENT RemoteFileInfoDatabaseEntity $WHERE_STATEMENT " +
                "parentId = $folderId $AND_STATEMENT isHidden = 1 $AND_STATEMENT " +
                "${getFieldNameBySortType(sortType)} ${getSignBySortType(sortType)} $innerSelect"

    private fun createWhereStatement() =
        "parentId = $folderId $AND_STATEMENT isHidden = 0"

    private fun createOrderByStatement() =
        "isDirectory DESC, ${createOrderFieldCriteria(sortType)}"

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
    }

    /**
     * Descending sorts use >=, so hidden rows with larger or equal values, which come earlier in
     * that order, are the ones counted.
     */
    private fun getSignBySortType(sortType: SortType): String = when (sortType) {
        SortType.NAME_DESC,
        SortType.DATE_DESC,
        SortType.SIZE_DESC -> ">="
        SortType.NAME_ASC,
        SortType.DATE_ASC,
        SortType.SIZE_ASC,
        SortType.TYPE -> "<="
    }

    private fun getFieldNameBySortType(sortType: SortType): String = when (sortType) {
        SortType.NAME_ASC,
        SortType.NAME_DESC,
        SortType.TYPE -> "nameCollationKey"
        SortType.DATE_ASC,
        SortType.DATE_DESC -> "lastModified"
        SortType.SIZE_ASC,
        SortType.SIZE_DESC -> "contentLength"
    }

    companion object {
        private const val SELECT_STATEMENT = "SELECT"
        private const val FROM_STATEMENT = "FROM"
        private const val WHERE_STATEMENT = "WHERE"
        private const val SELECT_COUNT_STATEMENT = "$SELECT_STATEMENT COUNT(*)"
        private const val AND_STATEMENT = "AND"
        private const val ORDER_BY_STATEMENT = "ORDER BY"
    }

}
