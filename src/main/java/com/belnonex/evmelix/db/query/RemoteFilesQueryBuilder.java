/*
 * Builds a raw SQLite SELECT for the children of the row at a given path. The path is bound as the
 * single "?" argument of a subquery that looks up that row's id, which parentId is then matched
 * against. If no row has the path, the subquery yields NULL and the outer query returns no rows.
 * Hidden rows are filtered out unless showSystemFolder is true. Directories always come before
 * files, followed by the chosen sort field.
 */
package com.belnonex.evmelix.db.query;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

public class RemoteFilesQueryBuilder implements QueryBuilder<SupportSQLiteQuery> {
    private final SortType sortType;
    private final String path;
    private final boolean showSystemFolder;

    public RemoteFilesQueryBuilder(SortType sortType, String path, boolean showSystemFolder) {
        this.sortType = sortType;
        this.path = path;
        this.showSystemFolder = showSystemFolder;
    }

    @Override
    public SupportSQLiteQuery build() {
        // The argument array holds exactly one value because the subquery contains the only
        // placeholder.
        return new SimpleSQLiteQuery("SELECT * FROM RemoteFileInfoDatabaseEntity WHERE " + createWhereStatement() + " ORDER BY " + createOrderByStatement(), new Object[]{path});
    }

    private String createWhereStatement() {
        return "parentId = " + createGetIdByPathStatement() + isHiddenStatement(showSystemFolder);
    }

    private String createOrderByStatement() {
        return "isDirectory DESC, " + createOrderFieldCriteria(sortType);
    }

    /**
     * TYPE orders the same way as NAME_ASC. Date sorts break ties by name, and size sorts have no
     * tie-breaker.
     */
    private String createOrderFieldCriteria(SortType sortByField) {
        String sortCriteria;
        switch (sortByField) {
            case NAME_ASC:
            case TYPE:
                sortCriteria = "nameCollationKey ASC";
                break;
            case NAME_DESC:
                sortCriteria = "nameCollationKey DESC";
                break;
            case DATE_ASC:
                sortCriteria = "lastModified ASC, nameCollationKey ASC";
                break;
            case DATE_DESC:
                sortCriteria = "lastModified DESC, nameCollationKey ASC";
                break;
            case SIZE_ASC:
                sortCriteria = "contentLength ASC";
                break;
            case SIZE_DESC:
                sortCriteria = "contentLength DESC";
                break;
            default:
                sortCriteria = "";
        }
        return sortCriteria;
    }

    /**
     * If several rows share the path, SQLite uses the id of the first row the scalar subquery
     * returns.
     */
    private String createGetIdByPathStatement() {
        return "(SELECT id FROM RemoteFileInfoDatabaseEntity WHERE path = ?)";
    }

    private String isHiddenStatement(boolean showHidden) {
        // The clause starts with " AND" so it can be appended directly after the parentId
        // condition.
        return showHidden ? "" : " AND isHidden = 0";
    }
}
