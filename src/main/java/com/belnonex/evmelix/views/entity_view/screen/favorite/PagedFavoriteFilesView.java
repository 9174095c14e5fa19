/*
 * Shows the user's favorite files as a paged list inside a navigation container and adds
 * favorites-specific select-mode actions, analytics and upload notifications to the shared
 * entity-view base. The host container must be both a BaseSpyableActivity and a
 * FavoriteFilesViewContainer. File clicks, back presses, upload-notification taps and title or
 * toolbar changes are all forwarded to it. The constructor injects fields and installs listeners
 * once. doOnStart registers the CAB controller, the upload-message subscription and the scroll
 * events, and doOnStop releases each of them again.
 */
package com.belnonex.evmelix.views.entity_view.screen.favorite;

import android.content.Context;
import android.graphics.Bitmap;

import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewPagedListAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.CABControllerListener;
import com.belnonex.evmelix.activity.selectmode.controllers.FavoritesSelectModeCABController;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import app.di2.AppComponent;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemViewListener;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewEventTrackerContext;
import com.belnonex.evmelix.views.entity_view.screen.remote.UploadFileCompletionListener;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixFavouriteFilesViewTitleFactory;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class PagedFavoriteFilesView extends EntityView<FileInfo, PagedFavoriteFilesViewModel, PagedDataSource<FileInfo>,
        ItemsViewPagedListAdapter<FileInfo, Bitmap, EntityItemView<FileInfo>>>
        implements UploadFileCompletionListener {

    /**
     * Delay before the list scrolls to a position announced by the model, applied through
     * postDelayed.
     */
    private static final long SCROLL_DELAY_MILLISECONDS = 1000;

    /**
     * Holds the scroll-event subscription; doOnStop clears rather than disposes it, so the same
     * container accepts a new subscription on the next start.
     */
    private final CompositeDisposable subscription = new CompositeDisposable();

    /**
     * These injected fields are null until the inject call in the constructor; eventTracker and
     * refreshListener are already read later in that same constructor.
     */
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    @Inject
    UploadMessageManager uploadMessageManager;
    @Inject
    EventTracker<TrackingPage, TrackingEvent> eventTracker;
    @Inject
    SwipeToRefreshListener refreshListener;

    /**
     * Attached to each prepared item view so a single item can switch the list into select mode
     * through applySelectMode.
     */
    private final EvmeLixEntityItemViewListener<FileInfo> entityItemViewListener = this::applySelectMode;
    /**
     * Gives the CAB controller the current selection and item counts; it is attached in doOnStart
     * and detached in doOnStop, getCurrentDir is always absent, and the invalidate and update
     * callbacks do nothing.
     */
    private final CABControllerListener cabControllerListener = new CABControllerListener() {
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
            return getItemsView().getItemsCount();
        }

        @Override
        public Optional<FileInfo> getCurrentDir() {
            return Optional.absent();
        }

        @Override
        public String getCurrentPath() {
            // Path of the first listed favorite.
            return getItemsView().getItems().get(0).getPath();
        }

        @Override
        public void onShouldInvalidateItems(List<FileInfo> items) {
            // DO NOTHING.
        }

        @Override
        public void update() {
            // DO NOTHING.
        }
    };
    /**
     * Looks the container up at tap time instead of caching it, then asks it to open the upload
     * screen.
     */
    private final Action onUploadNotificationClickAction = () -> getContainer(FavoriteFilesViewContainer.class).showUploadScreen();

    private final BaseSpyableActivity activity;
    private final BaseCABController cabController;
    private final FavoritesViewEventTracker favoritesViewEventTracker;

    /**
     * Order matters here: injection must come before eventTracker and refreshListener are used,
     * and both container checks must pass before any listener is installed; a container failing
     * either check makes the constructor throw InterfaceNotImplementedException.
     */
    PagedFavoriteFilesView(Context context, Object screenData, NavigationViewContainer container, NavigationView previousView, EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> builder, PagedFavoriteFilesViewModel model) {
        super(context, screenData, container, previousView, builder, model);
        AppComponent.from(context).inject(this);
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        } else {
            activity = (BaseSpyableActivity) getContainer();
        }
        if (!(getContainer() instanceof FavoriteFilesViewContainer)) {
            throw new InterfaceNotImplementedException(getContainer(), FavoriteFilesViewContainer.class);
        } else {
            // The CAB controller is built on the activity reference, which is the same object as
            // the checked container.
            cabController = new FavoritesSelectModeCABController(activity);
            // The tracker context reads select mode and display params from this view each time
            // instead of copying them.
            favoritesViewEventTracker = new FavoritesViewEventTracker(new EntityViewEventTrackerContext() {
                @Override
                public boolean isSelectMode() {
                    return getItemsView().isSelectMode();
                }

                @Override
                public EntityViewDisplayParams getDisplayParams() {
                    return PagedFavoriteFilesView.this.getDisplayParams();
                }
            }, context, eventTracker);
            // Lets swipe-to-refresh gestures be reported to analytics through the tracker.
            refreshListener.setRefreshOnSwipeTracker(favoritesViewEventTracker);
            // As the visible range changes, the model is asked to load rows from the first to the
            // last visible index; the 50 and 3 are passed to the items view as they are.
            getItemsView().setOnPageChangedListener(50, 3,
                    (startIndex, lastVisibleIndex) -> {
                        getModel().loadRange(startIndex, lastVisibleIndex);
                    });

            // Runs last so the click listener it installs can rely on favoritesViewEventTracker
            // being set.
            initialize();
        }
    }

    /**
     * While selecting, sends a bundle titled with the number of selected files and carrying the
     * CAB configuration; otherwise sends the fixed favorites title and top-bar configuration.
     */
    @Override
    protected void notifyContainerAboutContentChanged() {
        getContainer(FavoriteFilesViewContainer.class).onFavoritesFileViewContentChanged(
                getItemsView().isSelectMode() ? createSelectModeDisplayBundle() : createReadOnlyModeDisplayBundle()
        );
    }

    private void initialize() {
        // Only item views implementing EvmeLixEntityItemView get the select-mode listener; other
        // item views are left as they are.
        setItemViewPreparedListener(itemView -> {
            if (itemView instanceof EvmeLixEntityItemView) {
                ((EvmeLixEntityItemView<FileInfo>) itemView).setEvmeLixEntityItemViewListener(entityItemViewListener);
            }
        });
        // The click is tracked before the container is told to open the file, and the current
        // display params are sent along with it.
        setItemClickListener(info -> {
            favoritesViewEventTracker.trackFileClickedEvent(info);
            getContainer(FavoriteFilesViewContainer.class).onFavoriteFileClicked(info, getDisplayParams());
        });
        setSelectModeChangeListener(favoritesViewEventTracker);
        setSwipeToRefreshListener(refreshListener);
    }

    /**
     * super.doOnStart runs first and super.doOnStop runs last, so the base view is started before
     * and stopped after this view's own registrations.
     */
    @Override
    protected void doOnStart() {
        super.doOnStart();
        // Each registration here is released in doOnStop; adding one without its counterpart would
        // leave the controller registered after the view stops.
        cabController.registerActivityLifecycleListener();
        cabController.registerForClipboard();
        cabController.registerForFavoriteUpdates();
        cabController.setCabControllerListener(cabControllerListener);
        subscribeOnMessageManager();
        favoritesViewEventTracker.trackPage();
        subscribeOnScrollEvents();
    }

    /**
     * Positions are observed on the main thread and the scroll is posted SCROLL_DELAY_MILLISECONDS
     * later, so position 12 emitted now scrolls the list to row 12 one second later.
     */
    private void subscribeOnScrollEvents() {
        subscription.add(getModel().scrollToPositionEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> {
                    postDelayed(() -> getItemsView().scrollToPosition(position), SCROLL_DELAY_MILLISECONDS);
                }));
    }

    @Override
    protected void doOnStop() {
        subscription.clear();
        cabController.unregisterActivityLifecycleListener();
        cabController.unregisterForClipboard();
        cabController.unregisterFromFavoriteUpdates();
        // Cleared so that the controller holds no reference to this view's listener while the view
        // is stopped.
        cabController.setCabControllerListener(null);
        unsubscribeFromMessageManager();
        super.doOnStop();
    }

    /**
     * The activity and the click action are set before the manager subscribes to the loading
     * model, and unsubscribeFromMessageManager releases them before unsubscribing.
     */
    private void subscribeOnMessageManager() {
        uploadMessageManager.setActivity(activity);
        uploadMessageManager.setOnUploadClickAction(onUploadNotificationClickAction);
        filesLoadingModel.execute(it -> it.subscribeView(uploadMessageManager));
    }

    private void unsubscribeFromMessageManager() {
        uploadMessageManager.releaseActivity();
        uploadMessageManager.releaseOnUploadClickAction();
        filesLoadingModel.execute(it -> it.unsubscribeView(uploadMessageManager));
    }

    /**
     * Every toolbar click is tracked; the CAB controller may handle it first, and the base view
     * only sees it when the controller returns false.
     */
    @Override
    public boolean onToolbarItemClick(ToolbarItem item) {
        favoritesViewEventTracker.onToolbarItemClick(item);
        return cabController.onToolbarItemClick(item) || super.onToolbarItemClick(item);
    }

    private EntityViewDisplayBundle createReadOnlyModeDisplayBundle() {
        return new EntityViewDisplayBundle(
                new EvmeLixFavouriteFilesViewTitleFactory().create(getContext()),
                CABConfigurationStrategy.favoritesTopNavigationBarStrategy(),
                getItemsView().isSelectMode());
    }

    /**
     * The title fills the selected_files format with the selection size, so a selection of 3 items
     * puts 3 into that string; the CAB configuration is given the selection and the total item
     * count.
     */
    private EntityViewDisplayBundle createSelectModeDisplayBundle() {
        return new EntityViewDisplayBundle(
                String.format(getContext().getResources().getString(R.string.selected_files),
                        getItemsView().getSelectedItems().size()),
                cabController.getCABConfiguration(getItemsView().getSelectedItems(),
                        cabControllerListener.getTotalFilesCount()), getItemsView().isSelectMode());
    }

    /**
     * Always returns true; when the base view does not use the back press, the container handles
     * it instead.
     */
    @Override
    public boolean onNavigateBackClicked() {
        if (!super.onNavigateBackClicked()) {
            getContainer(FavoriteFilesViewContainer.class).onFavoritesFileViewNavigateBack();
        }
        return true;
    }

    /**
     * Any finished upload refreshes the list through update, whatever its result.
     */
    @Override
    public void documentUploaded(DomainGatewayResult<RemoteFileInfo> uploadResult) {
        update();
    }
}
