/*
 * Factory that answers every create call with a fresh RemoteFilesQueryBuilder producing
 * SupportSQLiteQuery objects.
 */
package com.belnonex.evmelix.db.query.query_builder_factory;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.db.query.QueryBuilder;
import com.belnonex.evmelix.db.query.RemoteFilesQueryBuilder;

public class RemoteFilesQueryBuilderFactory implements QueryBuilderFactory<SupportSQLiteQuery> {

    @Override
    public QueryBuilder<SupportSQLiteQuery> create(SortType sortType, String query, boolean isCustomRoot) {
        // A new builder per call, so no builder state is shared between callers; the arguments
        // pass through unchanged.
        return new RemoteFilesQueryBuilder(sortType, query, isCustomRoot);
    }
}
