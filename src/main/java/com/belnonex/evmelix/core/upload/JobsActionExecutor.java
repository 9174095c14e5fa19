/*
 * Throttles progress callbacks to a listener. A notify call is forwarded only if more than 800 ms
 * have passed since the last forwarded one; skipped calls are dropped, not queued.
 */
package com.belnonex.evmelix.core.upload;

import com.belnonex.evmelix.core.upload.interfaces.JobsActionExecutorListener;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

public final class JobsActionExecutor {
    private static final int DELAY_BEFORE_PROGRESS = 800;
    private final JobsActionExecutorListener listener;
    private long lastProgressNotificationTime;

    public JobsActionExecutor(JobsActionExecutorListener listener) {
        // Starting the clock at construction also suppresses progress during the first 800 ms.
        updateLastProgressNotificationTime();
        this.listener = listener;
    }

    private void updateLastProgressNotificationTime() {
        lastProgressNotificationTime = System.currentTimeMillis();
    }

    public void notifyAboutProgress(JobWrapper wrapper) {
        if (shouldNotifyProgress()) {
            listener.notifyAboutProgress(wrapper);
        }
    }

    public void notifyAboutProgress(JobWrapper wrapper, long currentProgress, long totalProgress) {
        if (shouldNotifyProgress()) {
            listener.notifyAboutProgress(wrapper, currentProgress, totalProgress);
        }
    }

    public boolean shouldNotifyProgress() {
        // A true result resets the timer, so calling this check from outside the notify methods
        // delays their next forward. The comparison is strict, so exactly 800 ms returns false.
        boolean result = System.currentTimeMillis() - lastProgressNotificationTime > DELAY_BEFORE_PROGRESS;
        if (result) {
            updateLastProgressNotificationTime();
        }
        return result;
    }
}
