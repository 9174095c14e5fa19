package app.jobs;

import app.download6.DownloadTask;

/**
 * Receives the clicks on a job row: the row itself, and the action to resume or restart the job.
 */
public interface JobClickListener {
    void onJobClick(DownloadTask job);

    void onResume(DownloadTask job);

    void onRestart(DownloadTask job);
}
