package com.belnonex.evmelix.core.upload.interfaces;

/**
 * Completion callbacks for a whole loading run.
 */
public interface ProgressDisplayViewControllerListener {
    void onLoadingComplete();
    void onErrorLoading(Throwable throwable);
}
