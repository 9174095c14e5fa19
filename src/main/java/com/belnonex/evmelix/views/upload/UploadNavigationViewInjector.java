/*
 * Static setters that fill the four package-private dependencies of UploadNavigationView from
 * outside the class. dispatcher, serviceProvider, jobsSource and progressService are read once the
 * view starts, handles a toolbar action or builds its menu, so each must be set before then.
 */
package com.belnonex.evmelix.views.upload;

import app.fileinfo3.UploadHistoryRepository;
import app.service2.ServiceRequester;
import app.upload5.UploadMessageManager;

public abstract class UploadNavigationViewInjector {
    public static void setDispatcher(final UploadNavigationView view, final UploadJobDispatcher dispatcher) {
        view.dispatcher = dispatcher;
    }

    public static void setServiceProvider(final UploadNavigationView view, final ServiceRequester serviceProvider) {
        view.serviceProvider = serviceProvider;
    }

    public static void setJobsSource(final UploadNavigationView view, final UploadHistoryRepository jobsSource) {
        view.jobsSource = jobsSource;
    }

    public static void setProgressService(final UploadNavigationView view, final UploadMessageManager progressService) {
        view.progressService = progressService;
    }
}
