package com.belnonex.evmelix.core.upload.interfaces;

/**
 * Completion callbacks for a whole loading run. The progress service reports through its error
 * callbacks (app.listeners2.ErrorCallback), so this listener is one: onDone is the completed run.
 */
public interface ProgressDisplayViewControllerListener extends app.listeners2.ErrorCallback {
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
