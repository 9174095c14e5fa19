/*
 * Callbacks for panel buttons that resume, pause or cancel all jobs, or clear the history.
 */
package com.belnonex.evmelix.views.uploadstatus.adapter;

public interface UploadButtonsPanelViewClickListener {
    void onResumeAllClicked();
    void onPauseAllClicked();
    void onCancelAllClicked();
    void onClearHistoryClicked();
}
