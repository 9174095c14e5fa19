package app.logging;

import app.access.BackgroundJob;

/**
 * Receives the start, progress, failure and completion of a background job.
 */
public interface ProgressListener {

    void onStart(BackgroundJob job);

    void onProgress(BackgroundJob job, long progress, long total);

    void onError(BackgroundJob job, Throwable error);

    void onComplete(BackgroundJob job);
}
