/*
 * Progress listener contract: five methods take a Kotlin Continuation and return Object, some also
 * taking a job progress bundle or a flag, while setRange takes a start and end value directly.
 */
package app.notification.progress;

import app.jobs.JobProgressBundle;

import kotlin.coroutines.Continuation;

public interface Listener {
    Object fetch(Continuation continuation);

    Object fetchWith(JobProgressBundle bundle, Continuation continuation);

    void setRange(long start, long end);

    Object fetchAll(Continuation continuation);

    Object fetchFlag(boolean flag, Continuation continuation);

    Object fetchWithSource(JobProgressBundle bundle, Continuation continuation);
}
