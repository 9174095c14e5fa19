/*
 * Builds an SQLite query that lists the children of the directory with a given path, found through
 * a subquery that binds the path as the only argument. Directories come first, then entries follow
 * the chosen sort key. Names starting with a dot are left out unless hidden entries are included.
 */
package app.favorites4;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.sort.SortType;

public class ChildrenQuery implements QueryBuilder {
    private final SortType sortMode;
    private final String path;
    private final boolean includeHidden;

    public ChildrenQuery(SortType sortMode, String path, boolean includeHidden) {
        this.sortMode = sortMode;
        this.path = path;
        this.includeHidden = includeHidden;
    }

    /**
     * The path is bound through the ? placeholder rather than written into the SQL text.
     */
    private String parentIdSubquery() {
        return "(SELECT id FROM RemoteFileInfoDatabaseEntity WHERE path = ?)";
    }

    private String buildOrderBy() {
        return "ORDER BY " + ("isDirectory DESC, " + sortKeyFor(this.sortMode));
    }

    /**
     * TYPE shares name ascending order, and date and size orders break ties by name in the same
     * direction. Any other value gives an empty string.
     */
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

    private String buildWhere() {
        return "WHERE parentId = " + parentIdSubquery() + hiddenFilter(this.includeHidden);
    }

    /**
     * The pattern '.%' matches any name that begins with a dot.
     */
    private String hiddenFilter(boolean includeHidden) {
        return !includeHidden ? " AND name NOT LIKE '.%'" : "";
    }

    @Override
    public SupportSQLiteQuery build() {
        // Example: NAME_DESC with hidden entries excluded yields SELECT * FROM
        // RemoteFileInfoDatabaseEntity WHERE parentId = (subquery) AND name NOT LIKE '.%' ORDER BY
        // isDirectory DESC, nameCollationKey DESC, with the path as the one bound argument.
        return new SimpleSQLiteQuery("SELECT * FROM RemoteFileInfoDatabaseEntity " + buildWhere() + " " + buildOrderBy(), new Object[]{this.path});
    }
}
