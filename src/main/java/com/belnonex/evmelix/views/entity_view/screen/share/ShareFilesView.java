/*
 * Shows a list of share-link entries and passes user actions on to the hosting activity, which
 * must implement both BaseSpyableActivity and ShareFilesViewContainer. The constructor fills the
 * injected fields, builds a select-mode action-bar controller and an event tracker, and then wires
 * the item, swipe and select-mode listeners. A folder click goes to the container by whichever
 * path predicate matches, while a file click first fetches the file's metadata over the network.
 * doOnStart and doOnStop register and release the controller and the upload message manager as
 * matching pairs, and each content change sends the container a title-and-toolbar bundle chosen by
 * select mode.
 */
package com.belnonex.evmelix.views.entity_view.screen.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.annimon.stream.Stream;
import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewRecyclerViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.CABControllerListener;
import com.belnonex.evmelix.activity.selectmode.controllers.ShareSelectModeCABController;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.stylized.tracking.NullDeleteFilesEventTracker;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.predicate.file_info.RemoteFilePredicate;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.deletion_chooser.DeletionChooserEventTrackerImpl;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemViewListener;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewEventTrackerContext;
import com.belnonex.evmelix.views.entity_view.screen.remote.UploadFileCompletionListener;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixShareFilesViewTitleFactory;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Implementing UploadFileCompletionListener makes every finished upload reload the list through
 * documentUploaded.
 */
public class ShareFilesView extends EntityView<ShareLinkEntity, ShareFilesViewModel, DataSource<List<ShareLinkEntity>>, ItemsViewRecyclerViewAdapter<ShareLinkEntity, Bitmap, EntityItemView<ShareLinkEntity>>> implements UploadFileCompletionListener {
    @Inject
    RemoteFilePredicate remoteFilePredicate;
    /**
     * The folder-click handler tests this predicate before remoteFilePredicate, so a path that
     * satisfies both goes to the public-folder callback.
     */
    @Inject
    TaltaFenFilePredicate taltaFenFilePredicate;
    @Inject
    SwipeToRefreshListener swipeToRefreshListener;
    /**
     * Gives access to the upload progress service, which uploadMessageManager is added to on start
     * and removed from on stop.
     */
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    /**
     * Holds the activity and the upload click action only between doOnStart and doOnStop.
     */
    @Inject
    UploadMessageManager uploadMessageManager;
    /**
     * Builds the snackbar messages that showMessage displays.
     */
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    EventTracker<TrackingPage, TrackingEvent> eventTracker;
    /**
     * Checked before each file open, and while it reports unavailable no metadata request is sent.
     */
    @Network
    @Inject
    Availability networkAvailability;

    /**
     * Holds a method reference to applySelectMode, and every prepared item view of the matching
     * type shares this one instance.
     */
    private final EvmeLixEntityItemViewListener<ShareLinkEntity> entityItemViewListener;
    private final BaseSpyableActivity activity;
    /**
     * Built once per view, and its registrations follow doOnStart and doOnStop.
     */
    private final BaseCABController cabController;
    /**
     * The same object also serves as the swipe-to-refresh tracker and the select-mode change
     * listener.
     */
    private final ShareEntityViewEventTracker entityViewEventTracker;

    ShareFilesView(Context context, Object object, NavigationViewContainer
            navigationViewContainer, NavigationView parentNavigationView,
                   EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>> componentBuilder,
                   ShareFilesViewModel sharedFilesViewModel) {
        super(context, object, navigationViewContainer, parentNavigationView, componentBuilder, sharedFilesViewModel, true, true);

        entityItemViewListener = this::applySelectMode;

        // Fills the @Inject fields, and the steps below depend on them: createCabController reads
        // eventTracker and the swipe setup reads swipeToRefreshListener. This call must therefore
        // stay ahead of those steps.
        AppComponent.from(context).inject(this);

        // The container must be both a BaseSpyableActivity and a ShareFilesViewContainer, and if
        // either type is missing the constructor throws here. Because of this check, the later
        // getContainer(ShareFilesViewContainer.class) calls can rely on the cast.
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        activity = (BaseSpyableActivity) getContainer();
        if (!(getContainer() instanceof ShareFilesViewContainer)) {
            throw new InterfaceNotImplementedException(getContainer(), ShareFilesViewContainer.class);
        }
        cabController = createCabController(activity);

        // The tracker reads select mode and display params through this context on each call, so
        // it sees the current values rather than the values at construction.
        entityViewEventTracker = new ShareEntityViewEventTracker(context, new EntityViewEventTrackerContext() {
            @Override
            public boolean isSelectMode() {
                return getItemsView().isSelectMode();
            }

            @Override
            public EntityViewDisplayParams getDisplayParams() {
                return ShareFilesView.this.getDisplayParams();
            }
        });
        // Lets pull-to-refresh report its refreshes to the same tracker.
        swipeToRefreshListener.setRefreshOnSwipeTracker(entityViewEventTracker);

        // Runs last because the listeners it installs use entityItemViewListener,
        // entityViewEventTracker and swipeToRefreshListener, which are all set above.
        initListeners();
    }

    /**
     * Installs the callbacks the base view fires on item preparation, item click, swipe and
     * select-mode change.
     */
    private void initListeners() {
        // Only EvmeLix item views get the select-mode listener; other item view types are left
        // without it.
        setItemViewPreparedListener(itemView -> {
            if (itemView instanceof EvmeLixEntityItemView) {
                ((EvmeLixEntityItemView<ShareLinkEntity>) itemView).setEvmeLixEntityItemViewListener(entityItemViewListener);
            }
        });

        // Folders open with no network check, but files need a metadata fetch first.
        setItemClickListener(item -> {
            if (item.getFile().isDirectory()) {
                // The order of tests matters here: taltaFen first, then remote. A folder that
                // matches neither predicate is only logged, and nothing opens.
                if (taltaFenFilePredicate.satisfied(item.getFile().getPath())) {
                    getContainer(ShareFilesViewContainer.class).onShareFileViewPublicFolderClicked(item.getFile(), getDisplayParams());
                } else if (remoteFilePredicate.satisfied(item.getFile().getPath())) {
                    getContainer(ShareFilesViewContainer.class).onShareFileViewRemoteFolderClicked(item.getFile(), getDisplayParams());
                } else {
                    Log.w(ShareFilesView.class.getSimpleName(), "Unreachable case for navigation");
                }
            } else {
                if (item.getFile() != null) {
                    entityViewEventTracker.trackOpenFile(item.getFile());
                }
                // When the network is unavailable, no request is made and only the no-internet
                // snackbar appears.
                if (networkAvailability.available()) {
                    RemoteFileInfo fileInfo = item.getFile();
                    // The fetched last-modified time overwrites the one on the file before the
                    // container opens it. On error the container is never called, and an
                    // unknown-error message is shown instead.
                    getModel().loadFileMetadata(fileInfo, metadata -> {
                        fileInfo.setLastModified(metadata.getLastModified());
                        getContainer(ShareFilesViewContainer.class).onShareFileViewFileClicked(fileInfo, getDisplayParams());
                    }, error -> showMessage(R.string.unknown_exception));
                } else {
                    showMessage(R.string.err_no_internet);
                }
            }
        });
        setSwipeToRefreshListener(swipeToRefreshListener);
        setSelectModeChangeListener(entityViewEventTracker);
    }

    /**
     * Deletion events go to a NullDeleteFilesEventTracker, and the deletion chooser is tracked
     * under the share-links page. This needs eventTracker to be injected already.
     */
    private BaseCABController createCabController(BaseSpyableActivity activity) {
        return new ShareSelectModeCABController(activity,
                new NullDeleteFilesEventTracker(),
                new DeletionChooserEventTrackerImpl(eventTracker, new TrackingPage.SHARE_LINKS()));
    }

    /**
     * In select mode the bundle carries a selected-count title and the controller's configuration,
     * and otherwise it carries the read-only title and toolbar.
     */
    @Override
    protected void notifyContainerAboutContentChanged() {
        getContainer(ShareFilesViewContainer.class)
                .onShareFileViewContentChanged(getItemsView().isSelectMode() ?
                        createSelectModeDisplayBundle() : createReadOnlyModeDisplayBundle());
    }

    /**
     * When the base view does not handle back, the container is told to navigate back. The click
     * always counts as handled because the method returns true in both cases.
     */
    @Override
    public boolean onNavigateBackClicked() {
        if (!super.onNavigateBackClicked()) {
            getContainer(ShareFilesViewContainer.class).onShareFilesViewNavigateBack();
        }
        return true;
    }

    /**
     * Calls super first and then registers the controller, listener and message manager, and
     * doOnStop undoes each of these steps.
     */
    @Override
    protected void doOnStart() {
        super.doOnStart();
        cabController.registerActivityLifecycleListener();
        cabController.registerForClipboard();
        cabController.registerForFavoriteUpdates();
        cabController.setCabControllerListener(cabControllerListener);
        subscribeOnMessageManager();
        entityViewEventTracker.trackPage();
    }

    /**
     * Releases everything before calling super.doOnStop, which is the reverse of the order in
     * doOnStart. The listener is cleared to null so the controller stops calling into this view.
     */
    @Override
    protected void doOnStop() {
        cabController.unregisterActivityLifecycleListener();
        cabController.unregisterForClipboard();
        cabController.unregisterFromFavoriteUpdates();
        cabController.setCabControllerListener(null);
        unsubscribeFromMessageManager();
        super.doOnStop();
    }

    /**
     * Gives the manager the activity and the upload-screen action, then adds it as a listener on
     * the service obtained through filesLoadingModel. unsubscribeFromMessageManager undoes these
     * three steps.
     */
    private void subscribeOnMessageManager() {
        uploadMessageManager.setActivity(activity);
        uploadMessageManager.setOnUploadClickAction(onUploadNotificationClickAction);
        filesLoadingModel.execute(service -> service.addListener(uploadMessageManager));
    }

    private void unsubscribeFromMessageManager() {
        uploadMessageManager.releaseActivity();
        uploadMessageManager.releaseOnUploadClickAction();
        filesLoadingModel.execute(service -> service.removeListener(uploadMessageManager));
    }

    /**
     * Clicking the upload notification opens the upload screen through the container.
     */
    private final Action onUploadNotificationClickAction = new Action() {
        @Override
        public void execute() {
            getContainer(ShareFilesViewContainer.class).showUploadScreen();
        }
    };

    /**
     * Shows the given string resource as a snackbar.
     */
    private void showMessage(int resId) {
        messageBuilderFactory.create().setText(resId).build(getContext()).show();
    }

    /**
     * Every click is tracked first. The controller then gets the first chance to handle it, and
     * the base view handles it only when the controller returns false.
     */
    @Override
    public boolean onToolbarItemClick(ToolbarItem item) {
        entityViewEventTracker.trackToolbarItemClick(item);
        return cabController.onToolbarItemClick(item) || super.onToolbarItemClick(item);
    }

    /**
     * Connects the CAB controller to this view's item list, and it is attached on start and
     * detached on stop.
     */
    private final CABControllerListener cabControllerListener = new CABControllerListener() {

        // Leaves select mode and then reloads the list.
        @Override
        public void onShouldCloseSelectMode() {
            closeSelectMode();
            update();
        }

        @Override
        public void onShouldInvalidateItems(List<FileInfo> items) {

        }

        @Override
        public List<FileInfo> getSelectedFiles() {
            // Maps each selected entry to its file, so the result has as many elements as there
            // are selected items.
            return Stream.of(getItemsView().getSelectedItems()).map(i -> (FileInfo) i.getFile()).toList();
        }

        @Override
        public int getTotalFilesCount() {
            return getItemsView().getItems().size();
        }

        // Always returns absent, because this list has no containing directory.
        @Override
        public Optional<FileInfo> getCurrentDir() {
            return Optional.absent();
        }

        // Reads the path of the first selected entry, so it needs at least one item to be
        // selected.
        @Override
        public String getCurrentPath() {
            return getItemsView().getSelectedItems().get(0).getPath();
        }

        @Override
        public void update() {
            ShareFilesView.this.update();
        }
    };

    /**
     * The title comes from the share-files title factory. An empty list, for example zero items,
     * picks the empty navigation bar, and any non-empty list picks the share top bar.
     */
    private EntityViewDisplayBundle createReadOnlyModeDisplayBundle() {
        return new EntityViewDisplayBundle(new EvmeLixShareFilesViewTitleFactory().create(getContext()),
                getItemsView().getItems().isEmpty() ?
                        CABConfigurationStrategy.emptyNavigationBarStrategy() :
                        CABConfigurationStrategy.shareTopNavigationBarStrategy(),
                getItemsView().isSelectMode());
    }

    /**
     * The title fills the selected_files format with the selection size, so three selected entries
     * supply 3. The toolbar configuration comes from the controller, given the selected files and
     * the total item count.
     */
    private EntityViewDisplayBundle createSelectModeDisplayBundle() {
        return new EntityViewDisplayBundle(String.format(getContext().getResources().getString(
                R.string.selected_files),
                getItemsView().getSelectedItems().size()),
                cabController.getCABConfiguration(Stream.of(getItemsView().getSelectedItems())
                        .<FileInfo>map(ShareLinkEntity::getFile).toList(), getItemsView().getItems().size()),
                getItemsView().isSelectMode());
    }

    /**
     * Any upload completion reloads the view, and the result itself is ignored.
     */
    @Override
    public void documentUploaded(DomainGatewayResult<RemoteFileInfo> result) {
        update();
    }
}
