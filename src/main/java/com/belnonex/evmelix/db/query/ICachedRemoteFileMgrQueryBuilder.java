/*
 * Assembles a raw SQLite SELECT for the rows whose parentId equals a given entity id. The id is
 * concatenated straight into the SQL text rather than bound, and a null id yields "parentId =
 * null", which matches no row. Ordering is a grouping term followed by a sort-field term, and an
 * optional LIMIT/OFFSET is appended. For example, id 5 with NAME_ASC, IS_DIRECTORY_DESC, offset 20
 * and limit 10 builds "SELECT * FROM RemoteFileInfoDatabaseEntity WHERE parentId = 5 ORDER BY
 * isDirectory DESC, nameCollationKey ASC LIMIT 10 OFFSET 20".
 */
package com.belnonex.evmelix.db.query;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.file_view_display_params.GroupBy;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

public class ICachedRemoteFileMgrQueryBuilder implements QueryBuilder<SupportSQLiteQuery> {
    private final Long entityId;
    private final Optional<OffsetAndLimitBundle> offsetAndLimitBundle;
    private final SortType sortType;
    private final GroupBy groupBy;

    /**
     * Without paging, the query returns every child, grouped with directories first.
     */
    public ICachedRemoteFileMgrQueryBuilder(Long entityId, SortType _sortType) {
        this.entityId = entityId;
        this.sortType = _sortType;
        offsetAndLimitBundle = Optional.absent();
        groupBy = GroupBy.IS_DIRECTORY_DESC;
    }

    public ICachedRemoteFileMgrQueryBuilder(Long entityId, int offset, int limit, SortType _sortType, GroupBy groupBy) {
        this.entityId = entityId;
        offsetAndLimitBundle = Optional.of(new OffsetAndLimitBundle(offset, limit));
        sortType = _sortType;
        this.groupBy = groupBy;
    }

    @Override
    public SupportSQLiteQuery build() {
        return new SimpleSQLiteQuery("SELECT * FROM RemoteFileInfoDatabaseEntity" + createWhereStatement()
                + createOrderByStatement() + createOffsetAndLimitStatement());
    }

    private String createWhereStatement() {
        return " WHERE parentId = " + entityId;
    }

    private String createOrderByStatement() {
        // The group term always comes first, so the sort field only orders rows within each
        // directory or file group.
        return " ORDER BY " + createGroupCriteria(groupBy) + ", " + createOrderFieldCriteria(sortType);
    }

    private String createGroupCriteria(GroupBy groupBy) {
        String groupCriteria;
        switch (groupBy) {
            case IS_DIRECTORY_DESC:
                groupCriteria = "isDirectory DESC";
                break;
            case IS_DIRECTORY_ASC:
                groupCriteria = "isDirectory ASC";
                break;
            default:
                groupCriteria = "";
        }
        return groupCriteria;
    }

    /**
     * TYPE orders the same way as NAME_ASC. Date sorts break ties by name ascending, while size
     * sorts add no tie-breaker, so rows of equal length come back in SQLite's own order.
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
     * SQLite takes LIMIT before OFFSET here; offset 20 with limit 10 returns rows 21 to 30 of the
     * ordered result.
     */
    private String createOffsetAndLimitStatement() {
        return offsetAndLimitBundle.isPresent() ?
                " LIMIT " + offsetAndLimitBundle.get().limit + " OFFSET " + offsetAndLimitBundle.get().offset
                : "";
    }

    /**
     * Plain pair that stays absent for unpaged queries, letting createOffsetAndLimitStatement emit
     * nothing.
     */
    private static class OffsetAndLimitBundle {
        final int offset;
        final int limit;

        OffsetAndLimitBundle(int offset, int limit) {
            this.offset = offset;
            this.limit = limit;
        }
    }
}
