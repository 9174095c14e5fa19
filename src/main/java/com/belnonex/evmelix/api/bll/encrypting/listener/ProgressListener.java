/*
 * Callback that reports progress as a current amount against a total size.
 */
package com.belnonex.evmelix.api.bll.encrypting.listener;

public interface ProgressListener {
    void onProgressChange(long current, long size);
}
