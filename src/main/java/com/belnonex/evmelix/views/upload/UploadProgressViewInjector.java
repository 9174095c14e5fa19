/*
 * Static setters for the two injected fields of EvmeLixUploadProgressDisplayView; uploadManager
 * must be set before initialize, and jobSource before the view attaches to a window.
 */
package com.belnonex.evmelix.views.upload;

import app.fileinfo3.UploadHistoryRepository;

import app.list2.ViewFactory;

public abstract class UploadProgressViewInjector {
    public static void setUploadManager(final EvmeLixUploadProgressDisplayView view, final ViewFactory uploadManager) {
        view.uploadManager = uploadManager;
    }

    public static void setJobSource(final EvmeLixUploadProgressDisplayView view, final UploadHistoryRepository jobSource) {
        view.jobSource = jobSource;
    }
}
