/*
 * Carries out the bulk job actions for EvmeLixUploadProgressDisplayView. Cancel, pause and resume
 * only have the view notify its TransferCallback listeners. Clearing history goes to the
 * repository and refreshes the view afterwards.
 */
package com.belnonex.evmelix.views.upload;

import app.log.Log2;

import java.util.concurrent.TimeUnit;

import jobs.JobActions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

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
        // Added to the view's subscriptions so detaching cancels it; after a 100 ms delay the
        // result is handled on the main thread, where syncDisplay touches views.
        view.subscriptions.add(view.jobSource.clear()
                .delay(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::syncDisplay, this::logError));
    }
}
