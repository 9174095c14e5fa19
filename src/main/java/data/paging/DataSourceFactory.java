package data.paging;

import androidx.paging.PagingSource;

public interface DataSourceFactory {
    /**
     * Creates a new paging source; a Pager asks for one on every refresh.
     */
    PagingSource create();
}
