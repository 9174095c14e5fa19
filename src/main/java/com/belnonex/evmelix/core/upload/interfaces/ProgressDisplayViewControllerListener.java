package com.belnonex.evmelix.core.upload.interfaces;

import app.listeners2.ErrorCallback;

/**
 * Completion callbacks for a whole loading run. The transfer service reports them through its
 * error listeners (ErrorCallback): onError is a failed run, onDone a finished one.
 */
public interface ProgressDisplayViewControllerListener extends ErrorCallback {
    void onLoadingComplete();
    void onErrorLoading(Throwable throwable);

    @Override
    default void onError(Throwable error) {
        onErrorLoading(error);
    }

    @Override
    default void onDone() {
        onLoadingComplete();
    }
}
