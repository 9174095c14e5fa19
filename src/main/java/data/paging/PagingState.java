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

        private static final Zr.a_2 entries = Zr.b_2.a(values());
    }
}
