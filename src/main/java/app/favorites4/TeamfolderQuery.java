/*
 * Builds an SQLite query for the children of the directory at a given path, as ChildrenQuery does,
 * but keeps only rows flagged as team folders whose isReadOnly value is not '0'. The path is bound
 * as the only argument to the parent-id subquery. Directories sort first, then entries follow the
 * chosen key, and dot-named entries are left out unless hidden ones are included.
 */
package app.favorites4;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.sort.SortType;

public class TeamfolderQuery implements QueryBuilder {
    private final SortType sortMode;
    private final String path;
    private final boolean includeHidden;

    public TeamfolderQuery(SortType sortMode, String path, boolean includeHidden) {
        this.sortMode = sortMode;
        this.path = path;
        this.includeHidden = includeHidden;
    }

    private String parentIdSubquery() {
        return "(SELECT id FROM RemoteFileInfoDatabaseEntity WHERE path = ?)";
    }

    private String buildOrderBy() {
        return "ORDER BY " + ("isDirectory DESC, " + sortKeyFor(this.sortMode));
    }

    private String sortKeyFor(SortType sortType) {
        String sortKey;
        switch (sortType) {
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

    /**
     * The filters are joined with AND in a fixed order: parent, hidden, team folder, read-only.
     */
    private String buildWhere() {
        return "WHERE parentId = "
                + parentIdSubquery()
                + hiddenFilter(this.includeHidden)
                + teamfolderFilter()
                + readOnlyFilter();
    }

    private String teamfolderFilter() {
        return " AND isTeamfolder='1'";
    }

    /**
     * Keeps any row whose value differs from '0'. A NULL value makes the test NULL, so those rows
     * are dropped as well.
     */
    private String readOnlyFilter() {
        return " AND NOT isReadOnly='0'";
    }

    private String hiddenFilter(boolean includeHidden) {
        return !includeHidden ? " AND name NOT LIKE '.%'" : "";
    }

    @Override
    public SupportSQLiteQuery build() {
        // Example: with includeHidden true, the WHERE clause reads parentId = (subquery) AND
        // isTeamfolder='1' AND NOT isReadOnly='0', followed by ORDER BY isDirectory DESC and the
        // sort key.
        return new SimpleSQLiteQuery("SELECT * FROM RemoteFileInfoDatabaseEntity " + buildWhere() + " " + buildOrderBy(), new Object[]{this.path});
    }
}
