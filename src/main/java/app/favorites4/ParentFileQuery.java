/*
 * Builds an SQLite query for the entries under a known parent id, shaped by a GetDirConfig. The
 * config can keep only directories or only files, put directories first or last, sort by name,
 * date or size, and page the results. The clauses are joined in SQL order (WHERE, ORDER BY,
 * LIMIT), and each helper adds its own leading space. Nothing is bound: the parent id is written
 * straight into the SQL text.
 */
package app.favorites4;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.files4.FileTypeFilter;
import app.model.GetDirConfig;

public class ParentFileQuery implements QueryBuilder {
    private final Long parentId;
    private final GetDirConfig sortParams;

    public ParentFileQuery(Long parentId, GetDirConfig getDirConfig) {
        this.parentId = parentId;
        this.sortParams = getDirConfig;
    }

    /**
     * Without a range, no paging is applied. With limit 50 and offset 100, the clause is " LIMIT
     * 50 OFFSET 100".
     */
    private String buildLimit() {
        FileTypeFilter range = this.sortParams.getRange();
        return range != null
                ? " LIMIT " + range.getLimit() + " OFFSET " + range.getOffset()
                : "";
    }

    /**
     * Orders by isDirectory before the sort key: DESC puts directories (1) ahead of files (0). Any
     * other grouping sorts by the key alone.
     */
    private String buildOrderBy() {
        String orderBy;
        switch (this.sortParams.getGroupBy()) {
            case IS_DIRECTORY_ASC:
                orderBy = "ORDER BY isDirectory ASC, " + sortKey();
                break;
            case IS_DIRECTORY_DESC:
                orderBy = "ORDER BY isDirectory DESC, " + sortKey();
                break;
            default:
                orderBy = "ORDER BY " + sortKey();
                break;
        }
        return " " + orderBy;
    }

    /**
     * Uses the same mapping as ChildrenQuery: TYPE falls back to name ascending, and date and size
     * break ties by name in the same direction.
     */
    private String sortKey() {
        String sortKey;
        switch (this.sortParams.getSortType()) {
            case NAME_ASC:
            case TYPE:
                sortKey = "nameCollationKey ASC";
                break;
            case NAME_DESC:
                sortKey = "nameCollationKey DESC";
                break;
            case DATE_ASC:
                sortKey = "lastModified ASC, nameCollationKey ASC";
                break;
            case DATE_DESC:
                sortKey = "lastModified DESC, nameCollationKey DESC";
                break;
            case SIZE_ASC:
                sortKey = "contentLength ASC, nameCollationKey ASC";
                break;
            case SIZE_DESC:
                sortKey = "contentLength DESC, nameCollationKey DESC";
                break;
            default:
                sortKey = "";
                break;
        }
        return sortKey;
    }

    private String buildWhere() {
        // A null parentId is written as the text null, and parentId = null matches no row in SQL.
        // For example, id 7 with FILE gives " WHERE parentId = 7 AND isDirectory = 0", while any
        // member type other than DIR or FILE keeps all entries.
        String where = "WHERE parentId = " + this.parentId;
        switch (this.sortParams.getMemberType()) {
            case DIR:
                where = where + " AND isDirectory = 1";
                break;
            case FILE:
                where = where + " AND isDirectory = 0";
                break;
        }
        return " " + where;
    }

    @Override
    public SupportSQLiteQuery build() {
        return new SimpleSQLiteQuery(
                "SELECT * FROM RemoteFileInfoDatabaseEntity"
                        + buildWhere() + buildOrderBy() + buildLimit());
    }
}
