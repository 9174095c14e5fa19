package app.logging;

import app.access.BackgroundJob;

/**
 * Receives the events of a background job: onStart when the job has succeeded, onProgress with
 * the bytes done out of the total, onError when it failed, and onComplete when its state changed
 * without new byte counts.
 */
public interface ProgressListener {

    void onStart(BackgroundJob job);

    void onProgress(BackgroundJob job, long progress, long total);

    void onError(BackgroundJob job, Throwable error);

    void onComplete(BackgroundJob job);
}
