/*
 * Builds one SQLite count query for a parent folder. An inner subquery takes the sort key of the
 * visible (not dot-prefixed) entry at position offset in the folder's directory-first order. The
 * outer query counts the dot-prefixed entries of the same parent whose key falls at or before that
 * value in the sort direction. Example: NAME_ASC with offset 2 takes the third visible row's
 * nameCollationKey and counts the hidden rows whose key is <= it.
 */
package app.favorites4

import app.sort.SortType
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class PagedFileSqlQuery(
    private val sortType: SortType,
    private val parentId: Long,
    private val offset: Int
) : QueryBuilder {

    // Counts the hidden entries of the parent whose sort key does not come after the given subquery's key
    private fun buildCountQuery(offsetSubquery: String): String {
        val sortKeyColName = sortKeyColumn(sortType)
        // The operator is <= for ascending types and >= for descending ones, so hidden rows that
        // tie with the offset row's key are counted.
        val sortComparisonOperator = sortComparisonOperator(sortType)

        return "SELECT COUNT(*) FROM RemoteFileInfoDatabaseEntity WHERE parentId = $parentId AND name LIKE '.%' " +
                "AND $sortKeyColName $sortComparisonOperator $offsetSubquery"
    }

    private fun buildOrderByClause(): String = buildString {
        append("isDirectory DESC, ")
        append(buildSortSql(sortType))
    }

    private fun buildSortSql(sortType: SortType): String {
        return when (sortType) {
            SortType.NAME_ASC -> "nameCollationKey ASC"
            SortType.NAME_DESC -> "nameCollationKey DESC"
            SortType.DATE_ASC -> "lastModified ASC, nameCollationKey ASC"
            SortType.DATE_DESC -> "lastModified DESC, nameCollationKey DESC"
            SortType.TYPE -> "nameCollationKey ASC"
            SortType.SIZE_ASC -> "contentLength ASC, nameCollationKey ASC"
            SortType.SIZE_DESC -> "contentLength DESC, nameCollationKey DESC"
            // This when has no else, so any new SortType must also be handled here, in
            // sortKeyColumn and in sortComparisonOperator before the code compiles.
            SortType.SEARCH_SCREEN_TYPE -> "nameCollationKey ASC"
        }
    }

    private fun buildParentFilter(): String {
        // Exclude hidden files; name starts with '.'
        return "parentId = $parentId AND name NOT LIKE '.%'"
    }

    private fun sortKeyColumn(sortType: SortType): String {
        return when (sortType) {
            SortType.NAME_ASC,
            SortType.NAME_DESC -> "nameCollationKey"
            SortType.DATE_ASC,
            SortType.DATE_DESC -> "lastModified"
            SortType.SIZE_ASC,
            SortType.SIZE_DESC -> "contentLength"
            // Both fall back to the name key, matching their ORDER BY in buildSortSql.
            SortType.TYPE,
            SortType.SEARCH_SCREEN_TYPE -> "nameCollationKey"
        }
    }

    private fun buildOffsetSubquery(): String {
        val sortKeyColName = sortKeyColumn(sortType)
        val parentFilter = buildParentFilter()
        val orderBy = buildOrderByClause()

        return "(SELECT $sortKeyColName FROM RemoteFileInfoDatabaseEntity WHERE $parentFilter " +
                "ORDER BY $orderBy limit 1 offset $offset)"
    }

    private fun sortComparisonOperator(sortType: SortType): String {
        return when (sortType) {
            SortType.NAME_ASC,
            SortType.DATE_ASC,
            SortType.SIZE_ASC,
            SortType.TYPE,
            SortType.SEARCH_SCREEN_TYPE -> "<="

            SortType.NAME_DESC,
            SortType.DATE_DESC,
            SortType.SIZE_DESC -> ">="
        }
    }

    override fun build(): SupportSQLiteQuery {
        // Runs as a single row holding the count.
        return SimpleSQLiteQuery(buildCountQuery(buildOffsetSubquery()))
    }
}
