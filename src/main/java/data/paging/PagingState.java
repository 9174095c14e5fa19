package data.paging;

import app.rx3.s_2;

public interface PagingState extends SortResult {
    s_2 observeRunning();

    s_2 observeFinished();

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
