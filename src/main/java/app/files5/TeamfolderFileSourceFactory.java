/*
 * Same contract as the children factory, except that each call returns a new TeamfolderQuery over
 * the given sort order, path and flag.
 */
package app.files5;

import app.favorites4.QueryBuilder;
import app.favorites4.TeamfolderQuery;
import app.sort.SortType;

public class TeamfolderFileSourceFactory implements FileSourceFactory {

    @Override
    public QueryBuilder create(SortType sortOrder, String store, boolean b) {
        return new TeamfolderQuery(sortOrder, store, b);
    }
}
