/*
 * Builds the same child-listing SELECT as the plain remote-file builder, with two extra filters:
 * rows must be marked as team folders, and their isReadOnly value must not equal '0'. The path is
 * bound as the single "?" argument of a subquery that finds the parent's id. A path with no
 * matching row makes the subquery NULL, so nothing is returned. Hidden rows are dropped unless
 * showSystemFolder is true. Directories come first, then the chosen sort field.
 */
package com.belnonex.evmelix.db.query;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

public class TeamfolderFilesQueryBuilder implements QueryBuilder<SupportSQLiteQuery> {
    private final SortType sortType;
    private final String path;
    private final boolean showSystemFolder;

    public TeamfolderFilesQueryBuilder(SortType sortType, String path, boolean showSystemFolder) {
        this.sortType = sortType;
        this.path = path;
        this.showSystemFolder = showSystemFolder;
    }

    @Override
    public SupportSQLiteQuery build() {
        return new SimpleSQLiteQuery("SELECT * FROM RemoteFileInfoDatabaseEntity WHERE " + createWhereStatement() + " ORDER BY " + createOrderByStatement(), new Object[]{path});
    }

    private String createWhereStatement() {
        // The clauses are joined with AND, so a row must pass the hidden filter, the team-folder
        // filter and the isReadOnly filter all at once.
        return "parentId = " + createGetIdByPathStatement() + isHiddenStatement(showSystemFolder) + getTaltafen() + isFolderUnavailable();
    }

    private String createOrderByStatement() {
        return "isDirectory DESC, " + createOrderFieldCriteria(sortType);
    }

    /**
     * TYPE orders the same way as NAME_ASC. Date sorts fall back to name order on ties, and size
     * sorts do not.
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

    private String createGetIdByPathStatement() {
        return "(SELECT id FROM RemoteFileInfoDatabaseEntity WHERE path = ?)";
    }

    /**
     * Compares against the text literal '1' rather than a number.
     */
    private String getTaltafen() {
        return " AND isTeamfolder='1'";
    }

    /**
     * A row whose isReadOnly is NULL makes the comparison NULL, so NOT leaves it NULL and the row
     * is excluded along with those equal to '0'.
     */
    private String isFolderUnavailable() {
        return " AND NOT isReadOnly='0'";
    }

    private String isHiddenStatement(boolean showHidden) {
        return showHidden ? "" : " AND isHidden = 0";
    }
}
