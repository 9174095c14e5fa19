/*
 * Shows the favourite-files list as a navigation view and connects it to selection, toolbar
 * actions, event reporting and upload progress. The constructor checks that its container is both
 * a BaseSpyableActivity and a FileManagerView. It then builds a SelectionActionHandler and a
 * LocalFileList that creates the action menus. onViewStart attaches the toolbar presenter, the
 * progress listeners and the model's refresh subscription, and onViewStop undoes them, so the two
 * must stay paired. Item clicks, menu actions and select-mode changes pass through the
 * SelectionActionHandler before reaching the container or presenter.
 */
package app.filemanager;

import com.belnonex.evmelix.R;
import android.content.Context;
import app.di2.AppComponent;
import app.files.ui2.FileActionController;
import app.files.ui2.FileListView;
import app.files.ui2.LocalFileList;
import app.lifecycle2.Releasable;
import app.model.FileInfo2;
import app.model3.Item;
import app.remote.api.RemoteFileService;
import app.service2.ServiceRequester;
import app.upload5.UploadMessageManager;
import cleanup.CleanupHelper;
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.domain.exception.UploadCanceledException;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixFavouriteFilesViewTitleFactory;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityView2;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListener;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListenerHost;
import com.belnonex.evmelix.views.filemanager.screen.remote.FileEventListener;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import localization.BaseSpyableActivity;
import menu.MenuModel;
import navigation.ViewContainer;
import selectioncheck.SelectionChecker;
import session.Result;
import toolbar.items.BackupEvent;
import ui.callback.SelectionCallback;

import java.util.List;

public class FileManagerScreen extends EntityView2 implements FileEventListener {
    private final BaseSpyableActivity host;
    private final SelectionActionHandler selectionHandler;
    private final FileActionController toolbarPresenter;
    /**
     * Holds the subscription made in observeSelection. It is cleared rather than disposed in
     * onViewStop, so it can take a new subscription on the next start.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final Releasable backPressListener;
    private final EntityItemViewListener itemViewListener;
    private final FileListView selectionCallbacks;
    /**
     * These fields are never assigned inside this class; ScreenInjector has a setter for each, and
     * the constructor reads them only after the injection call.
     */
    SelectionCallback actionHandler;
    CleanupHelper refreshHandler;
    RemoteFileService networkStatus;
    UploadMessageManager progressListener;
    ServiceRequester progressBus;

    FileManagerScreen(Context context,
                      Object container,
                      ViewContainer presenter,
                      NavigationView navigationView,
                      EntityViewComponentsBuilder builder,
                      PagedItemsPresenter model,
                      PreferenceSettingsManager preferenceSettingsManager) {
        super(context, container, presenter, navigationView, builder, model, preferenceSettingsManager);
        // Given to the progress listener as its completion callback; running it tells the
        // container that this screen is complete.
        this.backPressListener = () -> onBackRequested();

        this.itemViewListener = (item) -> notifyObject(this, item);
        // Passed to the toolbar presenter as its cab listener. Hiding leaves select mode, and the
        // item and count queries read from the items view.
        this.selectionCallbacks = new FileListView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                exitSelectMode();
            }

            @Override
            public List getItems2() {
                return getItemsView().getSelectedItems();
            }

            @Override
            public void setItems(List items) {

            }

            @Override
            public int getCount() {
                return getItemsView().getItemsCount();
            }

            @Override
            public app.result.Result getSortOrder() {
                return app.result.Result.empty();
            }

            // Reads the first item in the list, so it throws when the list is empty.
            @Override
            public String getTitle() {
                return ((FileInfo2) getItemsView().getItems().get(0)).getName();
            }
        };

        // Must run before networkStatus, actionHandler and refreshHandler are read below, because
        // nothing else in this class sets them.
        AppComponent.from(context).injectFileManagerScreen(this);
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        this.host = (BaseSpyableActivity) getContainer();
        // Later code casts getContainerAs(FileManagerView.class) without checking and relies on
        // this test.
        if (!(getContainer() instanceof FileManagerView)) {
            throw new InterfaceNotImplementedException(getContainer(), FileManagerView.class);
        }
        this.selectionHandler = new SelectionActionHandler(new SelectionChecker() {
            @Override
            public boolean hasSelection() {
                return getItemsView().isSelectMode();
            }
        }, this.networkStatus,
                context, actionHandler);
        // The presenter is built from the same Favorites screen state that the handler sends with
        // its events.
        this.toolbarPresenter = new LocalFileList(host, selectionHandler.buildRequest());
        refreshHandler.setListener(selectionHandler);
        // Each load-more callback passes its from and to bounds through moveItem to the model's
        // loadItems.
        getItemsView().setLoadMoreListener(50,
                3, (from, to) -> moveItem(from, to));
        bindItemListeners();
    }


    /**
     * Called by item views through itemViewListener; puts the screen into select mode with the
     * given item.
     */
    private static void notifyObject(FileManagerScreen fileManagerScreen, Object entityViewItem) {
        fileManagerScreen.enterSelectionWith(entityViewItem);
    }

    private void registerProgress(ProgressDisplayViewService service) {
        service.addListener(progressListener);
    }

    private void setSelectedItem(Integer item) {
        getItemsView().scrollToPosition(item);
    }

    /**
     * Scrolls to the emitted position after a 1000 ms delay posted on this view.
     */
    private void selectItemDelayed(Integer item) {
        postDelayed(() -> setSelectedItem(item), 1000L);
    }

    private void unregisterProgress(ProgressDisplayViewService service) {
        service.removeListener(progressListener);
    }

    /**
     * The service supplied by progressBus is cast to ProgressDisplayViewService, so a service of
     * any other type would throw ClassCastException.
     */
    private void attachListeners() {
        progressListener.attachActivity(host);
        progressListener.setCompletionCallback(backPressListener);
        progressBus.withService(service -> registerProgress((ProgressDisplayViewService) service));
    }

    /**
     * Each refresh signal carries a position, which is scrolled to on the main thread. The
     * subscription lives in disposables and ends at onViewStop.
     */
    private void observeSelection() {
        PagedItemsPresenter model = (PagedItemsPresenter) getModel();
        disposables.add(
                model.getRefreshSignal().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(item -> selectItemDelayed(item))
        );
    }

    private void detachListeners() {
        progressListener.detachActivity();
        progressListener.clearCompletionCallback();
        progressBus.withService(service -> unregisterProgress((ProgressDisplayViewService) service));
    }

    private Item createDefaultActions() {
        EvmeLixFavouriteFilesViewTitleFactory titleProvider = new EvmeLixFavouriteFilesViewTitleFactory();

        String title = titleProvider.create(getContext());
        return new Item(title, MenuModel.empty(),
                getItemsView().isSelectMode());
    }

    /**
     * The title is the string resource formatted with the number of selected items. The menu comes
     * from the toolbar presenter, given the selection and the total item count.
     */
    private Item createSelectionActions() {
        String selectionTitleTemplate = getContext().getResources().getString(R.string.selected_items_count_title);
        String title = String.format(selectionTitleTemplate, getItemsView().getSelectedItems().size());
        return new Item(title,
                toolbarPresenter.createActionMenu((List) getItemsView().getSelectedItems(), this.selectionCallbacks.getCount()),
                getItemsView().isSelectMode());
    }

    private void bindItemListeners() {
        this.setItemViewPreparedListener(v -> onItemViewPrepared(v));
        this.setItemClickListener(item -> onItemClicked((FileInfo2) item));
        this.setSelectModeChangeListener(selectionHandler);
        this.setSwipeToRefreshListener(refreshHandler);
    }

    /**
     * Only item views that implement EntityItemViewListenerHost get the listener; other views are
     * left unchanged.
     */
    private void onItemViewPrepared(BaseEntityItemView entityItemView) {
        if (entityItemView instanceof EntityItemViewListenerHost) {
            ((EntityItemViewListenerHost) entityItemView).setEvmeLixEntityItemViewListener(itemViewListener);
        }
    }

    /**
     * The event is reported before the container is asked to open the item.
     */
    private void onItemClicked(FileInfo2 item) {
        selectionHandler.onItemSelected(item);
        FileManagerView navigationContainer = (FileManagerView) getContainerAs(FileManagerView.class);
        navigationContainer.selectItem(item, getDisplayParams());

    }

    private void moveItem(int from, int to) {
        PagedItemsPresenter model = (PagedItemsPresenter) getModel();
        model.loadItems(from, to);
    }

    private void onBackRequested() {
        FileManagerView navigationContainer = (FileManagerView) getContainerAs(FileManagerView.class);
        navigationContainer.onComplete();
    }

    /**
     * In select mode this shows the selection menu with the count title; otherwise it shows the
     * favourites title with an empty menu.
     */
    @Override
    protected void onLoadCompleted() {
        FileManagerView navigationContainer = (FileManagerView) getContainerAs(FileManagerView.class);
        navigationContainer.showActions(getItemsView().isSelectMode()
                ? this.createSelectionActions() : this.createDefaultActions());
    }

    /**
     * Every action is reported first, even when neither the toolbar presenter nor the parent class
     * handles it. The presenter gets the first chance to consume the action.
     */
    @Override
    public boolean accepts(BackupEvent action) {
        selectionHandler.onMenuAction(action);

        if (toolbarPresenter.performActionFromMenu(action)) {
            return true;
        }
        return super.accepts(action);
    }

    /**
     * A canceled upload leaves the list as it is. Any other event, including other errors, reloads
     * the items.
     */
    @Override
    public void onFileEvent(Result event) {
        if (event.getError() instanceof UploadCanceledException) {
            return;
        }
        resetItems();
    }

    /**
     * Always returns true. When the parent reports inactive, it also asks the container to go
     * back.
     */
    @Override
    public boolean isActive() {
        if (!super.isActive()) {
            FileManagerView navigationContainer = (FileManagerView) getContainerAs(FileManagerView.class);
            navigationContainer.onBack();
        }
        return true;
    }

    /**
     * The toolbar presenter is attached and given its listener before the initial state is
     * published and the refresh subscription starts.
     */
    @Override
    protected void onViewStart() {
        super.onViewStart();
        this.toolbarPresenter.resumeLifecycle();
        this.toolbarPresenter.attachPresenter();
        this.toolbarPresenter.subscribeActions();
        this.toolbarPresenter.setCabListener(selectionCallbacks);
        attachListeners();
        this.selectionHandler.publishState();
        observeSelection();
    }

    /**
     * Tears down in roughly the reverse order of onViewStart and calls super last. Setting the cab
     * listener to null stops the presenter calling back into this screen.
     */
    @Override
    protected void onViewStop() {
        disposables.clear();
        this.toolbarPresenter.pauseLifecycle();
        this.toolbarPresenter.detachPresenter();
        this.toolbarPresenter.cancelUpdates();
        this.toolbarPresenter.setCabListener(null);
        detachListeners();
        super.onViewStop();
    }
}
