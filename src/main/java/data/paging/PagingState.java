package data.paging;

import io.reactivex.rxjava3.core.Observable;

public interface PagingState extends SortResult {
    Observable observeRunning();

    Observable observeFinished();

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
