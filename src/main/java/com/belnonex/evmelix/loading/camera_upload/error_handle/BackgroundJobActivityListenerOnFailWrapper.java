/*
 * Reports a failure to a background job listener together with the job it concerns, and a present
 * listener ends the chain there. Only when no listener was given does the error pass to the next
 * handler; with neither, it is dropped.
 */
package com.belnonex.evmelix.loading.camera_upload.error_handle;

import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener;

public class BackgroundJobActivityListenerOnFailWrapper implements ErrorHandler {

    private final BackgroundJobActivityListener listener;
    private final BaseBackgroundJob job;
    private ErrorHandler nextHandler = null;

    public BackgroundJobActivityListenerOnFailWrapper(BackgroundJobActivityListener listener, BaseBackgroundJob job) {
        this.listener = listener;
        this.job = job;
    }

    @Override
    public void handle(Throwable throwable) {
        if (listener != null) {
            listener.onJobFail(job, throwable);
        } else if (nextHandler != null) {
            nextHandler.handle(throwable);
        }
    }

    @Override
    public void setNext(ErrorHandler handler) {
        nextHandler = handler;
    }
}
