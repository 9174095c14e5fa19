package data.paging;

import androidx.lifecycle.LifecycleOwner;

/**
 * An adapter fed by a sort result's data stream for as long as the owner lives.
 */
public interface PagingLoader {
    void observe(LifecycleOwner owner, SortResult sortResult);
}
