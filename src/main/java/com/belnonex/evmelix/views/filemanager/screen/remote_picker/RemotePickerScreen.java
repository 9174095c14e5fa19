/*
 * Picker screen that lists a remote folder and lets the user confirm the current folder, create a
 * subfolder or cancel, reporting each outcome to a host that must be both a BaseSpyableActivity
 * and a RemotePickerContainer. On creation it resolves the folder's own item through updateSource
 * and keeps it in selectionState. Each finished load builds the toolbar Item, a title plus the
 * new-folder menu, and sends it to the host. Toolbar events go first to the action dispatcher,
 * then are handled here or passed on to the FileActionController and the base view. Listeners and
 * the controller are attached in onViewStart and detached in onViewStop.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.result.Result;

import navigation.ViewContainer;
import navigation.PermissionListener;

import app.activitycallbacks.PoolOwner;
import app.builder.RequestBuilderProvider;
import app.crypto.EncryptionManager;
import app.dialog2.NewItemDialogPresenter;
import app.di2.AppComponent;
import app.events5.StreamListener;
import app.filter7.NotStartsWithFilter;
import app.files.ui2.FileActionController;
import app.files.ui2.FileListView;
import app.items.ItemLoader;
import app.lifecycle2.Transformer;
import app.log.Log2;
import app.model.FileInfo2;
import app.model3.Item;
import app.text.LabelPresenter;
import app.throttle.Throttle;
import app.upload8.RemoteFileRequest;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityView2;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListener;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListenerHost;
import com.belnonex.evmelix.views.filemanager.screen.remote.BusyStateTracker;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import localization.BaseSpyableActivity;

import menu.MenuModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;

import toolbar.items.BackupEvent;

import java.util.List;

import availability.NetworkAvailability;

public class RemotePickerScreen extends EntityView2 implements PermissionListener {
    /**
     * Builds the snackbars used by showMessage; this field and the four below are written by
     * RemotePickerInjector during construction.
     */
    RequestBuilderProvider snackbarBuilder;
    EncryptionManager errorHandler;
    ItemLoader itemsRepository;
    /**
     * Decides in createItemsSingle whether the toolbar state must wait for a load of the current
     * item.
     */
    NotStartsWithFilter pathSupportChecker;
    /**
     * Checked before the new-folder dialog opens; when offline, a connection error message is
     * shown instead.
     */
    NetworkAvailability connectivityChecker;

    /**
     * Empty until updateSource resolves in onCreate. After that it holds the current folder's
     * item, which loadCurrentItems prefers over the path, the new-folder dialog receives, and OK
     * reports to the host. A failed resolve leaves it empty.
     */
    private Result selectionState = Result.empty();
    /**
     * Holds only the onLoadCompleted subscriptions; clearing it in onViewStop stops a toolbar
     * result that arrives after the view stops from being delivered.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Installed by prepareItemView on item views that host a listener; an entity click there puts
     * the screen into selection mode with that item.
     */
    private final EntityItemViewListener itemViewListener = new EntityItemViewListener() {
        @Override
        public void onEntityClicked(Object entity) {
            this.handleEntity((FileInfo2) entity);
        }

        public void handleEntity(FileInfo2 item) {
            RemotePickerScreen.this.enterSelectionWith(item);
        }
    };
    /**
     * Handed to menuController as its CAB listener while the view runs. When loading starts it
     * clears the items, and when loading ends it leaves select mode. getTitle returns the raw path
     * and getSortOrder returns selectionState, and the OK handler reuses both for
     * onSelectionConfirmed. setItems does nothing.
     */
    private final FileListView actionCallbacks = new FileListView() {
        @Override
        public void showLoading() {
            RemotePickerScreen.this.resetItems();
        }

        @Override
        public void hideLoading() {
            RemotePickerScreen.this.exitSelectMode();
        }

        @Override
        public List getItems2() {
            return RemotePickerScreen.this.getItemsView().getSelectedItems();
        }

        @Override
        public int getCount() {
            return RemotePickerScreen.this.getItemsView().getItemsCount();
        }

        @Override
        public String getTitle() {
            return RemotePickerScreen.getPathOf(RemotePickerScreen.this);
        }

        @Override
        public void setItems(List list) {

        }

        @Override
        public Result getSortOrder() {
            return RemotePickerScreen.getSelectionState(RemotePickerScreen.this);
        }
    };
    /**
     * Registered as a load callback between onViewStart and onViewStop. Each loaded item is
     * reported to the host as selected, completion reports the raw path, and a reset reports a
     * load error. Errors and range changes are ignored.
     */
    private final StreamListener containerCallbacks = new StreamListener() {
        @Override
        public void onError(Throwable error) {

        }

        @Override
        public void onNext(Object item) {
            this.notifyItemSelected((FileInfo2) item);
        }

        @Override
        public void onItemsRangeChanged(List list, int start, int end) {

        }

        @Override
        public void onFinish() {
            RemotePickerScreen.getPickerContainer(RemotePickerScreen.this).onPathChanged(RemotePickerScreen.getPathOf(RemotePickerScreen.this));
        }

        @Override
        public void onReset() {
            RemotePickerScreen.getPickerContainer(RemotePickerScreen.this).onLoadError();
        }

        public void notifyItemSelected(FileInfo2 item) {
            RemotePickerScreen.getPickerContainer(RemotePickerScreen.this).onItemSelected(item);
        }
    };

    private final String path;
    private final Transformer pathTransformer;
    private final RemoteFileRequest updateSource;
    /**
     * Used only by scheduleNewFolder to run the new-folder flow.
     */
    private final Throttle mainThreadRunner;
    /**
     * Produces the display title for non-root paths; onDestroy cancels it.
     */
    private final LabelPresenter titleProvider;
    private final FileActionController menuController;
    private final RemotePickerActionDispatcher actionDispatcher;
    private final BaseSpyableActivity pickerHost;
    /**
     * Load callback whose busy flag, while set, makes the new-folder flow show the actionDisabled
     * message instead of opening the dialog.
     */
    private final BusyStateTracker selectionListener;
    private final RemotePickerContainer pickerContainer;

    public RemotePickerScreen(Context context, Object filesList, ViewContainer container, NavigationView navigationView, String path, RemoteFileRequest updateSource, Transformer pathTransformer, EntityViewComponentsBuilder buildHelper, RemotePickerPresenter model, RemotePickerActionDispatcher controllerFactory, PreferenceSettingsManager settingsManager) {
        super(context, filesList, container, navigationView, buildHelper, model, settingsManager);
        // Fills the five package-visible fields; none of them is read inside this constructor.
        AppComponent.from(context).injectRemotePickerDialog(this);

        // The host must be a BaseSpyableActivity because it serves as the activity for the
        // FileActionController, the new-folder dialog and the snackbars; otherwise construction
        // fails with InterfaceNotImplementedException.
        if (!(this.getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(this.getContainer(), BaseSpyableActivity.class);
        }
        this.pickerHost = (BaseSpyableActivity) this.getContainer();

        // The host must also implement RemotePickerContainer, the target of every outcome this
        // screen reports; a host that is only an activity fails here.
        if (!(this.getContainer() instanceof RemotePickerContainer)) {
            throw new InterfaceNotImplementedException(this.getContainer(), RemotePickerContainer.class);
        }
        this.pickerContainer = (RemotePickerContainer) this.getContainerAs(RemotePickerContainer.class);

        this.path = path;
        this.updateSource = updateSource;
        this.pathTransformer = pathTransformer;
        // This controller is built once, while the dispatcher calls createController again for
        // each later event and for the new-folder dialog.
        this.menuController = new FileActionController(this.pickerHost, controllerFactory.createController());
        this.actionDispatcher = controllerFactory;
        this.mainThreadRunner = new Throttle();
        this.titleProvider = new LabelPresenter(context, filesList);
        this.selectionListener = new BusyStateTracker();
        // Scroll position changes reach onRangeChanged, which passes the visible range on to the
        // presenter.
        this.getItemsView().addScrollListener(50, 3, (start, end) -> onRangeChanged(start, end));
        this.bindItemListeners();
    }

    private void bindItemListeners() {
        // Item views that host a listener receive itemViewListener when they are prepared;
        // ordinary item clicks go to onItemClicked.
        this.setItemViewPreparedListener(itemView -> this.prepareItemView(itemView));
        this.setItemClickListener(item -> this.onItemClicked((FileInfo2) item));
    }

    // Paths outside the root folder get their toolbar state after loading the current item
    private Single createItemsSingle(boolean selected) {
        if (this.pathSupportChecker.notStartsWithRootFolder(this.path)) {
            // The Boolean the load emits becomes the new-folder menu flag; the mapping runs on the
            // main thread because building the state reads the items view.
            return this.loadCurrentItems().observeOn(AndroidSchedulers.mainThread()).map(value -> this.createListState(selected, (Boolean) value));
        }
        // Inside the root folder no load is needed: the flag is TRUE and the state is built at
        // once, so selected=false gives the default title with createNewFolderMenu(TRUE).
        return Single.just(selected ? this.createSelectionState(Boolean.TRUE) : this.createLoadingState(Boolean.TRUE));
    }

    private Single loadCurrentItems() {
        // Uses the resolved current item when it exists; before onCreate's resolve succeeds, or if
        // it failed, the item is loaded by the transformed path instead.
        return selectionState.isPresent() ? this.itemsRepository.loadItem((FileInfo2) selectionState.get()) : this.itemsRepository.loadItemByPath(this.getTransformedPath());
    }

    private Item createListState(boolean selecting, Boolean flag) {
        return selecting ? this.createSelectionState(flag) : this.createLoadingState(flag);
    }

    // Item view events
    private void prepareItemView(BaseEntityItemView itemView) {
        // Only views implementing EntityItemViewListenerHost can take the listener; other item
        // views are left as they are.
        if (itemView instanceof EntityItemViewListenerHost) {
            EntityItemViewListenerHost listenerHost = (EntityItemViewListenerHost) itemView;
            listenerHost.setEvmeLixEntityItemViewListener(this.itemViewListener);
        }

    }

    private void onItemClicked(FileInfo2 item) {
        // The host hears about every click; the dispatcher then reports a FolderOpened event only
        // for directories.
        this.pickerContainer.onItemSelected(item);
        this.actionDispatcher.onItemActivated(item);
    }

    /**
     * Casts the model to RemotePickerPresenter, the presenter type this screen's constructor
     * receives as its model.
     */
    private void onRangeChanged(int start, int end) {
        ((RemotePickerPresenter) this.getModel()).setVisibleRange(start, end);
    }

    private void logDisplayError(Throwable e) {
        // Display errors are only logged, so the host keeps whatever toolbar state it received
        // last.
        Log2.errorWithException(this.getClass().getSimpleName(), e);
    }

    // Update callback
    private void onCurrentItemLoaded(FileInfo2 item) {
        // Stored before the content-change notice, so the reload it triggers uses loadItem with
        // this item rather than the path.
        this.selectionState = Result.of(item);
        // Receiving the current item also signals that the content changed.
        this.notifyContentChanged();
    }

    private void logItemError(Throwable e) {
        Log2.errorWithException(this.getClass().getSimpleName(), e);
    }

    // New folder flow
    private void showMessageAndFinish(String message) {
        this.showMessage(String.format(this.getContext().getString(R.string.dialogFolderCreateWithError), message));
        this.resetItems();
        this.actionCallbacks.hideLoading();
    }

    private void closeOnError(Throwable e) {
        // Same cleanup as showMessageAndFinish, except that nothing is shown and the error is only
        // logged.
        Log2.errorWithException(this.getClass().getSimpleName(), e);
        this.resetItems();
        this.actionCallbacks.hideLoading();
    }

    private void startNewFolderFlow() {
        // The busy check comes first, so while the tracker is busy the disabled message wins even
        // when the device is offline.
        if (this.selectionListener.getBusy()) {
            this.showMessage(this.getContext().getString(R.string.actionDisabled));
            return;
        }
        if (this.connectivityChecker.isConnected()) {

            // Builds the dialog with a new controller, the resolved path and the current item,
            // which may be empty, plus callbacks for its String and error results; observe()
            // starts it.
            new NewItemDialogPresenter(
                    this.actionDispatcher.createController(),
                    this.getTransformedPath(),
                    this.selectionState,
                    this.pickerHost,
                    R.string.newFolderDialogTitle,
                    R.string.newFolderEmptyNameError,
                    value -> this.showMessageAndFinish((String) value),
                    error -> this.closeOnError((Throwable) error)
            ).observe();
        } else {
            this.showMessage(this.pickerHost.getString(R.string.errorCheckConnection));
        }
    }

    private void scheduleNewFolder() {
        // Runs startNewFolderFlow through mainThreadRunner instead of calling it directly.
        this.mainThreadRunner.run(() -> this.startNewFolderFlow());
    }

    // Utility methods
    private void showMessage(String message) {
        // Every message is shown as a snackbar hosted by pickerHost.
        this.snackbarBuilder.builder().message(message).host(this.pickerHost).show();
    }

    private String getTransformedPath() {
        // Recomputed on every call rather than cached.
        return (String) this.pathTransformer.transform(this.path);
    }

    private Item createLoadingState(Boolean flag) {
        // Uses the default title from EvmeLixRemoteFilesViewTitleFactory, with the new-folder menu
        // built from flag and the current select mode.
        return new Item(new EvmeLixRemoteFilesViewTitleFactory().create(this.getContext()), MenuModel.createNewFolderMenu(flag), this.getItemsView().isSelectMode());
    }

    private Item createSelectionState(Boolean flag) {
        // The title shows the selection count: with 3 items selected, actionModeMultiSelectionText
        // is formatted with 3.
        return new Item(String.format(this.getContext().getResources().getString(R.string.actionModeMultiSelectionText), this.getItemsView().getSelectedItems().size()), MenuModel.createNewFolderMenu(flag), this.getItemsView().isSelectMode());
    }

    /**
     * These static accessors let the anonymous callbacks above read private state of the enclosing
     * screen.
     */
    static Result getSelectionState(RemotePickerScreen picker) {
        return picker.selectionState;
    }

    static String getPathOf(RemotePickerScreen picker) {
        return picker.path;
    }

    static RemotePickerContainer getPickerContainer(RemotePickerScreen picker) {
        return picker.pickerContainer;
    }

    // Load callbacks
    @Override
    protected void onLoadCompleted() {
        // Builds the toolbar state for the current select mode, subscribed on the io scheduler,
        // and shows it on the main thread; keeping the subscription in disposables lets onViewStop
        // cancel it.
        this.disposables.add(this.createItemsSingle(this.getItemsView().isSelectMode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(item -> this.pickerContainer.showItems((Item) item), error -> this.logDisplayError((Throwable) error)));
    }

    @Override
    public boolean accepts(BackupEvent event) {
        // The dispatcher sees every event first, including the ones handled in the switch below.
        this.actionDispatcher.dispatchMenuAction(event.getActionType());

        // NEW_FOLDER, OK and CANCEL are consumed here and never reach menuController or the base
        // view.
        switch (event.getActionType()) {
            case NEW_FOLDER: {
                this.scheduleNewFolder();
                return true;
            }
            case OK: {
                // Reports the raw, untransformed path together with selectionState, which is empty
                // if the current item never resolved.
                this.pickerContainer.onSelectionConfirmed(this.actionCallbacks.getTitle(), this.actionCallbacks.getSortOrder());
                return true;
            }
            case CANCEL: {
                this.pickerContainer.onCancelled();
                return true;
            }
        }

        // The base view only sees actions the file actions did not handle
        boolean result = this.menuController.performActionFromMenu(event);
        result = result || super.accepts(event);
        return result;
    }

    // View attribute accessors
    @Override
    public CharSequence getDisplayTitle() {
        // The root path "/" shows the token instead of a transformed path.
        if (this.path.equals("/")) {
            return this.getToken().toString();
        }
        // Non-root paths take their title from titleProvider, which is fed the transformed path;
        // onDestroy cancels it.
        return this.titleProvider.bind(() -> this.getTransformedPath());
    }

    // Overrides
    @Override
    protected RecyclerView.RecycledViewPool getViewPool() {
        // Takes the recycled view pool from PoolOwner.PoolLookup under the name Picker pool rather
        // than creating its own.
        return PoolOwner.PoolLookup.INSTANCE.findPool(this.getContext(), "Picker pool");
    }

    /**
     * A failed resolve is only logged and leaves selectionState empty, so later loads keep using
     * the path.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribed in onCreate, on the inherited onCreateDisposables rather than on disposables, so
        // onViewStop leaves it running.
        onCreateDisposables.add(this.updateSource.resolve().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(item -> this.onCurrentItemLoaded(item), error -> this.logItemError(error)));
    }

    @Override
    public void onDestroy() {
        // titleProvider is cancelled before super.onDestroy runs.
        this.titleProvider.cancel();
        super.onDestroy();
    }

    @Override
    protected void onViewStart() {
        // Both load callbacks are added before super.onViewStart, and onViewStop removes them
        // again, so they only receive events while the view is running.
        this.addLoadCallback(this.selectionListener);
        this.addLoadCallback(this.containerCallbacks);
        super.onViewStart();
        // The controller is resumed, attached and subscribed in this order; onViewStop pauses,
        // detaches and cancels it in the same order.
        menuController.resumeLifecycle();
        menuController.attachPresenter();
        menuController.subscribeActions();
        // The CAB listener is set after the controller subscribes, and then the host receives this
        // screen's raw path.
        menuController.setCabListener(this.actionCallbacks);
        ((RemotePickerContainer) this.getContainerAs(RemotePickerContainer.class)).setPath(this.path);
    }

    @Override
    protected void onViewStop() {
        // Clearing comes first so pending toolbar loads are disposed before the controller and
        // callbacks are detached; super.onViewStop runs last.
        this.disposables.clear();

        menuController.pauseLifecycle();
        menuController.detachPresenter();
        menuController.cancelUpdates();
        menuController.setCabListener(null);
        this.removeLoadCallback(this.selectionListener);
        this.removeLoadCallback(this.containerCallbacks);
        super.onViewStop();
    }
}
