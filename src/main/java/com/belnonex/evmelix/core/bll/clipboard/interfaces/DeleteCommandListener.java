package com.belnonex.evmelix.core.bll.clipboard.interfaces;

/**
 * Provides callback methods for deleting operation
 */
public interface DeleteCommandListener {
    /**
     * Provides callback for successful deleting operation
     */
    void onDeletingDone();

    /**
     * Provides callback for case when deleting operation is failed
     *
     * @param error   exception occurred during request executing
     * @param message result message
     */
    void onDeletingError(Throwable error, String message);
}
