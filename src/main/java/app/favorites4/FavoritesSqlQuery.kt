/*
 * Builds a raw SQLite query for one user's favorites. Directories come first, then rows follow the
 * order chosen by the sort type.
 */
package app.favorites4

import app.sort.SortType
import androidx.sqlite.db.SimpleSQLiteQuery

class FavoritesSqlQuery(
    private val sortType: SortType,
    private val userId: String
) : QueryBuilder {

    /**
     * Rows with the higher isDirectory value come first, so the sort type only orders rows within
     * each group.
     */
    private fun buildOrderByClause(): String = buildString {
        append("isDirectory DESC, ")
        append(buildSortSql(sortType))
    }

    private fun buildSortSql(sortType: SortType): String {
        return when (sortType) {
            SortType.NAME_ASC -> "nameCollationKey ASC"
            SortType.NAME_DESC -> "nameCollationKey DESC"
            // Ties on the primary key fall back to the name, in the same direction as that key.
            SortType.DATE_ASC -> "lastModified ASC, nameCollationKey ASC"
            SortType.DATE_DESC -> "lastModified DESC, nameCollationKey DESC"
            SortType.TYPE -> "nameCollationKey ASC"
            SortType.SIZE_ASC -> "contentLength ASC, nameCollationKey ASC"
            SortType.SIZE_DESC -> "contentLength DESC, nameCollationKey DESC"
            else -> ""
        }
    }

    override fun build(): SimpleSQLiteQuery {
        val orderBy = buildOrderByClause()
        // Quotes are doubled so the id stays inside the SQL string literal
        val escapedUserId = userId.replace("'", "''")
        // For the userId a'b the clause reads WHERE userId='a''b'.
        return SimpleSQLiteQuery("SELECT * FROM favorites WHERE userId='$escapedUserId' ORDER BY $orderBy")
    }
}
