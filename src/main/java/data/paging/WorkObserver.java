package data.paging;

import androidx.lifecycle.o_2;

public interface WorkObserver {
    /**
     * The lifecycle owner comes first, then the sort result to bind.
     */
    void bind(o_2 ownerLifecycle, SortResult sortResult);
}
