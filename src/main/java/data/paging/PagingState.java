package data.paging;

import io.reactivex.rxjava3.core.Observable;

/**
 * A paged list source: observe() gives the data an adapter shows, pagingData() its pages,
 * fetch() one direct load from the server, and getStatus() the load status.
 */
public interface PagingState extends SortResult {
    Observable getStatus();

    Observable pagingData();

    Observable fetch();

    /**
     * There are three states: one while work runs and two outcomes.
     */
    enum WorkState {
        RUNNING,
        SUCCESS,
        FAILED;

        private static final kotlin.enums.EnumEntries<WorkState> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
