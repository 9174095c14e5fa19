/*
 * Contract for turning a sort type, query string and custom-root flag into a QueryBuilder of one
 * query type.
 */
package com.belnonex.evmelix.db.query.query_builder_factory;

import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.db.query.QueryBuilder;

public interface QueryBuilderFactory<Query> {

    QueryBuilder<Query> create(SortType sortType, String query, boolean isCustomRoot);
}
