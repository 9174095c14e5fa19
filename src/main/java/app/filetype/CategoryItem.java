package app.filetype;

import app.callbacks2.SingleProvider;

/**
 * A single provider that yields the search request's result (session.Result).
 */
public interface CategoryItem extends SingleProvider<session.Result>
{

}
