/*
 * Shows a team-folder file listing inside a navigation pager and routes item clicks, toolbar
 * actions, uploads and select mode to a PublicFilesViewContainer. doOnStart attaches listeners to
 * the CAB controller, Chromecast model, loading model, entity model and upload message manager,
 * and doOnStop detaches them again. Each content change runs an asynchronous folder-writability
 * check, and its result chooses between a select-mode and a read-only display bundle for the
 * container. Camera and picker uploads first drop URIs already queued, and upload or loading
 * events refresh the listing through update(). Paths sent to the container, uploads and folder
 * creation come from transforming the constructor path on every call.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.annimon.stream.Stream;
import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewRecyclerViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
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
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.DefaultEntityViewModelListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener;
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
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.path_provide.RemotePathProvider;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewFolderDeletedObserver;
import com.belnonex.evmelix.views.entity_view.screen.remote.UploadFileCompletionListener;
import com.belnonex.evmelix.views.entity_view.screen.search.query.Source;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixPublicFilesViewTitleFactory;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DefaultPublicFilesView
        extends
        EntityView<FileInfo, DefaultPublicFilesViewModel, DataSource<List<FileInfo>>, ItemsViewRecyclerViewAdapter<FileInfo, Bitmap, EntityItemView<FileInfo>>>
        implements
        TakePhotoFromCameraResultReceiver,
        PickFilesForUploadResultReceiver,
        RemotePathProvider,
        PagerNavigationView,
        UploadFileCompletionListener,
        GalleroUploadProvider {

    /**
     * Delay in milliseconds, as Handler.postDelayed expects, so a refresh runs 2 seconds after the
     * last loading completion.
     */
    private static final int DELAY_BEFORE_EXECUTE_REFRESH = 2_000;
    /**
     * Collects the folder-writability subscriptions made in notifyContainerAboutContentChanged;
     * only onDestroy disposes them, doOnStop does not.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    @Inject
    UploadMessageManager uploadMessageManager;
    @Inject
    EvmelixPathProvider pathProvider;
    @Inject
    PublicEntityViewEventTracker entityViewEventTracker;
    @Gallero
    @Inject
    Availability galleroFeatureAvailability;
    @GalleroLicense
    @Inject
    Availability galleroLicenseAvailability;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    Upload upload;
    @Inject
    ChromecastModel chromecastModel;
    @Inject
    FolderPermissionLoader folderPermissionLoader;
    @Inject
    RemotePermissionManager remotePermissionManager;
    @Inject
    Logger logger;
    @Inject
    UploadExceptionTransformation uploadExceptionTransformation;
    @Network
    @Inject
    Availability networkAvailability;
    /**
     * Lazy, so the QuickTourCleaner is only obtained the first time
     * notifyContainerAboutContentChanged runs.
     */
    @Inject
    Lazy<QuickTourCleaner> qtCleaner;
    @Inject
    SwipeToRefreshListener swipeToRefreshListener;
    /**
     * Added to the entity model in doOnStart and removed in doOnStop, so model callbacks arrive
     * only while the view is started.
     */
    private final EntityViewModelListener<FileInfo> entityViewModelListener =
            new DefaultEntityViewModelListener<FileInfo>() {
                @Override
                public void onLoadItemsCompleted() {
                    super.onLoadItemsCompleted();
                    // The toolbar bundle depends on folder permissions, so after items load the
                    // permissions are reloaded and the container is then notified through the
                    // debounced path; NullAction.INSTANCE is passed as the other action.
                    remotePermissionManager.loadPermissions(
                            DefaultPublicFilesView.this::notifyContainerAboutContentChangedWithDebounce,
                            NullAction.INSTANCE);
                }

                @Override
                public void onParentItemHasBeenChanged(FileInfo fileInfo) {
                    // A change of the parent item is forwarded unchanged to the container, which
                    // owns what is shown for the parent.
                    publicFilesViewContainer.onPublicFilesViewEntityChanged(fileInfo);
                }
            };

    private final BaseSpyableActivity activity;
    private final PublicFilesViewContainer publicFilesViewContainer;
    private final String path;
    private final Optional<FileInfo> entity;
    private final BaseCABController cabController;
    /**
     * Given to each EvmeLixEntityItemView row in initialize, so a row event puts that row into
     * select mode through applySelectMode.
     */
    private final EvmeLixEntityItemViewListener<FileInfo> entityItemViewListener =
            fileInfoEvmeLixEntityItemView -> applySelectMode(fileInfoEvmeLixEntityItemView);
    /**
     * Installed on the CAB controller only between doOnStart and doOnStop; it answers the
     * controller's questions about selection, item count and location, and carries out its refresh
     * and close requests.
     */
    private final CABControllerListener cabControllerListener = new CABControllerListener() {

        @Override
        public void onShouldInvalidateItems(List<FileInfo> items) {
            // Each invalidated item is reported as a deleted folder together with the raw
            // constructor path, not the transformed one that getCurrentPath returns.
            Stream.of(items).forEach(fileInfo -> {
                publicFilesViewContainer.onPublicFileViewFolderDeleted(fileInfo, path);
            });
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
            // Counts all items in the list, not just the selected ones; the read-only bundle
            // passes this count to the toolbar strategy.
            return getItemsView().getItems().size();
        }

        @Override
        public Optional<FileInfo> getCurrentDir() {
            return entity;
        }

        @Override
        public String getCurrentPath() {
            // The CAB controller sees the team-folder form of the path, the same value getPath
            // returns.
            return getTransformPath();
        }

        @Override
        public void update() {
            DefaultPublicFilesView.this.update();
        }
    };
    /**
     * Drives the delayed refresh after background loading completes; it is registered as an error
     * listener on the loading service in doOnStart.
     */
    private final ProgressDisplayViewControllerListener progressDisplayViewControllerListener =
            new ProgressDisplayViewControllerListener() {
                @Override
                public void onLoadingComplete() {
                    // Removing the pending runnable before posting makes completions that arrive
                    // close together collapse into one refresh: completions at 0 s and 1.5 s give
                    // a single update at 3.5 s.
                    executeRefreshCurrentHandler.removeCallbacks(executeRefreshCurrentDirectory);
                    executeRefreshCurrentHandler.postDelayed(executeRefreshCurrentDirectory, DELAY_BEFORE_EXECUTE_REFRESH);
                }

                // Loading errors are ignored here, so no refresh is scheduled for them.
                @Override
                public void onErrorLoading(Throwable throwable) {
                }
            };
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, and the
     * delayed refresh runs on that thread.
     */
    private final Handler executeRefreshCurrentHandler = new Handler();
    private final Runnable executeRefreshCurrentDirectory = new Runnable() {
        @Override
        public void run() {
            // doOnStop does not remove this runnable, so it can fire after the view stops; the
            // isStarted check then skips the update.
            if (isStarted()) {
                update();
            }
        }
    };
    /**
     * Opening the upload screen needs the activity to also implement PublicFilesViewContainer;
     * otherwise the cast throws ClassCastException when the notification is clicked.
     */
    private final Action onUploadNotificationClickListener = new Action() {
        @Override
        public void execute() {
            ((PublicFilesViewContainer) activity).showUploadScreen();
        }
    };

    /**
     * The read-only bundle includes whether Cast receivers are present, so any receiver state
     * change rebuilds the toolbar through the debounced notify.
     */
    private final ChromecastModel.ReceiverStateChangeListener receiverStateChangeListener =
            state -> notifyContainerAboutContentChangedWithDebounce();
    /**
     * Passed by checkFileAndStartUpload for every URI it uploads; success of a single file is
     * ignored, and only failure and completion refresh the list.
     */
    private final UploadJobListener uploadListener = new UploadJobListener() {
        @Override
        public void onUploadFileSuccess(String fileName, RemoteFileInfo remoteFileInfo) {
            //do nothing
        }

        @Override
        public void onUploadFileFail(Throwable throwable) {

            // The list is refreshed only while started, but the transformed error message is shown
            // either way.
            if (isStarted()) {
                update();
            }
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

        }
    };
    private final TimeSkippableActionExecutor timeSkippableActionExecutor;
    private final EntityViewFolderDeletedObserver entityViewFolderDeletedObserver;
    private final FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader;

    /**
     * The container must be a BaseSpyableActivity, otherwise construction throws
     * InterfaceNotImplementedException; entity may be null for a folder known only by path.
     */
    protected DefaultPublicFilesView(Context context,
                                     Object owner,
                                     NavigationViewContainer navigationViewContainer,
                                     PublicFilesViewContainer filesViewContainer,
                                     NavigationView directory,
                                     String path,
                                     FileInfo entity,
                                     EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> entityViewStrategy,
                                     DefaultPublicFilesViewModel viewModel) {
        super(context, owner, navigationViewContainer, directory, entityViewStrategy, viewModel);
        // Injection must come before anything touches an @Inject field; swipeToRefreshListener is
        // used a few steps later, and getTransformPath already needs pathProvider.
        AppComponent.from(context).inject(this);
        if (getContainer() instanceof BaseSpyableActivity) {
            this.activity = (BaseSpyableActivity) getContainer();
        } else {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        this.publicFilesViewContainer = filesViewContainer;
        this.path = path;
        // A null entity becomes an absent Optional, and isFolderWritable then checks by path
        // instead of by FileInfo.
        this.entity = Optional.fromNullable(entity);
        this.cabController = new BaseCABController(activity);
        this.timeSkippableActionExecutor = new TimeSkippableActionExecutor();
        this.filesNavigationViewAsyncTitleLoader = new FilesNavigationViewAsyncTitleLoader(context, owner);
        // The observer gets the transformed path computed once here, while its deletion callback
        // reports the raw constructor path to the container.
        this.entityViewFolderDeletedObserver = new EntityViewFolderDeletedObserver(getTransformPath(), getItemsView(), getModel(),
                entityInfo -> filesViewContainer.onPublicFileViewFolderDeleted(entityInfo, path));
        swipeToRefreshListener.setRefreshOnSwipeTracker(entityViewEventTracker);
        // Runs last, so the listeners it installs see every final field already assigned.
        initialize();
    }

    private void initialize() {
        // Only EvmeLixEntityItemView rows get the select-mode listener. Other item views are left
        // as they are.
        setItemViewPreparedListener(view -> {
            if (view instanceof EvmeLixEntityItemView) {
                EvmeLixEntityItemView fileInfoEntityItemView =
                        (EvmeLixEntityItemView) view;
                fileInfoEntityItemView.setEvmeLixEntityItemViewListener(entityItemViewListener);
            }
        });

        // Each click is tracked first and then handed to the container with the current display
        // parameters, which decide how the file opens.
        setItemClickListener(fileInfo -> {
            entityViewEventTracker.trackFileClickedEvent(fileInfo);
            getContainer(PublicFilesViewContainer.class).onPublicFileViewClicked(fileInfo,
                    getDisplayParams());
        });

        setSwipeToRefreshListener(swipeToRefreshListener);
    }

    /**
     * Rebuilds the title and toolbar from the current folder permissions. The permission check runs
     * on the io scheduler, and the bundle is built and delivered on the main thread.
     * Errors are only logged, and the container then keeps its previous state.
     */
    @Override
    protected void notifyContainerAboutContentChanged() {
        // Clears the cached quick-tour data for the raw path before the toolbar and title are
        // rebuilt.
        qtCleaner.get().clearCachedPath(path);

        // Subscriptions pile up in compositeDisposable until onDestroy disposes them, so a
        // result can still arrive after the view stops.
        compositeDisposable.add(isFolderWritable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(isFolderWritable -> getItemsView().isSelectMode() ? createSelectModeDisplayBundle(isFolderWritable) : createReadOnlyModeDisplayBundle(isFolderWritable))
                .subscribe(entityViewDisplayBundle ->
                                publicFilesViewContainer.onPublicFileViewContentChanged(
                                        entityViewDisplayBundle,
                                        Optional.of(getTransformPath())),
                        logger::printStackTrace)
        );
    }

    /**
     * With an entity present, writability is asked for that FileInfo; otherwise it is asked for
     * the transformed path from getPath.
     */
    private Single<Boolean> isFolderWritable() {
        return entity.isPresent() ?
                folderPermissionLoader.isFolderWritable(entity.get()) :
                folderPermissionLoader.isFolderWritable(getPath());
    }

    @Override
    protected void doOnStart() {
        // The base class starts first, and the listeners below are attached afterwards; the page
        // is tracked again on every start.
        super.doOnStart();
        addEntityModelListener(entityViewModelListener);
        entityViewFolderDeletedObserver.start();
        cabController.registerActivityLifecycleListener();
        cabController.registerForClipboard();
        cabController.registerForFavoriteUpdates();
        cabController.setCabControllerListener(cabControllerListener);
        chromecastModel.addReceiverStateChangeListener(receiverStateChangeListener);
        // The loading model hands over its service asynchronously through execute, so listener
        // registration happens whenever the service becomes available.
        filesLoadingModel.execute(loadingAwareService -> loadingAwareService.addErrorListener(progressDisplayViewControllerListener));
        subscribeOnMessageManager();
        entityViewEventTracker.trackPage();
    }

    @Override
    protected void doOnStop() {
        // Detaches everything doOnStart attached before the base class stops; the CAB listener is
        // cleared so the controller keeps no reference to this view.
        cabController.unregisterActivityLifecycleListener();
        cabController.unregisterForClipboard();
        cabController.unregisterFromFavoriteUpdates();
        cabController.setCabControllerListener(null);
        chromecastModel.removeReceiverStateChangeListener(receiverStateChangeListener);
        entityViewFolderDeletedObserver.stop();
        removeEntityModelListener(entityViewModelListener);
        filesLoadingModel.execute(loadingAwareService -> loadingAwareService.removeErrorListener(progressDisplayViewControllerListener));
        unsubscribeFromMessageManager();
        super.doOnStop();
    }

    @Override
    public void onDestroy() {
        // Ends pending title loads and every writability subscription before the base class is
        // destroyed, so no result reaches a destroyed view.
        filesNavigationViewAsyncTitleLoader.dispose();
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Returns the team-folder form of the path, not the path passed to the constructor.
     */
    @Override
    public String getPath() {
        return getTransformPath();
    }

    private void subscribeOnMessageManager() {
        // Binds the upload message manager to this activity and to the upload-screen action;
        // unsubscribeFromMessageManager releases both and removes it from the loading service.
        uploadMessageManager.setActivity(activity);
        uploadMessageManager.setOnUploadClickAction(onUploadNotificationClickListener);
        filesLoadingModel.execute(loadingAwareService -> loadingAwareService.subscribeView(uploadMessageManager));
    }

    private void unsubscribeFromMessageManager() {

        uploadMessageManager.releaseActivity();
        uploadMessageManager.releaseOnUploadClickAction();
        filesLoadingModel.execute(loadingAwareService -> loadingAwareService.unsubscribeView(uploadMessageManager));
    }

    @Override
    public boolean onToolbarItemClick(ToolbarItem item) {
        // Every click is tracked, whether or not this view handles it.
        entityViewEventTracker.trackToolbarItemClick(item);
        switch (item.getType()) {
            case NEW_FOLDER:
                onNewFolderClick();
                return true;
            case INFO:
                PublicFilesViewContainer filesContainer = getContainer(PublicFilesViewContainer.class);
                // Details are shown for the first selected item, so this needs at least one
                // selected item; an empty selection makes get(0) throw.
                filesContainer.onPublicFileDetailInfoClicked(this.getSelectedItems().get(0));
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
            case SEARCH: {
                // Search is scoped to team folders and keyed by the cache root folder name from
                // the path provider, not by the current folder.
                activity.startActivity(SearchActivity.createSearchActivityIntent(activity, new Source(Source.Type.TEAM_FOLDER, pathProvider.getCacheRootFolderName())));
                return true;
            }
            default:
                // Unhandled types go to the CAB controller first, and the base class is asked only
                // when the controller returns false.
                return cabController.onToolbarItemClick(item) || super.onToolbarItemClick(item);
        }
    }

    private void onNewFolderClick() {
        // The dialog is opened through the executor rather than directly, so calls may be skipped
        // depending on its timing.
        timeSkippableActionExecutor.execute(() -> {
            // Creating a folder needs the network; offline only a message is shown and no dialog
            // opens.
            if (networkAvailability.available()) {
                new NewFolderDialogWrapper(getTransformPath(), entity, activity, R.string.new_folder,
                        R.string.new_folder_title,
                        fileInfo -> {
                            // On success the new folder name fills the folder_created text, the
                            // list is refreshed and select mode closes; on failure the list is
                            // only refreshed.
                            showMessage(String.format(
                                    getContext().getString(R.string.folder_created),
                                    fileInfo));
                            update();
                            cabControllerListener.onShouldCloseSelectMode();
                        },
                        throwable -> {
                            update();
                        }).showDialog();
            } else {
                showMessage(activity.getString(R.string.offline_mode_msg_online_operation_offline));
            }
        });
    }

    @Override
    public boolean onNavigateBackClicked() {
        // If the base class does not consume back, the container navigates back, so this method
        // always reports the event as handled.
        if (!super.onNavigateBackClicked()) {
            getContainer(PublicFilesViewContainer.class)
                    .onPublicFilesViewNavigateBack();
        }
        return true;
    }

    private EntityViewDisplayBundle createReadOnlyModeDisplayBundle(boolean isFolderWritable) {
        // The read-only toolbar is built from display mode, total item count, Cast device
        // presence, Gallero availability and the negated writability flag.
        return new EntityViewDisplayBundle(
                new EvmeLixPublicFilesViewTitleFactory().create(getContext()),
                CABConfigurationStrategy.teamFolderTopNavigationBarStrategy(getDisplayParams().getDisplayMode(),
                        cabControllerListener.getTotalFilesCount(),
                        chromecastModel.state().availableDevicesPresent(),
                        isGalleroAvailable(),
                        isFolderReadOnly(isFolderWritable)),
                getItemsView().isSelectMode());
    }

    private boolean isGalleroAvailable() {
        // Gallero counts as available only when both the feature flag and the license flag are on.
        return galleroFeatureAvailability.available() && galleroLicenseAvailability.available();
    }

    private boolean isFolderReadOnly(boolean isFolderWritable) {
        return !isFolderWritable;
    }

    private EntityViewDisplayBundle createSelectModeDisplayBundle(boolean isFolderWritable) {
        // The title shows the selection size through selected_files; for example, 3 selected items
        // fill the format with 3.
        return new EntityViewDisplayBundle(
                String.format(getContext().getResources().getString(R.string.selected_files),
                        getItemsView().getSelectedItems().size()),
                new TeamFolderConfigurationStrategyFactory(getContext()).create(getItemsView().getSelectedItems(),
                        getItemsView().getItems().size(),
                        isFolderReadOnly(isFolderWritable)),
                getItemsView().isSelectMode());
    }

    /**
     * Shows a snackbar with the builder's default duration, bound to the activity.
     */
    private void showMessage(String message) {
        messageBuilderFactory.create()
                .setText(message)
                .build(activity)
                .show();
    }

    /**
     * Same as the one-argument form but with an explicit duration; picker parse errors use
     * Duration.INDEFINITE so they stay until dismissed.
     */
    private void showMessage(String message, Duration duration) {
        messageBuilderFactory.create()
                .setText(message)
                .setDuration(duration)
                .build(activity)
                .show();
    }

    @Override
    public void receiveResultTakePhotoFromCamera(Uri uri) {
        // A camera result is a single URI, wrapped in a one-element list so it follows the same
        // queue check as picked files.
        entityViewEventTracker.trackUploadFromCamera(uri);
        checkFileAndStartUpload(Collections.singletonList(uri));
    }

    @Override
    public void documentUploaded(DomainGatewayResult<RemoteFileInfo> fileInfoDomainGatewayResult) {
        // Refreshes without the isStarted check that the upload listener uses.
        update();
    }

    @Override
    public void receiveResultPickFilesForUpload(List<Uri> uris) {
        // External URIs are first resolved by the parser; on success the original picked URIs are
        // tracked and the parsed files are uploaded, and on failure the message stays on screen.
        new ExternalApplicationUriParser(getContext(),
                upload,
                filesFromExternalApplication -> {
                    entityViewEventTracker.trackUploadFromFile(uris);
                    checkFileAndStartUpload(filesFromExternalApplication);
                },
                message -> showMessage(message, Duration.INDEFINITE))
                .parseUris(uris);
    }

    private void checkFileAndStartUpload(List<Uri> uris) {
        // Asks the upload component which URIs are not yet queued for this folder, and starts an
        // upload only for those.
        upload.getUrisNotRepresentedInUploadQueue(uris, getTransformPath(),
                urisNotRepresentedInQueue -> {

                    // Picking 5 files where only 3 are missing from the queue shows files_in_queue
                    // with 2 and then uploads the 3.
                    if (hasAlreadyInQueueFiles(uris, urisNotRepresentedInQueue)) {
                        int amount = getAlreadyInQueueFilesCount(uris, urisNotRepresentedInQueue);
                        showMessage(String.format(activity.getString(R.string.files_in_queue), amount));
                    }

                    upload.checkFilesAndStartUpload(urisNotRepresentedInQueue, getTransformPath(), entity,
                            getContext(), uri -> uploadListener);

                });
    }

    /**
     * A new transformation is created on each call, so the result always reflects the current
     * state of the path provider.
     */
    public final String getTransformPath() {
        return new LocalToTeamfolderFilePathTransformation(pathProvider).transform(path);
    }

    private boolean hasAlreadyInQueueFiles(List<Uri> uris,
                                           List<Uri> urisNotRepresentedInQueue) {
        return getAlreadyInQueueFilesCount(uris, urisNotRepresentedInQueue) > 0;
    }

    private int getAlreadyInQueueFilesCount(List<Uri> uris,
                                            List<Uri> urisNotRepresentedInQueue) {
        // The difference counts URIs already queued; if the returned list is not smaller, the
        // count is zero or negative and no message is shown.
        return uris.size() - urisNotRepresentedInQueue.size();
    }

    @Override
    public CharSequence getDisplayTitle() {
        // The root folder shows the token's text directly; other folders get their title from the
        // async loader, which is given the transformed path.
        if (path.equals(PathUtils.ROOT)) {
            return getToken().toString();
        }
        return filesNavigationViewAsyncTitleLoader.getDisplayTitle(this::getTransformPath);
    }

    @Override
    public GalleroController.ScanToDocumentBundle getScanToDocumentBundle() {
        // Scan-to-document targets the transformed path of this folder.
        return new GalleroController.ScanToDocumentBundle.PublicFile(activity, getPath());
    }
}
