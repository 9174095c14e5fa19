/*
 * Produces a query object of a caller-chosen type through one build call.
 */
package com.belnonex.evmelix.db.query;

public interface QueryBuilder<Query> {
    Query build();
}
