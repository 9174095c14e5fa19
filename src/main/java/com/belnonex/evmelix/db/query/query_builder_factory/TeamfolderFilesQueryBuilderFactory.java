/*
 * Same contract as the remote-files factory, but each create call yields a new
 * TeamfolderFilesQueryBuilder for SupportSQLiteQuery.
 */
package com.belnonex.evmelix.db.query.query_builder_factory;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.db.query.QueryBuilder;
import com.belnonex.evmelix.db.query.TeamfolderFilesQueryBuilder;

public class TeamfolderFilesQueryBuilderFactory implements QueryBuilderFactory<SupportSQLiteQuery> {

    @Override
    public QueryBuilder<SupportSQLiteQuery> create(SortType sortType, String query, boolean isCustomRoot) {
        // Arguments are forwarded in the order they arrive; nothing is validated or cached here.
        return new TeamfolderFilesQueryBuilder(sortType, query, isCustomRoot);
    }
}
