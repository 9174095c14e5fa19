/*
 * Hosts the upload list screen inside a navigation container and ties the progress display view to
 * the upload service, the message manager, the tracker and the host's toolbar. The constructor
 * injects fields, checks the host type and inflates the layout, in that order. doOnStart attaches
 * listeners and pushes an initial toolbar strategy, and doOnStop detaches the same listeners.
 * Progress updates and bundle changes flow through the shared jobsBundle field into
 * CABConfigurationStrategy, and the host receives the result via onUploadContentChanged. Toolbar
 * clicks are tracked and then mapped by enum name to an action for the progress view.
 */
package com.belnonex.evmelix.views.upload;

import android.content.Context;
import android.view.LayoutInflater;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.view.LeafNavigationView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;
import com.belnonex.evmelix.core.upload.interfaces.JobActionListener;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener;
import app.di2.AppComponent;
import com.belnonex.evmelix.loading.upload.JobsBundle;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;
import app.listeners2.TrackList;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

import io.reactivex.Completable;

import javax.inject.Inject;

public class UploadView extends LeafNavigationView implements ToolbarItemClickListener,
        NavigateBackClickListener {
    private BaseSpyableActivity activity;
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    @Inject
    UploadEntityViewEventTracker eventTracker;
    private UploadContainer uploadContainer;
    private EvmeLixUploadProgressDisplayView progressDisplayView;
    @Inject
    UploadMessageManager uploadMessageManager;
    @Inject
    IUploadHistoryRepository uploadHistoryRepository;

    /**
     * Starts as a new JobsBundle so the first toolbar strategy in doOnStart has a bundle;
     * updateStrategy(IJobsBundle) later replaces it.
     */
    private IJobsBundle jobsBundle = new JobsBundle();

    /**
     * Handed to the message manager only in doOnStart, so by the time it can run, initContainer
     * has already set uploadContainer.
     */
    private final Action onUploadNotificationClickAction = new Action() {
        @Override
        public void execute() {
            uploadContainer.showUploadScreen();
        }

    };

    private final OnNavigationBarStrategyChangedListener onNavigationBarStrategyChangedListener = new OnNavigationBarStrategyChangedListener() {
        @Override
        public void updateStrategy(final IJobsBundle jobsBundle) {
            UploadView.this.jobsBundle = jobsBundle;
            notifyContainerAboutContentChanged();
        }

        @Override
        public void updateStrategy() {
            notifyContainerAboutContentChanged();
        }

        private void notifyContainerAboutContentChanged() {
            // The second flag is whether the history holds any entry: a count of 0 gives false, a
            // count of 3 gives true.
            uploadContainer.onUploadContentChanged(CABConfigurationStrategy.createUploadTabConfigurationStrategy(UploadView.this.jobsBundle,
                    uploadHistoryRepository.getCount() > 0));
        }
    };

    /**
     * The progress view reports queue changes; each one refreshes the toolbar strategy.
     */
    private final UploadNavigationView.UploadProgressListener strategyProgressListener = new UploadNavigationView.UploadProgressListener() {
        @Override
        public void onProgressUpdated(TrackList queue) {
            onNavigationBarStrategyChangedListener.updateStrategy();
        }

        @Override
        public void onProgressCleared() {
            onNavigationBarStrategyChangedListener.updateStrategy();
        }
    };

    /**
     * The per-job callbacks only record tracking events; none of them acts on the job itself here.
     */
    private final JobActionListener uploadViewJobActionListener = new JobActionListener() {
        @Override
        public void cancelJob(final JobWrapper jobWrapper) {
            eventTracker.cancelUpload();
        }

        @Override
        public Completable cancelAllJobsCompletable() {
            return Completable.never();
        }

        @Override
        public void cancelAllJobs() {
        }

        @Override
        public void resumeJob(final JobWrapper jobWrapper) {
            eventTracker.resumeUpload();
        }

        @Override
        public void resumeAllJobs() {
        }

        @Override
        public void pauseJob(final JobWrapper jobWrapper) {
            eventTracker.pauseUpload();
        }

        @Override
        public void pauseAllJobs() {
        }

    };


    public UploadView(Context context, Object data, NavigationViewContainer container, NavigationView parentView) {
        super(context, data, container, parentView);
        // Fields are injected first so they are in place before any lifecycle callback uses them.
        AppComponent.from(context).inject(this);
        initContainer();
        init();
    }

    private void initContainer() {

        // The host must be both a BaseSpyableActivity and an UploadContainer. Failing either check
        // throws from the constructor, so no view is built for a host of the wrong type.
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        activity = (BaseSpyableActivity) getContainer();

        if (!(getContainer() instanceof UploadContainer)) {
            throw new InterfaceNotImplementedException(getContainer(), UploadContainer.class);
        }
        uploadContainer = (UploadContainer) getContainer();
    }

    private void init() {
        // The layout is inflated into this view before the lookup below, since the progress view
        // only exists once inflation has added it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_upload_list, this);

        progressDisplayView = (EvmeLixUploadProgressDisplayView) findViewById(R.id.uploadProgressDisplayView);

        progressDisplayView.initialize();
    }

    @Override
    protected void doOnStart() {
        super.doOnStart();
        // Every listener added here is removed in doOnStop, so start and stop must stay paired or
        // the service and the progress view keep references to this screen.
        progressDisplayView.addListener(strategyProgressListener);
        filesLoadingModel.execute(service -> service.addListener(progressDisplayView));
        // Sends a first toolbar strategy at once, before any progress event arrives, built from
        // the current bundle and the history count.
        uploadContainer.onUploadContentChanged(CABConfigurationStrategy.createUploadTabConfigurationStrategy(jobsBundle,
                uploadHistoryRepository.getCount() > 0));

        progressDisplayView.addJobActionListener(uploadViewJobActionListener);
        subscribeOnMessageManager();
    }

    @Override
    protected void doOnStop() {
        // Detaches the same set that doOnStart attached and calls super last, the reverse of
        // doOnStart, where super runs first.
        progressDisplayView.removeListener(strategyProgressListener);
        filesLoadingModel.execute(service -> service.removeListener(progressDisplayView));
        progressDisplayView.removeJobActionListener(uploadViewJobActionListener);
        unsubscribeFromMessageManager();
        super.doOnStop();
    }

    private void subscribeOnMessageManager() {
        // The manager is given the activity and the click action before it is registered with the
        // service; unsubscribeFromMessageManager releases both again.
        uploadMessageManager.setActivity(activity);
        uploadMessageManager.setOnUploadClickAction(onUploadNotificationClickAction);
        filesLoadingModel.execute(service -> service.addListener(uploadMessageManager));
    }

    private void unsubscribeFromMessageManager() {
        uploadMessageManager.releaseActivity();
        uploadMessageManager.releaseOnUploadClickAction();
        filesLoadingModel.execute(service -> service.removeListener(uploadMessageManager));

    }

    @Override
    public boolean onToolbarItemClick(final ToolbarItem toolbarItem) {
        // The click is tracked for every item, even when no action matches; the method then
        // returns false, and otherwise returns whatever the progress view reports.
        eventTracker.trackToolbarItemClick(toolbarItem.getType());
        BackupEvent action = toBackupEvent(toolbarItem);
        return action != null && progressDisplayView.handleAction(action);
    }

    /**
     * The progress view handles the tree's toolbar actions; an item type with no action of the same
     * name gives null.
     */
    private static BackupEvent toBackupEvent(ToolbarItem toolbarItem) {
        // Matches by enum constant name: a toolbar type called PAUSE_ALL_JOBS maps only if
        // ActionType has a constant with exactly that name. Enum names are unique, so at most one
        // type can match.
        for (ActionType type : ActionType.values()) {
            if (type.name().equals(toolbarItem.getType().name())) {
                return BackupEvent.from(type);
            }
        }
        return null;
    }

    @Override
    public boolean onNavigateBackClicked() {
        // Tracks the back press before telling the host, and always returns true.
        eventTracker.onBackPressed();
        uploadContainer.onUploadViewNavigateBack();
        return true;
    }

    /**
     * Implemented here by an anonymous listener. The one-argument form replaces the stored bundle
     * before refreshing; the no-argument form refreshes with the bundle already held.
     */
    public interface OnNavigationBarStrategyChangedListener {
        void updateStrategy(IJobsBundle jobsBundle);

        void updateStrategy();
    }
}
