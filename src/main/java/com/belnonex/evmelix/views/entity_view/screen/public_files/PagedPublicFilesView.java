/*
 * Shows one team-folder location as a paged list, loading item ranges as the user scrolls and
 * routing toolbar clicks, item clicks, camera photos and picked files to the container or the
 * upload pipeline. Whenever content changes it checks whether the folder is writable and sends the
 * container a display bundle: a title plus a toolbar strategy chosen by select mode, by whether
 * the raw path is the root, and by writability. doOnStart registers listeners with the CAB
 * controller, Chromecast model, loading service, message manager and quick-tour events, and
 * doOnStop removes them, so most reactions happen only while the view is started. Picked or
 * photographed URIs are checked against the upload queue before upload, and upload completion or
 * failure triggers update() when the view is started. The raw constructor path is turned into a
 * team-folder path through getTransformPath wherever the container, CAB, uploads or title loader
 * need it.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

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
import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.CABControllerListener;
import com.belnonex.evmelix.activity.selectmode.controllers.TeamFolderConfigurationStrategyFactory;
import com.belnonex.evmelix.api.bll.file.transformation.public_file.LocalToTeamfolderFilePathTransformation;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.bll.transformer.ExternalApplicationUriParser;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.interfaces.view_communication.TakePhotoFromCameraResultReceiver;
import com.belnonex.evmelix.core.interfaces.view_communication.pick_file_for_upload.PickFilesForUploadResultReceiver;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayViewControllerListener;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.DefaultEntityViewModelListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.IEntityViewModel;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.GalleroUploadProvider;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.gallero.feature_availability.GalleroLicense;
import com.belnonex.evmelix.search.presentation.SearchActivity;
import com.belnonex.evmelix.upload.UploadExceptionTransformation;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemViewListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventSubscriber;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;
import com.belnonex.evmelix.views.entity_view.path_provide.RemotePathProvider;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewFolderDeletedObserver;
import com.belnonex.evmelix.views.entity_view.screen.remote.UploadFileCompletionListener;
import com.belnonex.evmelix.views.entity_view.screen.search.query.Source;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixPublicFilesViewTitleFactory;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PagedPublicFilesView extends EntityView<
            FileInfo,
            PagedPublicFilesViewModel,
            PagedDataSource<FileInfo>,
            ItemsViewPagedListAdapter<FileInfo, Bitmap, EntityItemView<FileInfo>>>
        implements TakePhotoFromCameraResultReceiver, PickFilesForUploadResultReceiver, RemotePathProvider,
    PagerNavigationView, UploadFileCompletionListener, GalleroUploadProvider {

    /**
     * Delay in milliseconds given to postDelayed after a loading run completes, so 2000 means the
     * refresh runs two seconds later.
     */
    private static final int DELAY_BEFORE_EXECUTE_REFRESH = 2000;

    @Inject
    PublicEntityViewEventTracker entityViewEventTracker;
    @Inject
    RemotePermissionManager remotePermissionManager;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    @Inject
    EvmelixPathProvider pathProvider;
    @Inject
    ChromecastModel chromecastModel;
    @Inject
    SwipeToRefreshListener swipeToRefreshListener;
    @Inject
    Logger logger;
    @Network
    @Inject
    Availability networkAvailability;
    @Inject
    QuickTourLoadingEventSubscriber quickTourLoadingEventSubscriber;
    @Inject
    QuickTourLoadingListener quickTourLoadingListener;
    @Inject
    UploadExceptionTransformation uploadExceptionTransformation;
    @Gallero
    @Inject
    Availability galleroFeatureAvailability;
    @GalleroLicense
    @Inject
    Availability galleroLicenseAvailability;
    @Inject
    Upload upload;
    @Inject
    FolderPermissionLoader folderPermissionLoader;
    @Inject
    UploadMessageManager uploadMessageManager;

    /**
     * Holds the writability subscriptions started in notifyContainerAboutContentChanged; it is
     * cleared on stop and on destroy so a late result no longer reaches the container.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Starts as an already-disposed placeholder, so disposing it is harmless even before the first
     * subscription replaces it.
     */
    private Disposable quickTourLoadingEventDisposable = Disposables.disposed();

    private final BaseSpyableActivity activity;
    private final PublicFilesViewContainer publicFilesViewContainer;
    private final String path;
    /**
     * Absent when the constructor got a null directory; isFolderWritable then falls back to a
     * lookup by path.
     */
    private final Optional<FileInfo> entity;
    private final BaseCABController cabController;
    private final TimeSkippableActionExecutor timeSkippableActionExecutor;
    private final FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader;
    private final EntityViewFolderDeletedObserver entityViewFolderDeletedObserver;
    /**
     * Added in doOnStart and removed in doOnStop. After a load it reloads permissions and then
     * notifies the container; the failure action is NullAction, so a failed permission load sends
     * no update.
     */
    private final EntityViewModelListener<FileInfo> entityViewModelListener = new DefaultEntityViewModelListener<FileInfo>() {
        @Override
        public void onLoadItemsCompleted() {
            super.onLoadItemsCompleted();
            remotePermissionManager.loadPermissions(
                    () -> PagedPublicFilesView.this.notifyContainerAboutContentChangedWithDebounce(),
                    NullAction.INSTANCE);
        }

        @Override
        public void onParentItemHasBeenChanged(FileInfo currentDir) {
            // Passes the new parent directory straight to the container so it can track which
            // folder is shown.
            publicFilesViewContainer.onPublicFilesViewEntityChanged(currentDir);
        }
    };
    /**
     * Item views that accept this listener switch the list into select mode through the inherited
     * applySelectMode.
     */
    private final EvmeLixEntityItemViewListener<FileInfo> entityItemViewListener = this::applySelectMode;

    /**
     * Lets the CAB controller read the selection and drive the view; it is set in doOnStart and
     * cleared with null in doOnStop.
     */
    private final CABControllerListener cabControllerListener = new CABControllerListener() {

        @Override
        public void onShouldInvalidateItems(List<FileInfo> items) {
            // Each invalidated item is reported as a deleted folder under the raw path, not the
            // transformed one.
            Stream.of(items)
                    .forEach(fileInfo -> publicFilesViewContainer.onPublicFileViewFolderDeleted(fileInfo, path));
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
            return getItemsView().getItems().size();
        }

        @Override
        public Optional<FileInfo> getCurrentDir() {
            return entity;
        }

        @Override
        public String getCurrentPath() {
            // The CAB controller works with the transformed team-folder path.
            return getTransformPath();
        }

        @Override
        public void update() {
            PagedPublicFilesView.this.update();
        }
    };

    /**
     * Registered as the loading service's error listener in doOnStart; errors are ignored and only
     * completion schedules a refresh.
     */
    private final ProgressDisplayViewControllerListener progressDisplayViewControllerListener =
            new ProgressDisplayViewControllerListener() {

                @Override
                public void onErrorLoading(Throwable error) {
                }

                @Override
                public void onLoadingComplete() {
                    // Removing the pending callback first collapses bursts: completions at 0 s and
                    // 1.5 s give a single update at 3.5 s instead of two updates.
                    executeRefreshCurrentHandler.removeCallbacks(executeRefreshCurrentDirectory);
                    executeRefreshCurrentHandler.postDelayed(executeRefreshCurrentDirectory, DELAY_BEFORE_EXECUTE_REFRESH);
                }

            };
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that constructs the
     * view.
     */
    private final Handler executeRefreshCurrentHandler = new Handler();
    private final Runnable executeRefreshCurrentDirectory = new Runnable() {
        public void run() {
            // The posted callback is not removed in doOnStop, so this check keeps a delayed
            // refresh from running on a stopped view.
            if (isStarted()) {
                PagedPublicFilesView.this.update();
            }
        }
    };

    /**
     * The constructor only checks for BaseSpyableActivity, so this assumes the activity also
     * implements PublicFilesViewContainer; otherwise the cast throws ClassCastException when the
     * notification is clicked.
     */
    private final Action onUploadNotificationClickListener = new Action() {
        @Override
        public void execute() {
            ((PublicFilesViewContainer) activity).showUploadScreen();
        }
    };

    /**
     * The toolbar strategies read availableDevicesPresent, so any receiver state change re-sends
     * the display bundle.
     */
    private final ChromecastModel.ReceiverStateChangeListener receiverStateChangeListener = state -> notifyContainerAboutContentChangedWithDebounce();

    /**
     * Returned for every local file in checkFileAndStartUpload; per-file successes are ignored and
     * the list refreshes once when the whole upload completes.
     */
    private final UploadJobListener uploadListener = new UploadJobListener() {
        @Override
        public void onUploadFileFail(Throwable e) {
            if (PagedPublicFilesView.this.isStarted()) {
                PagedPublicFilesView.this.update();
            }
            // The error message is shown even when the view is stopped, while the refresh above is
            // not.
            showMessage(uploadExceptionTransformation.transform(e));
        }

        @Override
        public void onUploadFileSuccess(String fileName, RemoteFileInfo item) {
            // no action
        }

        @Override
        public void onUploadComplete() {
            if (PagedPublicFilesView.this.isStarted()) {
                PagedPublicFilesView.this.update();
            }
        }

        @Override
        public void onAutoUploadDeactivated() {
            // no need handling
        }
    };

    /**
     * Throws InterfaceNotImplementedException when the container is not a BaseSpyableActivity. The
     * directory may be null.
     */
    protected PagedPublicFilesView(Context context,
                                   Object lifecycleOwner,
                                   NavigationViewContainer navigationViewContainer,
                                   PublicFilesViewContainer publicFilesViewContainer,
                                   NavigationView parent,
                                   String path,
                                   FileInfo currentDir,
                                   EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> componentBuilder,
                                   PagedPublicFilesViewModel model) {
        super(context, lifecycleOwner, navigationViewContainer, parent, componentBuilder, model);
        // Injection must come first: getTransformPath below needs pathProvider, and
        // swipeToRefreshListener is used a few steps later.
        AppComponent.from(context).inject(this);
        if (getContainer() instanceof BaseSpyableActivity) {
            activity = (BaseSpyableActivity) getContainer();
        } else {
            throw new InterfaceNotImplementedException(getContainer(),
                    BaseSpyableActivity.class);
        }

        this.publicFilesViewContainer = publicFilesViewContainer;
        this.path = path;
        entity = Optional.fromNullable(currentDir);
        cabController = new BaseCABController(activity);
        timeSkippableActionExecutor = new TimeSkippableActionExecutor();
        filesNavigationViewAsyncTitleLoader = new FilesNavigationViewAsyncTitleLoader(context, lifecycleOwner);
        // Watches the transformed path, but reports deletions to the container with the raw path.
        entityViewFolderDeletedObserver = new EntityViewFolderDeletedObserver(getTransformPath(),
                getItemsView(), getModel(),
                folder -> publicFilesViewContainer.onPublicFileViewFolderDeleted(folder, path));
        // When the items view reports a new page range, the model loads items from the start to
        // the end position.
        getItemsView().setOnPageChangedListener(50, 3, (startPosition, endPosition) -> {
            getModel().loadRange(startPosition, endPosition);
        });
        // Lets swipe-to-refresh gestures be recorded through this screen's event tracker.
        swipeToRefreshListener.setRefreshOnSwipeTracker(entityViewEventTracker);
        initialize();
    }

    /**
     * Item views of other types get no select listener. Each item click is tracked before it is
     * forwarded with the current display params.
     */
    private void initialize() {
        setItemViewPreparedListener(itemView -> {
            if (itemView instanceof EvmeLixEntityItemView) {
                ((EvmeLixEntityItemView) itemView).setEvmeLixEntityItemViewListener(entityItemViewListener);
            }
        });

        setItemClickListener(info -> {
            entityViewEventTracker.trackFileClickedEvent(info);
            getContainer(PublicFilesViewContainer.class).onPublicFileViewClicked(info, getDisplayParams());
        });

        setSwipeToRefreshListener(swipeToRefreshListener);
    }

    /**
     * Only LOADING_FAILED is handled, and update is passed as the action the listener may run;
     * other events are ignored.
     */
    private void onQuickTourLoadingEventCatch(QuickTourLoadingEvent event) {
        switch (event) {
            case LOADING_FAILED:
                quickTourLoadingListener.onLoadingFailed(activity, this::update);
                break;
        }
    }

    /**
     * Writability is fetched on the io scheduler, but the bundle is built on the main thread
     * because it reads the items view. Errors are only logged, so the container keeps its previous
     * bundle.
     */
    @Override
    protected void notifyContainerAboutContentChanged() {
        compositeDisposable.add(isFolderWritable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((result) -> getItemsView().isSelectMode() ?
                        createSelectModeDisplayBundle(result) : createReadOnlyModeDisplayBundle(result))
                .subscribe(
                        (bundle) -> publicFilesViewContainer.onPublicFileViewContentChanged(
                                bundle, Optional.of(getTransformPath())),
                        logger::printStackTrace
                )
        );
    }

    /**
     * Prefers the directory object when one was given, and otherwise uses the transformed path
     * from getPath.
     */
    private Single<Boolean> isFolderWritable() {
        return entity.isPresent() ? folderPermissionLoader.isFolderWritable(entity.get())
                : folderPermissionLoader.isFolderWritable(getPath());
    }

    /**
     * Everything registered here is undone in doOnStop. The quick-tour subscription replaces the
     * placeholder disposable.
     */
    @Override
    protected void doOnStart() {
        super.doOnStart();
        addEntityModelListener(entityViewModelListener);
        entityViewFolderDeletedObserver.start();
        cabController.registerActivityLifecycleListener();
        cabController.registerForClipboard();
        cabController.registerForFavoriteUpdates();
        cabController.setCabControllerListener(cabControllerListener);
        chromecastModel.addReceiverStateChangeListener(receiverStateChangeListener);
        filesLoadingModel.execute(service ->
                service.addErrorListener(progressDisplayViewControllerListener));
        subscribeOnMessageManager();
        entityViewEventTracker.trackPage();
        quickTourLoadingEventDisposable = quickTourLoadingEventSubscriber.subscribe(this::onQuickTourLoadingEventCatch);
    }

    /**
     * clear rather than dispose is used, so the same CompositeDisposable can take new
     * subscriptions after the next doOnStart.
     */
    @Override
    protected void doOnStop() {
        cabController.unregisterActivityLifecycleListener();
        cabController.unregisterForClipboard();
        cabController.unregisterFromFavoriteUpdates();
        cabController.setCabControllerListener(null);
        chromecastModel.removeReceiverStateChangeListener(receiverStateChangeListener);
        entityViewFolderDeletedObserver.stop();
        removeEntityModelListener(entityViewModelListener);
        filesLoadingModel.execute(service ->
                service.removeErrorListener(progressDisplayViewControllerListener));
        unsubscribeFromMessageManager();
        quickTourLoadingEventDisposable.dispose();
        compositeDisposable.clear();
        super.doOnStop();
    }

    /**
     * Clears again, so writability checks started after the last stop are dropped as well.
     */
    @Override
    public void onDestroy() {
        filesNavigationViewAsyncTitleLoader.dispose();
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Returns the transformed team-folder path, not the raw path given to the constructor.
     */
    @Override
    public String getPath() {
        return getTransformPath();
    }

    /**
     * The message manager gets the activity and click action before it subscribes to the loading
     * service; unsubscribeFromMessageManager releases both and unsubscribes.
     */
    private void subscribeOnMessageManager() {
        uploadMessageManager.setActivity(activity);
        uploadMessageManager.setOnUploadClickAction(onUploadNotificationClickListener);
        filesLoadingModel.execute(service -> service.subscribeView(uploadMessageManager));
    }

    private void unsubscribeFromMessageManager() {
        uploadMessageManager.releaseActivity();
        uploadMessageManager.releaseOnUploadClickAction();
        filesLoadingModel.execute(service -> service.unsubscribeView(uploadMessageManager));
    }

    /**
     * Every click is tracked before it is dispatched. Unhandled types go to the CAB controller
     * first and then to the superclass.
     */
    @Override
    public boolean onToolbarItemClick(ToolbarItem item) {
        entityViewEventTracker.trackToolbarItemClick(item);

        switch (item.getType()) {
            case NEW_FOLDER:
                onNewFolderClick();
                return true;

            case INFO:
                // Reads the first selected item, so this needs at least one selected item; an
                // empty selection makes get(0) throw.
                getContainer(PublicFilesViewContainer.class)
                        .onPublicFileDetailInfoClicked(getSelectedItems().get(0));
                return true;

            case CAMERA:
                publicFilesViewContainer.handleActionTakePhotoFromCamera();
                return true;

            case UPLOAD:
                publicFilesViewContainer.handleActionPickFilesForUpload();
                return true;

            case SCAN_TO_FILE:
                publicFilesViewContainer.handleActionScanToDocument();
                return true;

            case SEARCH:
                // Search is scoped to a team-folder source named after the cache root folder.
                activity.startActivity(SearchActivity.createSearchActivityIntent(
                        activity, new Source(Source.Type.TEAM_FOLDER, pathProvider.getCacheRootFolderName()))
                );
                return true;

            default:
                return cabController.onToolbarItemClick(item)
                        || super.onToolbarItemClick(item);
        }
    }

    /**
     * The dialog opens through timeSkippableActionExecutor, and only when the network is
     * available. On success it shows a message, refreshes and leaves select mode; on failure it
     * only refreshes.
     */
    private void onNewFolderClick() {
        timeSkippableActionExecutor.execute(() -> {
            if (networkAvailability.available()) {
                new NewFolderDialogWrapper(getTransformPath(), entity, activity, R.string.new_folder, R.string.new_folder_title,
                        folderName -> {
                            showMessage(String.format(getContext().getString(R.string.folder_created), folderName));
                            update();
                            cabControllerListener.onShouldCloseSelectMode();
                        },
                        throwable -> update())
                        .showDialog();
            } else {
                showMessage(activity.getString(R.string.offline_mode_msg_online_operation_offline));
            }
        });
    }

    /**
     * Always reports the event as consumed: when the superclass does not handle back, the
     * container does.
     */
    @Override
    public boolean onNavigateBackClicked() {
        if (!super.onNavigateBackClicked()) {
            getContainer(PublicFilesViewContainer.class).onPublicFilesViewNavigateBack();
        }
        return true;
    }

    /**
     * At the raw root path, the root strategy is used and writability is ignored.
     */
    private EntityViewDisplayBundle createReadOnlyModeDisplayBundle(boolean isWritable) {
        CharSequence title = new EvmeLixPublicFilesViewTitleFactory().create(getContext());
        ICABConfigurationStrategy cabConfigurationStrategy =
                path.equals(PathUtils.ROOT) ? createReadOnlyRootTeamFolderCabConfigurationStrategy() : createReadOnlyTeamFolderCabConfigurationStrategy(isWritable);
        return new EntityViewDisplayBundle(title.toString(), cabConfigurationStrategy, getItemsView().isSelectMode());
    }

    private ICABConfigurationStrategy createReadOnlyRootTeamFolderCabConfigurationStrategy() {
        return CABConfigurationStrategy.rootTeamFolderNavigationBarStrategy(
                getDisplayParams().getDisplayMode(), cabControllerListener.getTotalFilesCount(), chromecastModel.state().availableDevicesPresent());
    }

    /**
     * The strategy takes a read-only flag, so a non-writable folder passes true.
     */
    private ICABConfigurationStrategy createReadOnlyTeamFolderCabConfigurationStrategy(boolean isWritable) {
        return CABConfigurationStrategy.teamFolderTopNavigationBarStrategy(
                getDisplayParams().getDisplayMode(), cabControllerListener.getTotalFilesCount(),
                chromecastModel.state().availableDevicesPresent(), isGalleroAvailable(), !isWritable);
    }

    private boolean isGalleroAvailable() {
        // Gallero is offered only when both the feature and its license are available.
        return galleroFeatureAvailability.available() && galleroLicenseAvailability.available();
    }

    /**
     * The title puts the selection size into the selected_files string; with three items selected
     * the format gets 3. At the root the navigation bar is empty.
     */
    private EntityViewDisplayBundle createSelectModeDisplayBundle(boolean isWritable) {
        CharSequence title = String.format(
                getContext().getResources().getString(R.string.selected_files),
                getItemsView().getSelectedItems().size()
        );

        ICABConfigurationStrategy cabConfigurationStrategy =
                path.equals(PathUtils.ROOT) ?
                        CABConfigurationStrategy.emptyNavigationBarStrategy() : createSelectModeTeamFolderCabConfigurationStrategy(isWritable);
        return new EntityViewDisplayBundle(title.toString(), cabConfigurationStrategy, getItemsView().isSelectMode());
    }

    private ICABConfigurationStrategy createSelectModeTeamFolderCabConfigurationStrategy(boolean isWritable) {
        return new TeamFolderConfigurationStrategyFactory(getContext())
                .create(getItemsView().getSelectedItems(),
                        cabControllerListener.getTotalFilesCount(), !isWritable);
    }

    /**
     * Uses the factory's default duration; the overload below sets one explicitly.
     */
    private void showMessage(String string) {
        messageBuilderFactory
                .create()
                .setText(string)
                .build(activity)
                .show();
    }

    private void showMessage(String string, Duration duration) {
        messageBuilderFactory
                .create()
                .setText(string)
                .setDuration(duration)
                .build(activity)
                .show();
    }

    /**
     * A camera photo goes through the same queue check as picked files, as a one-item list.
     */
    @Override
    public void receiveResultTakePhotoFromCamera(Uri photoUri) {
        entityViewEventTracker.trackUploadFromCamera(photoUri);
        checkFileAndStartUpload(Collections.singletonList(photoUri));
    }

    /**
     * The result itself is not read; any finished document upload just refreshes the list.
     */
    @Override
    public void documentUploaded(DomainGatewayResult<RemoteFileInfo> result) {
        update();
    }

    /**
     * The parser calls back with the URIs it accepts, or with a message shown until dismissed.
     * Tracking records the original list, not the filtered one.
     */
    @Override
    public void receiveResultPickFilesForUpload(List<Uri> uris) {
        ExternalApplicationUriParser parser = new ExternalApplicationUriParser(getContext(), upload,
                correctUris -> {
                    entityViewEventTracker.trackUploadFromFile(uris);
                    checkFileAndStartUpload(correctUris);
                },
                message -> showMessage(message, Duration.INDEFINITE)
        );
        parser.parseUris(uris);
    }

    /**
     * Only URIs not already queued for this path are uploaded. With 5 URIs, 2 of them queued, the
     * callback gets 3; a message reports 2 files already in the queue, and only the 3 start
     * uploading.
     */
    private void checkFileAndStartUpload(List<Uri> uris) {
        upload.getUrisNotRepresentedInUploadQueue(uris, getTransformPath(), notRepresentedUriList -> {
            if (hasAlreadyInQueueFiles(uris, notRepresentedUriList))
                showMessage(String.format(activity.getString(R.string.files_in_queue),
                        getAlreadyInQueueFilesCount(uris, notRepresentedUriList)));

            upload.checkFilesAndStartUpload(notRepresentedUriList, getTransformPath(),
                    entity, getContext(), localFileInfo -> uploadListener);
        });
    }

    /**
     * A new transformation is built on each call from the injected pathProvider, so the result
     * follows that provider's current state.
     */
    protected final String getTransformPath() {
        return new LocalToTeamfolderFilePathTransformation(pathProvider).transform(path);
    }

    /**
     * True when the queue check removed at least one URI.
     */
    private boolean hasAlreadyInQueueFiles(List<Uri> urisToUpload, List<Uri> reducedUriList) {
        int uriListItemsDiff = getAlreadyInQueueFilesCount(urisToUpload, reducedUriList);
        return uriListItemsDiff > 0;
    }

    /**
     * Counts removed URIs as the size difference, which assumes the reduced list is taken from the
     * original list.
     */
    private int getAlreadyInQueueFilesCount(List<Uri> urisToUpload, List<Uri> reducedUriList) {
        return urisToUpload.size() - reducedUriList.size();
    }

    /**
     * At the raw root path the token's text is the title; otherwise the async loader gets a
     * supplier of the transformed path.
     */
    @Override
    public CharSequence getDisplayTitle() {
        if (path.equals(PathUtils.ROOT))
            return getToken().toString();
        else
            return filesNavigationViewAsyncTitleLoader.getDisplayTitle(this::getTransformPath);
    }

    /**
     * The scan bundle targets the transformed team-folder path from getPath.
     */
    @Override
    public GalleroController.ScanToDocumentBundle getScanToDocumentBundle() {
        return new GalleroController.ScanToDocumentBundle.PublicFile(activity, getPath());
    }
}
