package data.paging;

import androidx.paging.PagingSource;

public interface DataSourceFactory {
    /**
     * This is the only member; this interface creates nothing itself.
     */
    PagingSource getProgress();
}
