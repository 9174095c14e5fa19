/*
 * Contract with one method, bind, that pairs a SortResult with a LifecycleOwner.
 */
package data.paging;

import androidx.lifecycle.LifecycleOwner;

public interface WorkObserver {
    void bind(LifecycleOwner ownerLifecycle, SortResult sortResult);
}
