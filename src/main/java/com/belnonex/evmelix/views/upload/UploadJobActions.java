package com.belnonex.evmelix.views.upload;

import app.log.Log2;

import java.util.concurrent.TimeUnit;

import jobs.JobActions;

import pq.b_2;

/**
 * Turns bulk job actions into notifications on the owning view.
 */
class UploadJobActions implements JobActions {
    final EvmeLixUploadProgressDisplayView view;

    UploadJobActions(final EvmeLixUploadProgressDisplayView view) {
        this.view = view;
    }

    private void syncDisplay() {
        view.syncDisplay();
    }

    private void logError(final Throwable e) {
        Log2.errorWithException(getClass().getSimpleName(), e);
    }

    @Override
    public void cancelAllJobs() {
        view.notifyCancelAllJobs();
    }

    @Override
    public void pauseAllJobs() {
        view.notifyPauseAllJobs();
    }

    @Override
    public void resumeAllJobs() {
        view.notifyResumeAllJobs();
    }

    @Override
    public void clearHistory() {
        // Tied to the view's subscriptions so it is disposed on detach; the display syncs 100 ms
        // after the clear completes.
        view.subscriptions.a(view.jobSource.clearHistory()
                .n(100L, TimeUnit.MILLISECONDS)
                .y(b_2.e())
                .F(this::syncDisplay, this::logError));
    }
}
