package jobs;

/**
 * The bulk actions of the jobs screen's menu, for all transfers at once and for the history.
 */
public interface JobActions {
    void cancelAllJobs();

    void pauseAllJobs();

    void resumeAllJobs();

    void clearHistory();
}
