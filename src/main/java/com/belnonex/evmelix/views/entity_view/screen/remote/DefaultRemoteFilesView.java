/*
 * Shows the contents of one remote folder as a pager navigation page and connects its selection
 * mode, toolbar commands and uploads to the hosting container. The constructor injects
 * dependencies, builds helper objects and installs item listeners. doOnStart attaches listeners to
 * the view model, the contextual action bar controller, the Chromecast model, the progress
 * service, the upload message manager and the file observer service, and doOnStop detaches them
 * again. Whenever content changes, notifyContainerAboutContentChanged sends the container a
 * locked, select-mode or read-only display bundle. Photos and picked files are checked against the
 * upload queue before uploading, and a finished or failed upload refreshes the list while the view
 * is started.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.annimon.stream.Stream;
import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewRecyclerViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemLongClickListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewPreparedListener;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.PagerNavigationView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.CABControllerListener;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.bll.transformer.ExternalApplicationUriParser;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.interfaces.view_communication.TakePhotoFromCameraResultReceiver;
import com.belnonex.evmelix.core.interfaces.view_communication.pick_file_for_upload.PickFilesForUploadResultReceiver;
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayViewControllerListener;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.DefaultEntityViewModelListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.RemoteFilesScreen;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.GalleroUploadProvider;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.gallero.feature_availability.GalleroLicense;
import com.belnonex.evmelix.search.presentation.SearchActivity;
import com.belnonex.evmelix.upload.UploadExceptionTransformation;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemViewListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.path_provide.RemotePathProvider;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewEventTrackerContext;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewFolderDeletedObserver;
import com.belnonex.evmelix.views.entity_view.screen.search.query.Source;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.Lazy;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as a remote-files page, a receiver of camera and picker results, a provider of the remote
 * path and the source of scan-to-document bundles, all on top of the generic entity view.
 */
public class DefaultRemoteFilesView
        extends EntityView<FileInfo, DefaultRemoteFilesViewModel, DataSource<List<FileInfo>>, ItemsViewRecyclerViewAdapter<FileInfo, Bitmap, EntityItemView<FileInfo>>>
        implements TakePhotoFromCameraResultReceiver,
                PickFilesForUploadResultReceiver,
                RemotePathProvider,
                PagerNavigationView,
                UploadFileCompletionListener,
                GalleroUploadProvider {

    /**
     * Delay in milliseconds between the end of a loading run and the refresh of the current
     * folder.
     */
    private static final int DELAY_BEFORE_EXECUTE_REFRESH = 2000;

    /**
     * The container cast to BaseSpyableActivity; it is used to show messages, start activities and
     * back dialogs and the action bar controller.
     */
    private final BaseSpyableActivity activity;

    private final RemoteFilesViewContainer remoteFilesViewContainer;
    /**
     * Folder path in local form. getTransformPath derives the remote form from it on every call,
     * while the quick tour cache and folder-deleted callbacks receive this raw value.
     */
    private final String path;
    /**
     * Empty when the constructor got a null entity. It is handed out as the current directory and
     * passed to the new-folder dialog and to upload.
     */
    private final Optional<FileInfo> entity;

    private final BaseCABController cabController;
    private final TimeSkippableActionExecutor timeSkippableActionExecutor;
    private final FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader;
    private final RemoteEntityViewEventTracker remoteEntityViewEventTracker;
    private final EntityViewFolderDeletedObserver entityViewFolderDeletedObserver;

    /**
     * Maps the local path to its remote form; getTransformPath and getPath depend on it.
     */
    @LocalToRemoteFilePath
    @Inject
    Transformation<String, String> localToRemoteFilePathTransformation;
    @Inject
    Upload upload;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    UploadMessageManager uploadMessageManager;
    @Inject
    UploadExceptionTransformation uploadExceptionTransformation;
    /**
     * Resolved through get() only when content changes, so the cleaner is not created until first
     * needed.
     */
    @Inject
    Lazy<QuickTourCleaner> qtCleaner;

    @Network
    @Inject
    Availability networkAvailability;

    /**
     * This flag and the license flag below must both be available before Gallero appears in the
     * read-only toolbar configuration.
     */
    @Gallero
    @Inject Availability galleroFeatureAvailability;
    @GalleroLicense
    @Inject Availability galleroLicenseAvailability;
    @Inject Lazy<UserReview> userReview;

    @Inject SwipeToRefreshListener swipeToRefreshListener;
    @Inject ChromecastModel chromecastModel;
    @Inject ICachedRemoteFileMgr cachedRemoteFileMgr;
    @Inject EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    @Inject FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;

    @RemoteFilesScreen
    @Inject
    protected DeleteFilesEventTracker deleteFilesEventTracker;
    @Inject
    EvmelixPathProvider pathProvider;

    /**
     * Tracks whether the model is still loading items. While it is, content notifications lock the
     * toolbar, and upload and new folder are refused.
     */
    private final ItemsLoadingState<FileInfo> itemsLoadingState;

    /**
     * Each checkbox tick is tracked first and then switches the list into select mode with the
     * ticked item.
     */
    private final EvmeLixEntityItemViewListener<FileInfo> entityItemViewListener = new EvmeLixEntityItemViewListener<FileInfo>() {
        @Override
        public void onCheckboxChecked(FileInfo item) {
            remoteEntityViewEventTracker.onCheckboxChecked();
            applySelectMode(item);
        }
    };

    /**
     * Lets the action bar controller read the selection, the item count, the current folder and
     * the remote path, and call back into this view to refresh or leave select mode.
     */
    private final CABControllerListener cabControllerListener = new CABControllerListener() {
        @Override
        public void onShouldInvalidateItems(List<FileInfo> selectedFiles) {
           // Only directories among the selected items are reported to the container, each
           // together with the raw local path; plain files are skipped.
           Stream.of(selectedFiles)
                 .filter(FileInfo::isDirectory)
                 .forEach(f -> remoteFilesViewContainer.onRemoteFileViewFolderDeleted(f, path));
        }

        @Override
        public void onShouldCloseSelectMode() {
            DefaultRemoteFilesView.this.closeSelectMode();
        }

        @Override
        public List<FileInfo> getSelectedFiles() {
            return getItemsView().getSelectedItems();
        }

        @Override
        public int getTotalFilesCount() {
            // Counts every loaded item, selected or not; the read-only toolbar configuration uses
            // it as well.
            return getItemsView().getItems().size();
        }

        @Override
        public Optional<FileInfo> getCurrentDir() {
            return entity;
        }

        @Override
        public String getCurrentPath() {
            // Returns the remote form of the path, not the raw local one.
            return DefaultRemoteFilesView.this.getTransformPath();
        }

        @Override
        public void update() {
            DefaultRemoteFilesView.this.update();
        }
    };

    /**
     * Runs when the upload notification is tapped and asks the container to open the upload
     * screen.
     */
    private final Action onUploadNotificationClickAction = new Action() {
        @Override
        public void execute() {
            getContainer(RemoteFilesViewContainer.class).showUploadScreen();
        }
    };

    private final ProgressDisplayViewControllerListener progressDisplayViewControllerListener =
            new ProgressDisplayViewControllerListener() {

                @Override
                public void onLoadingComplete() {
                    // Removing any pending refresh before posting a new one merges several
                    // completions into one. Two completions 500 ms apart yield a single refresh
                    // 2000 ms after the second.
                    executeRefreshCurrentHandler.removeCallbacks(executeRefreshCurrentDirectory);
                    executeRefreshCurrentHandler.postDelayed(executeRefreshCurrentDirectory, DELAY_BEFORE_EXECUTE_REFRESH);
                }

                @Override
                public void onErrorLoading(Throwable throwable) { }
            };

    /**
     * A receiver state change can change whether cast devices are present, which the read-only
     * toolbar configuration depends on, so the container is notified again with debounce.
     */
    private final ChromecastModel.ReceiverStateChangeListener receiverStateChangeListener = new ChromecastModel.ReceiverStateChangeListener() {
        @Override
        public void onStateChange(ChromecastModel.ReceiverState receiverState) {
            notifyContainerAboutContentChangedWithDebounce();
        }
    };

    /**
     * Forwards a new parent item from the model to the container.
     */
    private final EntityViewModelListener<FileInfo> entityViewModelListener = new DefaultEntityViewModelListener<FileInfo>() {
        @Override
        public void onParentItemHasBeenChanged(FileInfo newParentItem) {
            remoteFilesViewContainer.onRemoteFilesViewEntityChanged(newParentItem);
        }
    };

        /**
         * A Handler built with no arguments posts to the Looper of the thread that runs the
         * constructor.
         */
        private final Handler executeRefreshCurrentHandler = new Handler();
    /**
     * Posted with a delay after loading ends; if the view has stopped by the time it runs, it
     * skips the refresh.
     */
    private final Runnable executeRefreshCurrentDirectory = new Runnable() {
        @Override
        public void run() {
            if (isStarted()) {
                update();
            }
        }
    };

    /**
     * Shared by the file observer service bridge and every upload task started here. A single file
     * success does nothing, while a failure or the end of a batch refreshes the list.
     */
    private final UploadJobListener uploadListener = new UploadJobListener() {
        @Override
        public void onUploadFileSuccess(String origPath, RemoteFileInfo info) {
            //empty
        }

        @Override
        public void onUploadFileFail(Throwable throwable) {
            if (isStarted()) {
                update();
            }
            // The failure message appears even when the view is not started; only the refresh
            // depends on isStarted.
            showMessage(uploadExceptionTransformation.transform(throwable));
        }

        @Override
        public void onUploadComplete() {
            if (isStarted()) {
                update();
            }
        }

        @Override
        public void onAutoUploadDeactivated() {
            //empty
        }
    };

    /**
     * Clears the quick tour cache for the folder, then reads the cached remote folder without
     * children or shares on the calling thread. Because && binds tighter than ||, the locked
     * bundle is chosen when loading, or when a cached entry exists but is not decoded. With
     * loading false and no cached entry, the select-mode or read-only bundle is used depending on
     * the selection state.
     */
    @Override
    protected void notifyContainerAboutContentChanged() {
        qtCleaner.get().clearCachedPath(path);
        RemoteFileInfo remoteFileInfo = cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(getTransformPath());
        if (itemsLoadingState.isLoading() || remoteFileInfo != null && !isDecodedFileInfo(remoteFileInfo)) {
            remoteFilesViewContainer.onRemoteFilesViewContentChanged(Optional.fromNullable(remoteFileInfo),
                    createLockedDisplayBundle());
        } else {
            remoteFilesViewContainer.onRemoteFilesViewContentChanged(Optional.fromNullable(remoteFileInfo),
                    getItemsView().isSelectMode() ? createSelectModeDisplayBundle() : createReadOnlyModeDisplayBundle());
        }
    }

    /**
     * Dependencies are injected right after super, before anything else, because
     * deleteFilesEventTracker and swipeToRefreshListener are read a few lines later.
     */
    DefaultRemoteFilesView(Context context,
                           Object host,
                           NavigationViewContainer viewContainer,
                           RemoteFilesViewContainer remoteFilesViewContainer,
                           NavigationView containerView,
                           String path,
                           FileInfo entity,
                           EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> entityDeps,
                           DefaultRemoteFilesViewModel model) {
        super(context, host, viewContainer, containerView, entityDeps, model);
        ApplicationComponent applicationComponent = ApplicationComponent.from(context);
        applicationComponent.inject(this);

        // A container of any other type makes construction fail with
        // InterfaceNotImplementedException.
        if (getContainer() instanceof BaseSpyableActivity) {
            activity = (BaseSpyableActivity) getContainer();
        } else {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        this.remoteFilesViewContainer = remoteFilesViewContainer;
        this.path = path;
        this.entity = Optional.fromNullable(entity);
        // Needs the activity and the injected deleteFilesEventTracker, so it must follow both the
        // injection and the cast.
        this.cabController = new BaseCABController(activity, deleteFilesEventTracker);
        this.timeSkippableActionExecutor = new TimeSkippableActionExecutor();
        this.filesNavigationViewAsyncTitleLoader = new FilesNavigationViewAsyncTitleLoader(context, host);
        // The tracker reads select mode and display parameters from this view each time it asks,
        // instead of copying them.
        this.remoteEntityViewEventTracker = new RemoteEntityViewEventTracker(context, new EntityViewEventTrackerContext() {
            @Override
            public boolean isSelectMode() {
                return getItemsView().isSelectMode();
            }

            @Override
            public EntityViewDisplayParams getDisplayParams() {
                return DefaultRemoteFilesView.this.getDisplayParams();
            }
        });
        // The observer watches the remote path but reports deleted folders to the container with
        // the raw local path.
        this.entityViewFolderDeletedObserver = new EntityViewFolderDeletedObserver(getTransformPath(),
                                                                                   getItemsView(),
                                                                                   getModel(),
                                                                                   file -> remoteFilesViewContainer.onRemoteFileViewFolderDeleted(file, path));
        // Every change in the loading state triggers a debounced content notification, which locks
        // or unlocks the toolbar.
        this.itemsLoadingState = new ItemsLoadingState<>(this::notifyContainerAboutContentChangedWithDebounce);
        // Refreshes done by swiping are recorded by the same tracker as the other page events.
        swipeToRefreshListener.setRefreshOnSwipeTracker(remoteEntityViewEventTracker);
        // Runs last, because the listeners it installs refer to fields assigned above.
        initialize();
    }

    /**
     * Installs the item-level listeners; list callbacks mostly forward to the container and to the
     * event tracker.
     */
    private void initialize() {
        setItemViewPreparedListener(new ItemViewPreparedListener<FileInfo, Bitmap, EntityItemView<FileInfo>>() {
            @Override
            public void onItemViewPrepared(EntityItemView<FileInfo> view) {
                // Only EvmeLix item views expose a checkbox listener. Other item views are left
                // without one.
                if (view instanceof EvmeLixEntityItemView) {
                    ((EvmeLixEntityItemView<FileInfo>) view).setEvmeLixEntityItemViewListener(entityItemViewListener);
                }
            }
        });
        // The container handles a click first, with the current display parameters, and the click
        // is tracked afterwards.
        setItemClickListener(item -> {
            remoteFilesViewContainer.onRemoteFileViewClicked(item, getDisplayParams());
            remoteEntityViewEventTracker.trackFileClickedEvent(item);
        });
        setSwipeToRefreshListener(swipeToRefreshListener);
        setSelectModeChangeListener(remoteEntityViewEventTracker);
        // A long click is only recorded by the tracker here.
        setItemLongClickListener(new ItemLongClickListener<FileInfo>() {
            @Override
            public void onItemLongClicked(FileInfo item) {
                remoteEntityViewEventTracker.onItemLongClicked();
            }
        });
    }

    /**
     * The model listeners are added before super.doOnStart, so they are already attached when the
     * base start runs; the remaining subscriptions follow afterwards.
     */
    @Override
    protected void doOnStart() {
        addEntityModelListener(itemsLoadingState);
        addEntityModelListener(entityViewModelListener);
        entityViewFolderDeletedObserver.start();
        super.doOnStart();
        cabController.registerActivityLifecycleListener();
        cabController.registerForClipboard();
        cabController.registerForFavoriteUpdates();
        cabController.setCabControllerListener(cabControllerListener);
        chromecastModel.addReceiverStateChangeListener(receiverStateChangeListener);
        // Registers the progress listener with the progress service; its onLoadingComplete
        // schedules the delayed refresh.
        filesLoadingModel.execute(new ParamAction<ProgressDisplayViewService>() {
            @Override
            public void execute(ProgressDisplayViewService progressDisplayViewService) {
                progressDisplayViewService.addErrorListener(progressDisplayViewControllerListener);
            }
        });
        subscribeOnMessageManager();
        remoteEntityViewEventTracker.trackPage();
        // Bridges the file observer service to uploadListener; this does nothing if the service is
        // not running.
        setFileObserverServiceListener(uploadListener);
    }

    /**
     * Undoes each subscription made in doOnStart. super.doOnStop runs last, after the listeners of
     * this view are gone.
     */
    @Override
    protected void doOnStop() {
        cabController.unregisterActivityLifecycleListener();
        cabController.unregisterForClipboard();
        cabController.unregisterFromFavoriteUpdates();
        // Clearing the listener stops the controller from reaching this view while it is stopped.
        cabController.setCabControllerListener(null);
        chromecastModel.removeReceiverStateChangeListener(receiverStateChangeListener);
        entityViewFolderDeletedObserver.stop();
        removeEntityModelListener(entityViewModelListener);
        removeEntityModelListener(itemsLoadingState);
        filesLoadingModel.execute(new ParamAction<ProgressDisplayViewService>() {
            @Override
            public void execute(ProgressDisplayViewService progressDisplayViewService) {
                progressDisplayViewService.removeErrorListener(progressDisplayViewControllerListener);
            }
        });
        unsubscribeFromMessageManager();
        setFileObserverServiceListener(null);
        super.doOnStop();
    }

    /**
     * Disposes the title loader before the base class tears down.
     */
    @Override
    public void onDestroy() {
        filesNavigationViewAsyncTitleLoader.dispose();
        super.onDestroy();
    }

    /**
     * getInstance returns null when the service is not running. In that case the call
     * does nothing.
     */
    private void setFileObserverServiceListener(UploadJobListener listener) {
        // Looked up on each call, so the listener is attached only if the service exists when
        // start or stop runs.
        FileObserverService fileObserverService = FileObserverService.getInstance();
        if (fileObserverService != null) {
            // The service reports its sync uploads to an EventLogger: a logged entry is a finished
            // upload, a logged error a failed one.
            fileObserverService.setListener(listener == null ? null : new app.logging.EventLogger() {
                @Override
                public void logEntry(app.access.Attributes job, String localFilePath, app.model.FileInfo2 uploadedFile) {
                    listener.onUploadComplete();
                }

                @Override
                public void logStart(app.access.Attributes job) {
                }

                @Override
                public void logError(app.access.Attributes job, Throwable error) {
                    listener.onUploadFileFail(error);
                }
            });
        }
    }

    /**
     * Gives RemotePathProvider callers the remote form of the path.
     */
    @Override
    public String getPath() {
        return getTransformPath();
    }

    /**
     * Any document upload result, successful or not, leads to a full refresh.
     */
    @Override
    public void documentUploaded(DomainGatewayResult<RemoteFileInfo> result) {
        update();
    }

    /**
     * Returns true when the predicate marks the path as not encrypted, or when the entry already
     * has a decoded name. An encrypted path with no decoded name gives false, which locks the
     * toolbar.
     */
    private boolean isDecodedFileInfo(FileInfo remoteFileInfo) {
        return !encryptedRemoteFilePathPredicate.satisfied(remoteFileInfo.getPath()) ||
               remoteFileInfo.hasDecodedName();
    }

    /**
     * Keeps the remote files title but uses an empty navigation bar strategy, so no toolbar
     * actions are offered while locked.
     */
    private EntityViewDisplayBundle createLockedDisplayBundle() {
        return new EntityViewDisplayBundle(new EvmeLixRemoteFilesViewTitleFactory().create(getContext()),
                                           CABConfigurationStrategy.emptyNavigationBarStrategy(),
                                           getItemsView().isSelectMode());
    }

    /**
     * Binds the upload message manager to the activity and the tap action, then subscribes it to
     * progress updates.
     */
    private void subscribeOnMessageManager() {
        uploadMessageManager.setActivity(activity);
        uploadMessageManager.setOnUploadClickAction(onUploadNotificationClickAction);
        filesLoadingModel.execute(new ParamAction<ProgressDisplayViewService>() {
            @Override
            public void execute(ProgressDisplayViewService progressDisplayViewService) {
                progressDisplayViewService.subscribeView(uploadMessageManager);
            }
        });
    }

    /**
     * Releases the activity and the tap action held by the message manager and unsubscribes it
     * from progress updates.
     */
    private void unsubscribeFromMessageManager() {
        uploadMessageManager.releaseActivity();
        uploadMessageManager.releaseOnUploadClickAction();
        filesLoadingModel.execute(progressDisplayViewService ->
                progressDisplayViewService.unsubscribeView(uploadMessageManager));
    }

    /**
     * Computed fresh on each call instead of cached, so it always goes through the injected
     * transformation.
     */
    protected final String getTransformPath() {
        return localToRemoteFilePathTransformation.transform(path);
    }

    /**
     * A refused operation still counts as handled: with UPLOAD clicked during loading, the
     * updating message is shown, true is returned and nothing is tracked. Accepted clicks are
     * tracked before they are dispatched.
     */
    @Override
    public boolean onToolbarItemClick(ToolbarItem item) {
        if (!canPerformOperation(item.getType())) {
            showMessage(getContext().getString(R.string.items_updating_message));
            return true;
        }
        remoteEntityViewEventTracker.trackToolbarItemClick(item);
        switch (item.getType()) {
            case NEW_FOLDER:
                onNewFolderClick();
                return true;
            case INFO:
                List<FileInfo> selectedItems = getSelectedItems();
                // Only the first selected item opens the detail screen; with no selection the
                // click is consumed and nothing happens.
                if (!selectedItems.isEmpty()) {
                    getContainer(RemoteFilesViewContainer.class).onFileDetailInfoClicked(selectedItems.get(0));
                }
                return true;
            case CAMERA:
                remoteFilesViewContainer.handleActionTakePhotoFromCamera();
                return true;
            case UPLOAD:
                remoteFilesViewContainer.handleActionPickFilesForUpload();
                return true;
            case SCAN_TO_FILE:
                remoteFilesViewContainer.handleActionScanToDocument();
                return true;
            case SEARCH:
                // Search is scoped to the current user folder path from the path provider, not to
                // the folder this view shows.
                activity.startActivity(SearchActivity.createSearchActivityIntent(activity, new Source(Source.Type.FILES, pathProvider.getCurrentUserFolderPath())));
                return true;
            default:
                // Types not listed here go to the action bar controller first, and to the base
                // class only if the controller does not handle them.
                return cabController.onToolbarItemClick(item) || super.onToolbarItemClick(item);
        }
    }

    /**
     * Types other than upload and new folder are always allowed; those two are allowed only while
     * no loading is in progress.
     */
    private boolean canPerformOperation(ToolbarItemType type) {
        return !isDangerousOperation(type) || !itemsLoadingState.isLoading();
    }

    private boolean isDangerousOperation(ToolbarItemType type) {
        return type == ToolbarItemType.UPLOAD || type == ToolbarItemType.NEW_FOLDER;
    }

    /**
     * Always returns true. When the base class does not handle back, the container navigates back
     * and the event is tracked.
     */
    @Override
    public boolean onNavigateBackClicked() {
        if (!super.onNavigateBackClicked()) {
            getContainer(RemoteFilesViewContainer.class).onRemoteFilesViewNavigateBack();
            remoteEntityViewEventTracker.onNavigateBack();
        }
        return true;
    }

    /**
     * The dialog opens through the time-skippable executor. Without network, an offline message is
     * shown instead. Creating a folder shows a message, refreshes and closes select mode, while a
     * failure only refreshes.
     */
    private void onNewFolderClick() {
        timeSkippableActionExecutor.execute(() -> {
            if (networkAvailability.available()) {
                new NewFolderDialogWrapper(getTransformPath(), entity, activity, R.string.new_folder, R.string.new_folder_title,
                                           folderName -> {
                                               showMessage(String.format(getContext().getString(R.string.folder_created), folderName));
                                               update();
                                               cabControllerListener.onShouldCloseSelectMode();
                                           }
                                           , e -> update()).showDialog();
            } else {
                showMessage(getContext().getString(R.string.offline_mode_msg_online_operation_offline));
            }
        });
    }

    /**
     * The toolbar configuration depends on the display mode, the item count, whether cast devices
     * are present and whether Gallero is available, so a change in any of them needs a new
     * notification.
     */
    private EntityViewDisplayBundle createReadOnlyModeDisplayBundle() {
        return new EntityViewDisplayBundle(new EvmeLixRemoteFilesViewTitleFactory().create(getContext()),
                                           CABConfigurationStrategy.fileTopNavigationBarStrategy(getDisplayParams().getDisplayMode(),
                                                                                                 cabControllerListener.getTotalFilesCount(),
                                                                                                 chromecastModel.state().availableDevicesPresent(),
                                                                                                 isGalleroAvailable()),
                                           getItemsView().isSelectMode());
    }

    /**
     * True only when both the feature and its license report available.
     */
    private boolean isGalleroAvailable() {
        return galleroFeatureAvailability.available() && galleroLicenseAvailability.available();
    }

    /**
     * The title is the selected_files string formatted with the selection size, so three selected
     * items give that string with 3 filled in.
     */
    private EntityViewDisplayBundle createSelectModeDisplayBundle() {
        return new EntityViewDisplayBundle(String.format(getContext().getResources().getString(R.string.selected_files),
                                                         getItemsView().getSelectedItems().size()),
                                           cabController.getCABConfiguration(getItemsView().getSelectedItems(),
                                                                             getItemsView().getItems().size()),
                                           getItemsView().isSelectMode());
    }

    /**
     * The photo is uploaded as a one-element list, and the review flow is requested once the
     * upload has been started.
     */
    @Override
    public void receiveResultTakePhotoFromCamera(Uri uri) {
        remoteEntityViewEventTracker.trackUploadFromCamera(uri);
        checkFileAndStartUpload(Collections.singletonList(uri));
        showUserReview();
    }

    /**
     * The parser turns the picked URIs into uploadable ones before the upload and review steps.
     * Its error messages stay on screen until dismissed, through the INDEFINITE duration.
     */
    @Override
    public void receiveResultPickFilesForUpload(List<Uri> filesUriList) {
        new ExternalApplicationUriParser(getContext(),
                                         upload,
                                         uris -> {
                                             remoteEntityViewEventTracker.trackUploadFromFile(uris);
                                             checkFileAndStartUpload(uris);
                                             showUserReview();
                                         },
                                         msg -> showMessage(msg, Duration.INDEFINITE))
                .parseUris(filesUriList);
    }

    /**
     * Asks upload which URIs are not yet queued for the remote path, then uploads only those. With
     * five URIs of which three are not queued, a message reports 2 files already in the queue and
     * three uploads start. Every upload task gets the same uploadListener.
     */
    private void checkFileAndStartUpload(List<Uri> uris) {
        upload.getUrisNotRepresentedInUploadQueue(uris,
                                                  getTransformPath(),
                                                  new ParamAction<List<Uri>>() {
                                                      @Override
                                                      public void execute(List<Uri> urisNotRepresentedInQueue) {
                                                          if (hasAlreadyInQueueFiles(uris, urisNotRepresentedInQueue)) {
                                                              showMessage(String.format(activity.getString(R.string.files_in_queue),
                                                                                                        getAlreadyInQueueFilesCount(uris, urisNotRepresentedInQueue)));
                                                          }
                                                          upload.checkFilesAndStartUpload(urisNotRepresentedInQueue,
                                                                                          getTransformPath(),
                                                                                          entity,
                                                                                          getContext(),
                                                                                          uploadTask -> uploadListener);
                                                      }
                                                  });
    }

    /**
     * True when at least one URI was filtered out as already queued.
     */
    private boolean hasAlreadyInQueueFiles(List<Uri> uris, List<Uri> urisNotRepresentedInQueue) {
        return getAlreadyInQueueFilesCount(uris, urisNotRepresentedInQueue) > 0;
    }

    /**
     * The difference of the two list sizes; with four given and four unqueued the result is 0 and
     * no message is shown.
     */
    private int getAlreadyInQueueFilesCount(List<Uri> uris, List<Uri> urisNotRepresentedInQueue) {
        return uris.size() - urisNotRepresentedInQueue.size();
    }

    /**
     * Uses the default duration of the snackbar message builder.
     */
    private void showMessage(String msg) {
        messageBuilderFactory.create()
                             .setText(msg)
                             .build(activity)
                             .show();
    }

    /**
     * Same as the one-argument form, but with an explicit duration.
     */
    private void showMessage(String msg, Duration duration) {
        messageBuilderFactory.create()
                             .setText(msg)
                             .setDuration(duration)
                             .build(activity)
                             .show();
    }

    /**
     * Passes a method reference so the loader reads the remote path when it needs it.
     */
    @Override
    public CharSequence getDisplayTitle() {
        return filesNavigationViewAsyncTitleLoader.getDisplayTitle(this::getTransformPath);
    }

    /**
     * Builds the bundle for the remote path of this view, with the activity.
     */
    @Override
    public GalleroController.ScanToDocumentBundle getScanToDocumentBundle() {
        return new GalleroController.ScanToDocumentBundle.RemoteFile(activity, getPath());
    }

    /**
     * The review component is resolved on first use and asked to start its flow on the activity.
     */
    private void showUserReview() {
        userReview.get().requestReviewFlow(activity);
    }
}
