/*
 * Shows the list of shared links as an entity view and routes taps, toolbar actions,
 * swipe-to-refresh and select-mode changes to a SharePresenter and a RemoteFileList action
 * controller. The container must implement both BaseSpyableActivity and ShareView, or the
 * constructor throws; later code relies on that when it casts the container to ShareView for
 * navigation, closing and the action bar. Injected fields are set inside the constructor before
 * the presenter and controller are built. onViewStart and onViewStop pair up: start resumes the
 * controller, registers upload progress and refreshes, and stop undoes those steps and disposes
 * the ShareItemsController model.
 */
package com.belnonex.evmelix.views.filemanager.screen.share;

import app.model.FileInfo2;
import app.model.FileItem;
import app.model.ShareLink;
import app.files.ui2.FileActionController;
import app.files.ui2.FileListView;
import app.files.ui2.RemoteFileList;
import app.lifecycle2.Releasable;
import app.service2.ServiceRequester;
import app.upload5.UploadMessageManager;
import app.builder.RequestBuilderProvider;
import app.filter7.NotStartsWithFilter;
import app.filter7.PrefixFilter;
import app.dialog2.FileSelectionDialog;
import app.di2.AppComponent;
import app.log.Log2;
import app.functional.impl.EmptyListener;
import app.model3.Item;
import cleanup.CleanupHelper;
import menu.MenuModel;
import navigation.ViewContainer;
import app.result.Result;
import task.runner.SafeTaskRunner;
import toolbar.items.BackupEvent;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixShareFilesViewTitleFactory;
import localization.BaseSpyableActivity;
import ui.callback.SelectionCallback;
import selection.SelectionChecker;
import availability.NetworkAvailability;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityView2;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListener;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListenerHost;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.screen.remote.FileEventListener;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ShareScreen extends EntityView2 implements FileEventListener {
    /**
     * The injected fields are package-private so ShareScreenInjector can assign them during the
     * constructor's injectShareScreen call.
     */
    UploadMessageManager uploadMessageManager;
    ServiceRequester progressServiceProvider;
    SelectionCallback dispatcher;
    NetworkAvailability networkChecker;
    RequestBuilderProvider dialogBuilder;
    NotStartsWithFilter folderChecker;
    PrefixFilter fileChecker;
    SafeTaskRunner shareRepository;
    CleanupHelper swipeRefresher;
    /**
     * Runs when upload messages finish and tells the ShareView container the work is complete;
     * registerProgress installs it and unregisterProgress removes it.
     */
    private final Releasable progressListener = new Releasable() {
        @Override
        public void release() {
            ((ShareView) getContainerAs(ShareView.class)).onComplete();
        }
    };
    /**
     * Contextual action bar callbacks for the RemoteFileList; they are attached on view start and
     * cleared on view stop.
     */
    private final FileListView actionListener = new FileListView() {
        @Override
        public void setItems(List items) {
        }

        @Override
        public List getItems2() {
            // Maps the selected FileItems to their underlying files, so the controller acts on
            // files rather than list entities.
            return com.annimon.stream.Stream.of(getItemsView().getSelectedItems())
                    .map(entity -> ((FileItem) entity).getFile())
                    .toList();
        }

        @Override
        public int getCount() {
            // Counts all items, selected or not.
            return getItemsView().getItems().size();
        }

        @Override
        public Result getSortOrder() {
            return Result.empty();
        }

        @Override
        public String getTitle() {
            // Takes the share link path of the first selected item, so it needs at least one
            // selection; with an empty selection, get(0) throws.
            return ((FileItem) getItemsView().getSelectedItems().get(0)).getShareLink().getPath();
        }

        @Override
        public void showLoading() {
            // Loading is shown by clearing the list through resetItems.
            resetItems();
        }

        @Override
        public void hideLoading() {
            exitSelectMode();
            showLoading();
        }
    };
    private final BaseSpyableActivity host;
    private final SharePresenter sharePresenter;
    private final FileActionController actionController;
    /**
     * Given to item views that accept it; any event from them puts the screen into selection mode
     * starting with that entity.
     */
    private final EntityItemViewListener itemViewListener = entity -> {
        ShareScreen.handleEntityClick(this, entity);
    };

    ShareScreen(
            Context context,
            Object model,
            ViewContainer navigator,
            NavigationView parent,
            EntityViewComponentsBuilder components,
            ShareItemsController feedController,
            PreferenceSettingsManager stringPreferences
    ) {
        super(context, model, navigator, parent, components, feedController, true, true, stringPreferences);
        // Injection must come first, because swipeRefresher is used a few lines below and would
        // still be null without it.
        AppComponent.from(context).injectShareScreen(this);
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        host = (BaseSpyableActivity) getContainer();
        // Checking ShareView here lets the later casts of getContainerAs(ShareView.class) go
        // through without further checks.
        if (!(getContainer() instanceof ShareView)) {
            throw new InterfaceNotImplementedException(getContainer(), ShareView.class);
        }
        // The checker asks the items view on every call, so the presenter always sees the current
        // mode rather than a snapshot.
        sharePresenter = new SharePresenter(context, new SelectionChecker() {
            @Override
            public boolean isSelectMode() {
                return getItemsView().isSelectMode();
            }
        });
        // The controller keeps this one ScreenState, while presenter dispatches build a new one
        // each time.
        actionController = new RemoteFileList(host, sharePresenter.createActionContext());
        swipeRefresher.setListener(sharePresenter);
        bindListeners();
    }

    /**
     * Each listener is registered with EntityView2 once, from the constructor.
     */
    private void bindListeners() {
        setItemViewPreparedListener(entity -> bindItemView(entity));
        setItemClickListener(entity -> onItemClicked((FileItem) entity));
        setSwipeToRefreshListener(swipeRefresher);
        setSelectModeChangeListener(sharePresenter);
    }

    private boolean isUnavailable(ShareLink shareLink) {
        // Because && binds tighter than ||, a link is unusable if it has expired, or if it has a
        // download limit with zero downloads left. A limited link with 0 remaining is unusable; an
        // unlimited link reporting 0 is not.
        return shareLink.getStatus() == ShareLink.ShareLinkStatus.EXPIRED || !shareLink.hasNoDownloadLimit() && shareLink.getRemainingDownloads() == 0L;
    }

    private boolean isInactive(FileItem item) {
        return isUnavailable(item.getShareLink());
    }

    @Override
    protected RecyclerView.RecycledViewPool getViewPool() {
        // Returns a new pool on each call rather than a shared one.
        return new RecyclerView.RecycledViewPool();
    }

    private void bindItemView(BaseEntityItemView itemView) {
        // Only item views that implement EntityItemViewListenerHost get the listener; other views
        // are left unchanged.
        if (itemView instanceof EntityItemViewListenerHost) {
            ((EntityItemViewListenerHost) itemView).setEvmeLixEntityItemViewListener(itemViewListener);
        }
    }

    /**
     * The parent path comes from the loaded entry, and the other file info comes from the tapped
     * file.
     */
    private void navigateToFolder(FileInfo2 emptyFile, FileInfo2 loaded) {
        ((ShareView) getContainerAs(ShareView.class)).openParentFolder(emptyFile.withParent(loaded.getParentPath()), getDisplayParams());
    }

    private void onLoadError(Throwable error) {
        showMessage(R.string.generic_error_msg);
    }

    private void onItemClicked(FileItem item) {
        // Directories open inside the app. A path outside the root folder opens as a folder, a
        // path under the upload folder opens as a file, and any other path is only logged.
        if (item.getFile().isDirectory()) {
            if (folderChecker.notStartsWithRootFolder(item.getFile().getPath())) {
                ((ShareView) getContainerAs(ShareView.class)).openFolder(item.getFile(), getDisplayParams());
            } else if (fileChecker.startsWithUploadFolder(item.getFile().getPath())) {
                ((ShareView) getContainerAs(ShareView.class)).openFile(item.getFile(), getDisplayParams());
            } else {
                Log2.error(ShareScreen.class.getSimpleName(), "Unreachable case for navigation");
            }
        } else {
            if (item.getFile() != null) {
                // The tap is reported before the network check, so it is dispatched even when
                // offline.
                sharePresenter.onItemMenuRequested(item.getFile());
            }
            // Loading share info needs a connection. Offline, an error dialog appears and nothing
            // loads; on success the loaded entry's parent folder opens, and on failure a generic
            // error is shown.
            if (networkChecker.isConnected()) {
                FileInfo2 fileInfo = item.getFile();
                ((ShareItemsController) getModel()).loadShareInfo(fileInfo, loaded -> navigateToFolder(fileInfo, (FileInfo2) loaded), error -> onLoadError(error));
            } else {
                showMessage(R.string.error_network_failure);
            }
        }
    }

    private static void handleEntitySelection(ShareScreen shareScreen, Object entity) {
        shareScreen.enterSelectionWith(entity);
    }

    private static void reload(ShareScreen screen) {
        screen.resetItems();
    }

    private void onShareError(Throwable error) {
        showMessage(R.string.generic_error_msg);
    }

    /**
     * While attached, the progress service's messages reach uploadMessageManager.
     */
    private void attachProgressView(ProgressDisplayViewService progressDisplayViewService) {
        progressDisplayViewService.addListener(uploadMessageManager);
    }

    private void detachProgressView(ProgressDisplayViewService progressDisplayViewService) {
        progressDisplayViewService.removeListener(uploadMessageManager);
    }

    /**
     * Hands the chosen shares to the model; success reloads the list through resetItems, and
     * failure shows a generic error.
     */
    private void removeShares(Set shares) {
        ((ShareItemsController) getModel()).shareItems(shares, () -> reload(this), error -> onShareError(error));
    }

    /**
     * Shows the currently inactive shares in a selection dialog. Only the files confirmed there
     * reach removeShares; the EmptyListener makes cancelling do nothing.
     */
    private void deleteInactiveShares() {
        new FileSelectionDialog(
                host,
                sharePresenter.createActionContext(),
                getInactiveShares(),
                shareRepository,
                files -> {
                    removeShares((Set) files);
                },
                EmptyListener.INSTANCE)
                .getDialog().show();
    }

    /**
     * Each message gets a new dialog from the injected builder, built with the view's own context.
     */
    private void showMessage(int messageId) {
        dialogBuilder.create()
                .setMessage(messageId)
                .build(getContext())
                .show();
    }

    /**
     * Registers with the host, sets the finish listener, then attaches to the progress service;
     * unregisterProgress reverses each of these three steps.
     */
    private void registerProgress() {
        uploadMessageManager.register(host);
        uploadMessageManager.setFinishListener(progressListener);
        progressServiceProvider.withService(service -> attachProgressView((ProgressDisplayViewService) service));
    }

    private void unregisterProgress() {
        uploadMessageManager.unregister();
        uploadMessageManager.removeFinishListener();
        progressServiceProvider.withService(service -> detachProgressView((ProgressDisplayViewService) service));
    }

    /**
     * Public entry point used by itemViewListener; it starts selection mode with the given entity.
     */
    public static void handleEntityClick(ShareScreen shareScreen, Object entity) {
        ShareScreen.handleEntitySelection(shareScreen, entity);
    }

    private List<FileItem> getInactiveShares() {
        // Scans the whole item list, not just the selection, and rescans it on every call.
        return (List) getItemsView().getItems().stream().filter(item -> isInactive((FileItem) item)).collect(Collectors.toList());
    }

    private Item buildToolbarState() {
        // With no items the toolbar gets an empty menu; otherwise it gets the inactive-share menu,
        // built with whether any inactive share exists.
        return new Item(
                new EvmeLixShareFilesViewTitleFactory().create(getContext()),
                getItemsView().getItems().isEmpty() ? MenuModel.createEmpty() : MenuModel.createInactiveShareMenu(hasInactiveShares()),
                getItemsView().isSelectMode());
    }

    private Item buildSelectionToolbarState() {
        // The title fills the resource's placeholder with the selected count, so three selected
        // items give 3. The menu comes from the controller, given the selected files and the total
        // item count.
        return new Item(
                String.format(getContext().getResources().getString(R.string.title_items_selected), getItemsView().getSelectedItems().size()),
                actionController.createActionMenu(com.annimon.stream.Stream.of(getItemsView().getSelectedItems()).map(entity -> ((FileItem) entity).getFile()).toList(), getItemsView().getItems().size()),
                getItemsView().isSelectMode()
        );
    }

    private boolean hasInactiveShares() {
        return !getInactiveShares().isEmpty();
    }

    @Override
    protected void onLoadCompleted() {
        ((ShareView) getContainerAs(ShareView.class)).setActionBar(getItemsView().isSelectMode() ? buildSelectionToolbarState() : buildToolbarState());
    }

    @Override
    public boolean accepts(BackupEvent event) {
        // Every event is reported through the presenter first, whether or not this screen goes on
        // to handle it.
        sharePresenter.onActionSelected(event);
        switch (event.getType()) {
            // Handled and consumed here, so this event never reaches the controller or the
            // superclass.
            case DELETE_INACTIVE_SHARES:
                deleteInactiveShares();
                return true;
        }
        // Because of short-circuiting, the superclass sees the event only when the controller did
        // not perform it.
        return actionController.performActionFromMenu(event) || super.accepts(event);
    }

    @Override
    public void onFileEvent(session.Result event) {
        // Any file event reloads the whole list, whatever the event holds.
        resetItems();
    }

    @Override
    public boolean isActive() {
        if (!super.isActive()) {
            ((ShareView) getContainerAs(ShareView.class)).close();
        }
        return true;
    }

    @Override
    protected void onViewStart() {
        // Start runs super first and refresh last; onViewStop undoes the controller and progress
        // steps, disposes the model before anything else and calls super last.
        super.onViewStart();
        actionController.resumeLifecycle();
        actionController.attachPresenter();
        actionController.subscribeActions();
        actionController.setCabListener(actionListener);
        registerProgress();
        sharePresenter.refresh();
    }

    @Override
    protected void onViewStop() {
        ((ShareItemsController) model).dispose();
        actionController.pauseLifecycle();
        actionController.detachPresenter();
        actionController.cancelUpdates();
        actionController.setCabListener(null);
        unregisterProgress();
        super.onViewStop();
    }
}
