/*
 * Shows the contents of one remote folder as a paged list and connects it to the hosting screen,
 * the toolbar, the contextual action bar (CAB) and the upload flow. The constructor injects
 * dependencies and resolves the hosting activity. It then reads the folder's cached record
 * synchronously and installs a paging callback that asks the model for item ranges. doOnStart
 * attaches model listeners, CAB registrations, Chromecast, loading-model and quick-tour
 * subscriptions, and doOnStop detaches them. Clicks, toolbar actions and camera or picker results
 * go to RemoteFilesViewContainer or the Upload service, and upload results, loading completion and
 * Chromecast changes lead back to update() or a content-changed notification. The shared
 * itemsLoadingState both gates toolbar operations and decides whether the CAB is locked for
 * encrypted folders.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.annimon.stream.Stream;
import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewPagedListAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.PagerNavigationView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.main_activity_state_factory.predicate.EncryptionFolderPredicate;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.CABControllerListener;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.bll.transformer.ExternalApplicationUriParser;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.interfaces.view_communication.TakePhotoFromCameraResultReceiver;
import com.belnonex.evmelix.core.interfaces.view_communication.pick_file_for_upload.PickFilesForUploadResultReceiver;
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor;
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
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.IEntityViewModel;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.RemoteFilesScreen;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.GalleroUploadProvider;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.gallero.feature_availability.GalleroLicense;
import com.belnonex.evmelix.search.presentation.SearchActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.upload.UploadExceptionTransformation;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemViewListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventSubscriber;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;
import com.belnonex.evmelix.views.entity_view.path_provide.RemotePathProvider;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewEventTrackerContext;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewFolderDeletedObserver;
import com.belnonex.evmelix.views.entity_view.screen.search.query.Source;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Navigation view bound to one remote folder for its whole life: path, entity and the cached
 * folder record are final fields fixed in the constructor and never reloaded.
 */
public class PagedRemoteFilesView extends EntityView<FileInfo, PagedRemoteFilesViewModel, PagedDataSource<FileInfo>,
        ItemsViewPagedListAdapter<FileInfo, Bitmap, EntityItemView<FileInfo>>>
        implements TakePhotoFromCameraResultReceiver,
        PickFilesForUploadResultReceiver,
        RemotePathProvider, PagerNavigationView, UploadFileCompletionListener, GalleroUploadProvider {

    /**
     * Milliseconds between the loading model reporting completion and the folder refresh.
     * onLoadingComplete removes any pending refresh before reposting, so completions at 0 ms and
     * 1500 ms produce a single refresh at 3500 ms.
     */
    private static final int DELAY_BEFORE_EXECUTE_REFRESH = 2000;

    /**
     * Turns the path this view was created with into the remote path used for repository lookups,
     * uploads, titles and the CAB; see getTransformPath.
     */
    @LocalToRemoteFilePath
    @Inject
    Lazy<Transformation<String, String>> localToRemoteFilePathTransformation;
    @Network
    @Inject
    Lazy<Availability> networkAvailability;
    @Gallero
    @Inject
    Lazy<Availability> galleroFeatureAvailability;
    @GalleroLicense
    @Inject
    Lazy<Availability> galleroLicenseAvailability;
    @Inject
    Lazy<PreferenceSettingsManager> preferenceSettingsManager;
    @Inject
    Lazy<Upload> upload;
    @Inject
    Lazy<UserReview> userReview;
    @SnackBarMessage
    @Inject
    Lazy<MessageBuilderFactory> messageBuilderFactory;
    @Inject
    Lazy<UploadMessageManager> uploadMessageManager;
    @Inject
    Lazy<EvmelixPathProvider> pathProvider;
    /**
     * Not wrapped in Lazy because the constructor calls setRefreshOnSwipeTracker on it right after
     * injection.
     */
    @Inject
    SwipeToRefreshListener swipeToRefreshListener;
    /**
     * Source of quick-tour loading events, subscribed in doOnStart; only failures are acted on.
     */
    @Inject
    QuickTourLoadingEventSubscriber quickTourLoadingEventSubscriber;
    @Inject
    QuickTourLoadingListener quickTourLoadingListener;
    @Inject
    Lazy<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicate;
    @Inject
    Lazy<FileInfoDecorator> fileInfoDecorator;
    @RemoteFilesScreen
    @Inject
    Lazy<DeleteFilesEventTracker> deleteFilesEventTracker;
    @Inject
    Lazy<UploadExceptionTransformation> uploadExceptionTransformation;
    @Inject
    Lazy<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModel;
    @Inject
    Lazy<ChromecastModel> chromecastModel;
    @Inject
    Lazy<RemoteFileInfoRepository> remoteFileInfoRepository;

    /**
     * Holds the scroll-event subscription. doOnStop clears it instead of disposing it, so the same
     * container can accept a new subscription on the next start.
     */
    private final CompositeDisposable modelEventsDisposable = new CompositeDisposable();
    /**
     * Starts as an already-disposed placeholder so it is never null. doOnStart replaces it and
     * doOnStop disposes it.
     */
    private Disposable quickTourLoadingEventDisposable = Disposables.disposed();

    /**
     * Model callbacks active only between doOnStart and doOnStop.
     */
    private final EntityViewModelListener<FileInfo> entityViewModelListener = new DefaultEntityViewModelListener<FileInfo>() {
        @Override
        public void onLoadItemsCompleted() {
            super.onLoadItemsCompleted();
            // Checked after every completed load, so changing the system-folder setting takes
            // effect on the next load.
            if (!preferenceSettingsManager.get().showSystemFolder()) {
                removeHiddenFiles();
            }
        }

        @Override
        public void onParentItemHasBeenChanged(FileInfo item) {
            super.onParentItemHasBeenChanged(item);
            // Passes the new parent item on to the container so the screen can react to the
            // changed folder.
            remoteFilesViewContainer.onRemoteFilesViewEntityChanged(item);
        }
    };

    private final BaseSpyableActivity activity;
    /**
     * Ticking a checkbox is tracked and then enters select mode for that item.
     */
    private final EvmeLixEntityItemViewListener<FileInfo> entityItemViewListener = new EvmeLixEntityItemViewListener<FileInfo>() {
        @Override
        public void onCheckboxChecked(FileInfo item) {
            remoteEntityViewEventTracker.onCheckboxChecked();
            applySelectMode(item);
        }
    };
    /**
     * Connects the shared CAB controller to this view: it reads the selection, item count, current
     * folder and remote path, and asks the view to refresh or leave select mode.
     */
    private final CABControllerListener cabControllerListener = new CABControllerListener() {
        @Override
        public void onShouldInvalidateItems(List<FileInfo> files) {
            // Only directories are reported, each as a deleted folder under this view's
            // untransformed path; plain files in the list produce no container call.
            Stream.of(files)
                    .filter(FileInfo::isDirectory)
                    .forEach(fileToDelete -> remoteFilesViewContainer.onRemoteFileViewFolderDeleted(fileToDelete, path));
        }

        @Override
        public void onShouldCloseSelectMode() {
            closeSelectMode();
        }

        @Override
        public List<FileInfo> getSelectedFiles() {
            return getItemsView().getSelectedItems();
        }

        @Override
        public int getTotalFilesCount() {
            // Counts the items the items view currently holds; this count feeds both the CAB
            // configuration and the read-only navigation bar.
            return getItemsView().getItems().size();
        }

        @Override
        public Optional<FileInfo> getCurrentDir() {
            return entity;
        }

        @Override
        public String getCurrentPath() {
            return getTransformPath();
        }

        @Override
        public void update() {
            PagedRemoteFilesView.this.update();
        }
    };

    private final RemoteFilesViewContainer remoteFilesViewContainer;
    private final String path;
    /**
     * Absent when the constructor received a null item, and passed unchanged to the new-folder
     * dialog and to uploads.
     */
    private final Optional<FileInfo> entity;
    private final Lazy<BaseCABController> cabController;
    /**
     * Cached record of this folder, read once during construction; it decides CAB locking and is
     * sent with every content-changed notification.
     */
    private final Optional<FileInfo> fileFromCache;
    private final TimeSkippableActionExecutor timeSkippableActionExecutor;
    private final Action onUploadNotificationClickAction =
            () -> getContainer(RemoteFilesViewContainer.class).showUploadScreen();
    /**
     * Registered on the loading service between start and stop; only loading completion triggers
     * any work here.
     */
    private final ProgressDisplayViewControllerListener progressDisplayViewControllerListener = new ProgressDisplayViewControllerListener() {
        @Override
        public void onErrorLoading(Throwable error) {

        }

        @Override
        public void onLoadingComplete() {
            // Removing before posting keeps at most one delayed refresh pending.
            executeRefreshCurrentHandler.removeCallbacks(executeRefreshCurrentDirectory);
            executeRefreshCurrentHandler.postDelayed(executeRefreshCurrentDirectory, DELAY_BEFORE_EXECUTE_REFRESH);
        }
    };
    /**
     * A Chromecast receiver change can alter whether cast devices are available, which the
     * read-only navigation bar shows, so the bar is rebuilt through the debounced notification.
     */
    private final ChromecastModel.ReceiverStateChangeListener receiverStateChangeListener = state -> notifyContainerAboutContentChangedWithDebounce();
    private final FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader;
    private final RemoteEntityViewEventTracker remoteEntityViewEventTracker;
    /**
     * Created with no arguments, so it posts to the looper of the thread that constructs the view.
     */
    private final Handler executeRefreshCurrentHandler = new Handler();
    /**
     * A refresh that falls due after doOnStop is dropped, because doOnStop does not remove the
     * pending callback and the isStarted check does the filtering.
     */
    private final Runnable executeRefreshCurrentDirectory = () -> {
        if (isStarted()) {
            update();
        }
    };
    private final EntityViewFolderDeletedObserver entityViewFolderDeletedObserver;
    /**
     * Tracks whether the model is loading; it blocks uploads and new folders and can lock the CAB
     * while a load runs.
     */
    private final ItemsLoadingState<FileInfo> itemsLoadingState;

    /**
     * Throws InterfaceNotImplementedException when the container is not a BaseSpyableActivity.
     * Construction blocks the calling thread while the cached folder record is read.
     */
    PagedRemoteFilesView(Context context,
                         Object lifecycleOwner,
                         NavigationViewContainer container,
                         RemoteFilesViewContainer remoteFilesViewContainer,
                         NavigationView navigationView,
                         String path,
                         FileInfo item,
                         EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> itemsViewComponentBuilder,
                         PagedRemoteFilesViewModel model) {
        super(context, lifecycleOwner, container, navigationView, itemsViewComponentBuilder, model);
        // Must run before anything below touches an injected field; findFolderInCache and
        // getTransformPath both depend on it.
        AppComponent.from(context).inject(this);
        if (getContainer() instanceof BaseSpyableActivity) {
            activity = (BaseSpyableActivity) getContainer();
        } else {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        this.remoteFilesViewContainer = remoteFilesViewContainer;
        this.path = path;
        this.entity = Optional.fromNullable(item);
        // Builds the BaseCABController on the first get() and returns that same instance
        // afterwards, so every start and stop registers and unregisters the same controller.
        this.cabController = new Lazy<BaseCABController>() {
            private BaseCABController baseCABController;

            @Override
            public BaseCABController get() {
                if (baseCABController == null) {
                    baseCABController = new BaseCABController(activity, deleteFilesEventTracker.get());
                }
                return baseCABController;
            }
        };
        // Computed after injection because it needs the repository and the path transformation.
        this.fileFromCache = findFolderInCache();
        this.timeSkippableActionExecutor = new TimeSkippableActionExecutor();
        this.filesNavigationViewAsyncTitleLoader = new FilesNavigationViewAsyncTitleLoader(context, lifecycleOwner);
        this.remoteEntityViewEventTracker = new RemoteEntityViewEventTracker(context, new EntityViewEventTrackerContext() {
            @Override
            public boolean isSelectMode() {
                return getItemsView().isSelectMode();
            }

            @Override
            public EntityViewDisplayParams getDisplayParams() {
                return PagedRemoteFilesView.this.getDisplayParams();
            }
        });
        // The observer captures the transformed path at this moment and reports deleted folders to
        // the container under the untransformed path.
        this.entityViewFolderDeletedObserver = new EntityViewFolderDeletedObserver(getTransformPath(), getItemsView(), getModel(), folderToDelete -> remoteFilesViewContainer.onRemoteFileViewFolderDeleted(folderToDelete, path));
        this.itemsLoadingState = new ItemsLoadingState<>();
        swipeToRefreshListener.setRefreshOnSwipeTracker(remoteEntityViewEventTracker);
        // Each range requested by the paging callback goes straight to the model's loadRange with
        // its start and end positions.
        getItemsView().setOnPageChangedListener(50, 3, (startPosition, endPosition) -> getModel().loadRange(startPosition, endPosition));

        initialize();
    }

    /**
     * Installs item-view, click, swipe, select-mode and long-click listeners once, at construction
     * time.
     */
    private void initialize() {
        setItemViewPreparedListener(itemView -> {
            // Only EvmeLix item views expose the checkbox listener; other item views are left as
            // they are.
            if (itemView instanceof EvmeLixEntityItemView) {
                ((EvmeLixEntityItemView<FileInfo>) itemView).setEvmeLixEntityItemViewListener(entityItemViewListener);
            }
        });
        setItemClickListener(item -> {
            // The container is told about the click before it is tracked, using the current
            // display parameters.
            remoteFilesViewContainer.onRemoteFileViewClicked(item, getDisplayParams());
            remoteEntityViewEventTracker.trackFileClickedEvent(item);
        });
        setSwipeToRefreshListener(swipeToRefreshListener);
        setSelectModeChangeListener(remoteEntityViewEventTracker);
        setItemLongClickListener(item -> remoteEntityViewEventTracker.onItemLongClicked());
    }

    private void onQuickTourLoadingEventCatch(QuickTourLoadingEvent event) {
        // Only LOADING_FAILED is handled; the listener gets update as its retry action.
        if (event == QuickTourLoadingEvent.LOADING_FAILED) {
            quickTourLoadingListener.onLoadingFailed(activity, this::update);
        }
    }

    /**
     * Despite the name, nothing is removed from the list here. Hidden files are fetched on an io
     * thread, and on the main thread each hidden directory is reported to the container as a
     * deleted folder; hidden plain files are not reported.
     */
    private void removeHiddenFiles() {
        remoteFileInfoRepository.get()
                .getHiddenFiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files ->
                        Stream.of(files)
                                .filter(FileInfo::isDirectory)
                                .forEach(fileToDelete -> remoteFilesViewContainer.onRemoteFileViewFolderDeleted(fileToDelete, path)));
    }

    @Override
    protected void notifyContainerAboutContentChanged() {
        // The locked bundle wins over both modes. For example, an encrypted folder still loading
        // gets the empty navigation bar even in select mode; otherwise select mode picks the
        // selection bundle and any other state picks the read-only one.
        if (shouldLockCAB(fileFromCache)) {
            remoteFilesViewContainer.onRemoteFilesViewContentChanged(fileFromCache, createLockedDisplayBundle());
        } else {
            remoteFilesViewContainer.onRemoteFilesViewContentChanged(fileFromCache, getItemsView().isSelectMode()
                    ? createSelectModeDisplayBundle()
                    : createReadOnlyModeDisplayBundle());
        }
    }

    /**
     * True only when the cached record exists, is an encrypted directory and is either still
     * loading or lacks a decoded name. An encrypted folder with a decoded name and no load in
     * progress gives false, and an absent record always gives false.
     */
    private boolean shouldLockCAB(Optional<FileInfo> file) {
        if (file.isPresent()) {
            FileInfo item = file.get();
            return isEncryptedDirectory(item) &&
                    (itemsLoadingState.isLoading() || !isDecodedFileInfo(item));
        }
        return false;
    }

    /**
     * Blocks the caller with blockingGet while the query runs on the io scheduler, and rewraps the
     * repository's optional result into this project's Optional.
     */
    private Optional<FileInfo> findFolderInCache() {
        return remoteFileInfoRepository.get()
                .getRemoteFileInfoWithoutChildAndShares(getTransformPath())
                .map(file -> Optional.<FileInfo>fromNullable(file.orNull()))
                .subscribeOn(Schedulers.io())
                .blockingGet();
    }

    @Override
    protected void doOnStart() {
        // itemsLoadingState is added before entityViewModelListener, and both before
        // super.doOnStart(); doOnStop removes them in reverse order and calls super.doOnStop()
        // last.
        addEntityModelListener(itemsLoadingState);
        addEntityModelListener(entityViewModelListener);
        entityViewFolderDeletedObserver.start();
        super.doOnStart();

        // Each CAB registration here has a matching unregistration in doOnStop, and the listener
        // is cleared there by setting it to null.
        cabController.get().registerActivityLifecycleListener();
        cabController.get().registerForClipboard();
        cabController.get().registerForFavoriteUpdates();
        cabController.get().setCabControllerListener(cabControllerListener);
        chromecastModel.get().addReceiverStateChangeListener(receiverStateChangeListener);
        // Registers the listener whose onLoadingComplete schedules the delayed folder refresh.
        filesLoadingModel.get().execute(service -> service.addErrorListener(progressDisplayViewControllerListener));
        subscribeOnMessageManager();
        subscribeOnScrollEvents();
        remoteEntityViewEventTracker.trackPage();
        // Replaces the placeholder disposable; only failure events lead to any action.
        quickTourLoadingEventDisposable = quickTourLoadingEventSubscriber.subscribe(this::onQuickTourLoadingEventCatch);
    }

    @Override
    protected void doOnStop() {
        cabController.get().unregisterActivityLifecycleListener();
        cabController.get().unregisterForClipboard();
        cabController.get().unregisterFromFavoriteUpdates();
        cabController.get().setCabControllerListener(null);
        // The same listener instance is removed that doOnStart added, so Chromecast changes stop
        // reaching a stopped view.
        chromecastModel.get().removeReceiverStateChangeListener(receiverStateChangeListener);
        entityViewFolderDeletedObserver.stop();
        removeEntityModelListener(entityViewModelListener);
        removeEntityModelListener(itemsLoadingState);
        filesLoadingModel.get().execute(service -> service.removeErrorListener(progressDisplayViewControllerListener));
        unsubscribeFromMessageManager();
        unsubscribeFromScrollEvents();
        quickTourLoadingEventDisposable.dispose();
        super.doOnStop();
    }

    @Override
    public void onDestroy() {
        // The title loader is disposed here, not in doOnStop, because it is created once in the
        // constructor and serves the whole life of the view.
        filesNavigationViewAsyncTitleLoader.dispose();
        super.onDestroy();
    }

    private void subscribeOnScrollEvents() {
        // Each position the model emits is scrolled to after a 1000 ms delay posted on the items
        // view, on the main thread.
        modelEventsDisposable.add(getModel()
                .scrollToPositionEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> getItemsView().postDelayed(() -> getItemsView().scrollToPosition(position), 1000L)));
    }

    private void unsubscribeFromScrollEvents() {
        modelEventsDisposable.clear();
    }

    /**
     * Returns the transformed remote path, not the path passed to the constructor.
     */
    @Override
    public String getPath() {
        return getTransformPath();
    }

    @Override
    public void documentUploaded(DomainGatewayResult<RemoteFileInfo> uploadedFile) {
        // Any uploaded document triggers a full refresh, without checking isStarted.
        update();
    }

    private boolean isEncryptedDirectory(FileInfo fileInfo) {
        // A new predicate is built on every call from the injected decorator.
        return new EncryptionFolderPredicate(fileInfoDecorator.get()).satisfied(fileInfo);
    }

    private boolean isDecodedFileInfo(FileInfo fileInfo) {
        // A file counts as decoded when its path is not an encrypted path or it already has a
        // decoded name; an encrypted path with no decoded name gives false.
        return !encryptedRemoteFilePathPredicate.get().satisfied(fileInfo.getPath()) || fileInfo.hasDecodedName();
    }

    private EntityViewDisplayBundle createLockedDisplayBundle() {
        // Same title as read-only mode, but with an empty navigation bar; the select-mode flag is
        // kept as it is.
        return new EntityViewDisplayBundle(new EvmeLixRemoteFilesViewTitleFactory().create(getContext()),
                CABConfigurationStrategy.emptyNavigationBarStrategy(),
                getItemsView().isSelectMode());
    }

    private void subscribeOnMessageManager() {
        // Gives the message manager the activity and the upload-click action before subscribing it
        // to the loading service; unsubscribeFromMessageManager undoes these three steps in the
        // same order.
        uploadMessageManager.get().setActivity(activity);
        uploadMessageManager.get().setOnUploadClickAction(onUploadNotificationClickAction);
        filesLoadingModel.get().execute(service -> service.subscribeView(uploadMessageManager.get()));
    }

    private void unsubscribeFromMessageManager() {
        uploadMessageManager.get().releaseActivity();
        uploadMessageManager.get().releaseOnUploadClickAction();
        filesLoadingModel.get().execute(service -> service.unsubscribeView(uploadMessageManager.get()));
    }

    /**
     * Recomputed on each call rather than cached, so each caller gets the transformation's current
     * result for the fixed path.
     */
    protected final String getTransformPath() {
        return localToRemoteFilePathTransformation.get().transform(this.path);
    }

    @Override
    public boolean onToolbarItemClick(ToolbarItem toolbarItem) {
        // A blocked operation still returns true, so the click is consumed with an "updating"
        // message and is neither tracked nor passed to the CAB or the base class.
        if (!canPerformOperation(toolbarItem.getType())) {
            showMessage(getContext().getString(R.string.items_updating_message));
            return true;
        }

        remoteEntityViewEventTracker.trackToolbarItemClick(toolbarItem);

        switch (toolbarItem.getType()) {
            case NEW_FOLDER:
                onNewFolderClick();
                return true;
            case INFO:
                // Only the first selected item is shown; with nothing selected the click is
                // consumed without action.
                List<FileInfo> selectedItems = getSelectedItems();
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
                // Search is scoped to the current user's folder path, not to this view's folder.
                activity.startActivity(SearchActivity.createSearchActivityIntent(activity,
                        new Source(Source.Type.FILES, pathProvider.get().getCurrentUserFolderPath())));
                return true;
            default:
                // The CAB controller gets the first chance at any other item, and the base class
                // handles it only when the controller returns false.
                return cabController.get().onToolbarItemClick(toolbarItem) || super.onToolbarItemClick(toolbarItem);
        }
    }

    // Uploads and folder creation are blocked while items are still loading
    private boolean canPerformOperation(ToolbarItemType type) {
        return !isDangerousOperation(type) || !itemsLoadingState.isLoading();
    }

    private boolean isDangerousOperation(ToolbarItemType type) {
        return type == ToolbarItemType.UPLOAD || type == ToolbarItemType.NEW_FOLDER;
    }


    private void onNewFolderClick() {
        // Network availability is checked when the executor runs the action, not when the button
        // was pressed. On success the view shows a message, refreshes and leaves select mode; on
        // error it only refreshes.
        timeSkippableActionExecutor.execute(
                () -> {
                    if (networkAvailability.get().available()) {
                        new NewFolderDialogWrapper(getTransformPath(), entity, activity, R.string.new_folder, R.string.new_folder_title,
                                folderName -> {
                                    showMessage(String.format(getContext().getString(R.string.folder_created), folderName));
                                    update();
                                    cabControllerListener.onShouldCloseSelectMode();
                                }, error -> update()).showDialog();
                    } else {
                        showMessage(getContext().getString(R.string.offline_mode_msg_online_operation_offline));
                    }
                });
    }

    @Override
    public boolean onNavigateBackClicked() {
        // When the base class does not handle back, the container navigates back and the event is
        // tracked; either way the method reports the event handled.
        if (!super.onNavigateBackClicked()) {
            getContainer(RemoteFilesViewContainer.class).onRemoteFilesViewNavigateBack();
            remoteEntityViewEventTracker.onNavigateBack();
        }
        return true;
    }

    private EntityViewDisplayBundle createReadOnlyModeDisplayBundle() {
        // The navigation bar depends on the display mode, the loaded item count, whether cast
        // devices are available and whether Gallero is available.
        return new EntityViewDisplayBundle(new EvmeLixRemoteFilesViewTitleFactory().create(getContext()),
                CABConfigurationStrategy.fileTopNavigationBarStrategy(getDisplayParams().getDisplayMode(),
                        cabControllerListener.getTotalFilesCount(),
                        chromecastModel.get().state().availableDevicesPresent(),
                        isGalleroAvailable()),
                getItemsView().isSelectMode());
    }

    private boolean isGalleroAvailable() {
        // Requires both the feature flag and the license to be available.
        return galleroFeatureAvailability.get().available() && galleroLicenseAvailability.get().available();
    }

    private EntityViewDisplayBundle createSelectModeDisplayBundle() {
        return new EntityViewDisplayBundle(
                String.format(getContext().getResources().getString(R.string.selected_files), getItemsView().getSelectedItems().size()),
                cabController.get().getCABConfiguration(getItemsView().getSelectedItems(), cabControllerListener.getTotalFilesCount()),
                getItemsView().isSelectMode());
    }

    @Override
    public void receiveResultTakePhotoFromCamera(Uri result) {
        remoteEntityViewEventTracker.trackUploadFromCamera(result);
        // A camera result is uploaded as a one-element list through the same queue check as picked
        // files.
        checkFileAndStartUpload(Collections.singletonList(result));
        showUserReview();
    }

    @Override
    public void receiveResultPickFilesForUpload(List<Uri> result) {
        // The picked URIs are first parsed into uploadable URIs; parse errors are shown in a
        // message that stays until dismissed, while successful URIs are tracked, uploaded and
        // followed by a review request.
        new ExternalApplicationUriParser(getContext(), upload.get(), uris -> {
            remoteEntityViewEventTracker.trackUploadFromFile(uris);
            checkFileAndStartUpload(uris);
            showUserReview();
        }, errorMessage -> showMessage(errorMessage, Duration.INDEFINITE)).parseUris(result);
    }

    private void checkFileAndStartUpload(List<Uri> sourceUris) {
        // Only URIs not already queued for this remote path are uploaded. For example, with 5
        // sources and 3 permitted, a message reports 2 files already in the queue and the 3 are
        // started; every file gets the same uploadListener.
        upload.get().getUrisNotRepresentedInUploadQueue(sourceUris, getTransformPath(), permittedUris -> {
            if (hasAlreadyInQueueFiles(sourceUris, permittedUris)) {
                showMessage(String.format(activity.getString(R.string.files_in_queue), getAlreadyInQueueFilesCount(sourceUris, permittedUris)));
            }
            upload.get().checkFilesAndStartUpload(permittedUris, getTransformPath(), entity, getContext(), uri -> uploadListener);
        });
    }

    private boolean hasAlreadyInQueueFiles(List<Uri> source, List<Uri> permitted) {
        return getAlreadyInQueueFilesCount(source, permitted) > 0;
    }

    private int getAlreadyInQueueFilesCount(List<Uri> source, List<Uri> permitted) {
        // The count is simply source size minus permitted size, so it is correct only when the
        // permitted list is drawn from the source list.
        return source.size() - permitted.size();
    }

    private void showMessage(String text) {
        // Uses the default duration of the injected snack-bar builder; the overload below sets one
        // explicitly.
        messageBuilderFactory.get().create().setText(text).build(activity).show();
    }

    private void showMessage(String text, Duration duration) {
        messageBuilderFactory.get().create().setText(text).setDuration(duration).build(activity).show();
    }

    @Override
    public CharSequence getDisplayTitle() {
        // The loader is given a supplier, so the transformed path is computed when it asks for it.
        return filesNavigationViewAsyncTitleLoader.getDisplayTitle(this::getTransformPath);
    }

    /**
     * Shared by every file of every upload started from this view. Failures refresh only while
     * started but always show the transformed error message, and batch completion refreshes only
     * while started.
     */
    private final UploadJobListener uploadListener =
            new UploadJobListener() {
                @Override
                public void onUploadFileFail(Throwable message) {
                    if (isStarted()) {
                        update();
                    }
                    showMessage(uploadExceptionTransformation.get().transform(message));
                }

                @Override
                public void onUploadFileSuccess(String destinationPath, RemoteFileInfo resultFileInfo) {
                }

                @Override
                public void onUploadComplete() {
                    if (isStarted()) {
                        update();
                    }
                }

                @Override
                public void onAutoUploadDeactivated() {
                }
            };

    @Override
    public GalleroController.ScanToDocumentBundle getScanToDocumentBundle() {
        // Scanned documents target this view's transformed remote path.
        return new GalleroController.ScanToDocumentBundle.RemoteFile(activity, getPath());
    }

    private void showUserReview() {
        // Asked after every camera upload and every successful picker parse; whether a review
        // dialog actually appears is decided by UserReview.
        userReview.get().requestReviewFlow(activity);
    }

}
