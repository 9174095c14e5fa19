/*
 * Hosts the upload jobs screen inside navigation. It inflates EvmeLixUploadProgressDisplayView,
 * wires it to the progress service while started, and rebuilds the toolbar menu from the latest
 * TrackList and whether job history exists. The container must be both a BaseSpyableActivity and a
 * Navigator. onViewStart registers listeners and attaches the service, and onViewStop undoes the
 * same steps in the same order. Toolbar actions go to the dispatcher and then to the progress
 * view; row callbacks from the list become dispatcher events.
 */
package com.belnonex.evmelix.views.upload;

import android.content.Context;
import android.view.LayoutInflater;

import com.belnonex.evmelix.R;

import localization.BaseSpyableActivity;
import app.di2.AppComponent;
import app.download6.DownloadTask;
import app.toolbar2.ToolbarItemFilter;
import app.fileinfo3.UploadHistoryRepository;
import app.lifecycle2.Releasable;
import app.listeners2.TrackList;
import app.listeners2.TransferCallback;
import menu.MenuModel;
import navigation.ViewContainer;
import app.network.state.DownloadState;
import app.download5.DownloadQueue;
import app.screen.deps.ScreenDependencies;
import app.service2.ServiceRequester;
import app.upload5.UploadMessageManager;

import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.view.LeafNavigationView;

import back.BackHandler;

import flags.Flag;

import io.Navigator;

import toolbar.items.BackupEvent;

public class UploadNavigationView extends LeafNavigationView implements ToolbarItemFilter, Flag, BackHandler {

    /**
     * Read in requestNavigationUpdate; whether its size is above zero is passed to
     * MenuModel.createJobMenu.
     */
    UploadHistoryRepository jobsSource;

    UploadJobDispatcher dispatcher;

    ServiceRequester serviceProvider;

    UploadMessageManager progressService;

    private BaseSpyableActivity host;
    private Navigator navigator;
    private EvmeLixUploadProgressDisplayView progressView;

    /**
     * Last TrackList reported by the progress view; until the first update the menu is built from
     * a fresh DownloadQueue.
     */
    private TrackList lastState = new DownloadQueue();

    /**
     * Given to the progress service as its refresh listener; release refreshes the navigator.
     */
    private final Releasable refreshListener = new Releasable() {
        @Override
        public void release() {
            navigator.refresh();
        }
    };

    /**
     * Both callbacks rebuild the menu; onProgressUpdated first stores the queue so the rebuilt
     * menu uses it.
     */
    private final UploadProgressListener progressListener = new UploadProgressListener() {
        @Override
        public void onProgressUpdated(final TrackList queue) {
            lastState = queue;
            requestNavigationUpdate();
        }

        @Override
        public void onProgressCleared() {
            requestNavigationUpdate();
        }
    };

    /**
     * Registered with the progress view: a resumed row sends CancelAllJobs, a clicked row
     * ResumeAllJobs and a restarted row ClearHistory through the dispatcher, while the bulk
     * onError, onCancel and onComplete notifications are ignored.
     */
    private final TransferCallback jobsListener = new TransferCallback() {
        @Override
        public void onItemStarted(final DownloadTask transferWrapper) {
            dispatcher.cancelAllJobs();
        }

        @Override
        public void onError(final DownloadState state) {
            // Skip
        }

        @Override
        public void onCancel() {
            // Skip
        }

        @Override
        public void onComplete() {
            // Skip
        }

        @Override
        public void onItemRemoved(final DownloadTask transferWrapper) {
            dispatcher.resumeAllJobs();
        }

        @Override
        public void onItemFailed(final DownloadTask transferWrapper, final DownloadState state) {
            dispatcher.clearHistory();
        }
    };

    public interface UploadProgressListener {
        void onProgressUpdated(TrackList queue);

        void onProgressCleared();
    }

    public UploadNavigationView(
            final Context context,
            final Object container,
            final ViewContainer config,
            final NavigationView parent
    ) {
        super(context, container, config, parent);
        // The inject method waits in AppComponentTargets until this view's type compiles.
        ((app.di2.AppComponentTargets) AppComponent.from(context)).injectUploadView(this);
        // Container checks run before inflation, so a container lacking either type stops
        // construction with InterfaceNotImplementedException before any views are built.
        resolveContainer();
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.screen_jobs, this);
        progressView = findViewById(R.id.uploadProgressView);
        // initialize creates the list adapter; it relies on the progress view's own injection,
        // done in that view's constructor during inflation.
        progressView.initialize();
    }

    private void resolveContainer() {
        if (getContainer() instanceof BaseSpyableActivity) {
            host = (BaseSpyableActivity) getContainer();
        } else {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }

        if (getContainer() instanceof Navigator) {
            navigator = (Navigator) getContainer();
        } else {
            throw new InterfaceNotImplementedException(getContainer(), Navigator.class);
        }
    }

    private void registerProgressView(final ProgressDisplayViewService service) {
        service.addListener(progressView);
    }

    private void unregisterProgressView(final ProgressDisplayViewService service) {
        service.removeListener(progressView);
    }

    private void registerProgressService(final ProgressDisplayViewService service) {
        service.addListener(progressService);
    }

    private void unregisterProgressService(final ProgressDisplayViewService service) {
        service.removeListener(progressService);
    }

    private void requestNavigationUpdate() {
        boolean hasJobs = jobsSource.size() > 0L;
        ScreenDependencies router = MenuModel.createJobMenu(lastState, hasJobs);
        navigator.setMenu(router);
    }

    /**
     * Attaches the manager to the host activity, gives it the refresh listener and registers it
     * with the service; detachService reverses each step.
     */
    private void attachService() {
        progressService.attach(host);
        progressService.setRefreshListener(refreshListener);
        serviceProvider.withService(service -> registerProgressService((ProgressDisplayViewService) service));
    }

    private void detachService() {
        progressService.detach();
        progressService.clearRefreshListener();
        serviceProvider.withService(service -> unregisterProgressService((ProgressDisplayViewService) service));
    }

    @Override
    public boolean accepts(final BackupEvent action) {
        // The dispatcher sees every action, handled or not; the return value comes only from the
        // progress view, true for the four bulk job actions.
        dispatcher.handleMenuAction(action.getActionType());
        return progressView.handleAction(action);
    }

    /**
     * The back key reaches the tab through BackHandler; it is answered by isActive.
     */
    @Override
    public boolean handleBack() {
        return isActive();
    }

    /**
     * Always returns true after reporting that the jobs view closed and navigating back.
     */
    @Override
    public boolean isActive() {
        dispatcher.closeJobsView();
        navigator.goBack();
        return true;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The progress listener is added before the view registers with the service, so updates
        // arriving once registered already rebuild the menu.
        progressView.addListener(progressListener);
        serviceProvider.withService(service -> registerProgressView((ProgressDisplayViewService) service));
        // Builds the menu at once from lastState, without waiting for an update.
        requestNavigationUpdate();
        // onFailure registers jobsListener for row and bulk callbacks; onSuccess in onViewStop
        // removes it.
        progressView.onFailure(jobsListener);
        attachService();
    }

    @Override
    protected void onViewStop() {
        // Teardown follows the order of onViewStart, with super called last.
        progressView.removeListener(progressListener);
        serviceProvider.withService(service -> unregisterProgressView((ProgressDisplayViewService) service));
        progressView.onSuccess(jobsListener);
        detachService();
        super.onViewStop();
    }
}
