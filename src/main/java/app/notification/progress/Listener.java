package app.notification.progress;

import app.jobs.JobProgressBundle;

/**
 * Progress callbacks; methods taking a continuation return Object so they can suspend.
 */
public interface Listener {
    Object fetch(Xr.d_2 continuation);

    Object fetchWith(JobProgressBundle bundle, Xr.d_2 continuation);

    /**
     * Sets the progress range from start to end.
     */
    void setRange(long start, long end);

    Object fetchAll(Xr.d_2 continuation);

    Object fetchFlag(boolean flag, Xr.d_2 continuation);

    Object fetchWithSource(JobProgressBundle bundle, Xr.d_2 continuation);
}
