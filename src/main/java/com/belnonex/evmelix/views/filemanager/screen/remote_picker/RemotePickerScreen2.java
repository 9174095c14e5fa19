/*
 * Lists a remote folder's entries as an EntityView2 and tells a RemotePickerContainer what the
 * host should show: a title, a toolbar menu and the select-mode flag. When a load completes, it
 * builds that Item and hands it to the container; for root paths that pass the capability check,
 * it first asks ItemLoader whether the folder can be modified. Toolbar events confirm, cancel or
 * open a throttled new-folder dialog, and other actions go to a FileActionController. onCreate
 * resolves the folder's own entity, which later loads, confirmation and folder creation use. Load
 * callbacks and action handling are attached only between onViewStart and onViewStop.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.files.ui2.FileActionController;
import app.files.ui2.FileListView;
import localization.BaseSpyableActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.crypto.EncryptionManager;
import app.di2.AppComponent;
import app.dialog2.NewItemDialogPresenter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.model.FileInfo2;
import app.filter7.NotStartsWithFilter;
import listener.ItemViewPreparedListener;
import app.text.LabelPresenter;
import app.events5.StreamListener;
import app.items.ItemLoader;
import app.log.Log2;
import toolbar.items.BackupEvent;
import menu.MenuModel;
import app.builder.RequestBuilderProvider;
import availability.NetworkAvailability;
import app.lifecycle2.Transformer;
import app.activitycallbacks.PoolOwner;
import io.reactivex.rxjava3.core.Single;
import app.upload8.RemoteFileRequest;
import app.result.Result;
import io.reactivex.rxjava3.schedulers.Schedulers;
import navigation.ViewContainer;
import navigation.PermissionListener;
import app.throttle.Throttle;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import app.model3.Item;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;

import javax.inject.Inject;

public class RemotePickerScreen2 extends EntityView2 implements PermissionListener {
    /**
     * Injected during construction; RemotePickerInjector2 can also set these package-private
     * fields.
     */
    @Inject ItemLoader pathSource;
    @Inject NetworkAvailability connectivity;
    @Inject RequestBuilderProvider messageBuilder;
    @Inject NotStartsWithFilter capabilityChecker;
    @Inject EncryptionManager configuration;

    private final String rootPath;
    private final LabelPresenter titleFormatter;
    private final BaseSpyableActivity hostContainer;
    private final FileActionController actionHandler;
    private final Transformer pathMapper;
    private final Throttle dispatcher;
    private final RemotePickerContainer presenter;
    private final RemoteFileRequest dataSource;
    private final RemotePickerActionDispatcher analytics;
    /**
     * Registered as a load callback while started; showNewFolderDialog refuses to open while it
     * reports busy.
     */
    private final BusyStateTracker loadingState;
    /**
     * Holds in-flight Item builds; it is cleared first on stop so no result reaches the container
     * after stopping.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Empty until dataSource resolves in onCreate; it is sent as the result on OK confirmation and
     * decides how resolveSource loads.
     */
    private Result currentEntity = Result.empty();

    /**
     * Attached to each prepared item view that hosts such a listener; a click on the entity enters
     * selection with that entity.
     */
    private final EntityItemViewListener entityItemListener = new EntityItemViewListener() {
        @Override
        public void onEntityClicked(Object entity) {
            handleEntity((FileInfo2) entity);
        }

        public void handleEntity(final FileInfo2 entity) {
            enterSelectionWith(entity);
        }
    };

    /**
     * Adapter given to the action controller's contextual bar. It exposes the selection and the
     * item count, reports currentEntity and rootPath, maps showLoading to a list reset and maps
     * hideLoading to leaving select mode.
     */
    private final FileListView toolbarListener = new FileListView() {
        @Override public List getItems2() {
            return getItemsView().getSelectedItems();
        }
        @Override public int getCount() {return getItemsView().getItems().size();}
        @Override public Result getSortOrder() {return currentEntity;}
        @Override public String getTitle() {return rootPath;}
        @Override public void showLoading() {resetItems();}
        @Override public void hideLoading() {exitSelectMode();}
        @Override public void setItems(List items) {}
    };

    /**
     * Load callback: each emitted entity is reported as selected, finishing reports rootPath as
     * the current path, and a reset reports a load error.
     */
    private final StreamListener loadListener = new StreamListener() {
        @Override public void onNext(final Object entity) {
            handleEntity((FileInfo2) entity);
        }
        @Override public void onError(final Throwable t) {}
        @Override public void onItemsRangeChanged(List allEntities, int positionStart, int itemCount) {}
        @Override public void onFinish() {presenter.onPathChanged(rootPath);}
        @Override public void onReset() {presenter.onLoadError();}

        public void handleEntity(final FileInfo2 evmeLixEntity) {
            presenter.onItemSelected(evmeLixEntity);
        }
    };

    RemotePickerScreen2(
            final Context context,
            final Object viewParams,
            final ViewContainer parentContainer,
            final RemotePickerContainer presenter,
            final NavigationView navigationView,
            final String rootPath,
            final RemoteFileRequest dataSource,
            final Transformer pathMapper,
            final EntityViewComponentsBuilder componentsBuilder,
            final SortingRemotePickerPresenter sortingController,
            final RemotePickerActionDispatcher analytics,
            final PreferenceSettingsManager settingsManager) {
        super(context, viewParams, parentContainer, navigationView, componentsBuilder, sortingController, settingsManager);
        // Injection comes right after super so the injected fields exist before anything below
        // uses them.
        AppComponent.from(context).injectRemotePicker(this);
        // The container must be a BaseSpyableActivity; otherwise construction fails before any
        // field is assigned.
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        this.hostContainer = (BaseSpyableActivity) getContainer();
        this.presenter = presenter;
        this.rootPath = rootPath;
        this.dataSource = dataSource;
        this.pathMapper = pathMapper;
        // analytics.createController() is called here and again for each new-folder dialog.
        this.actionHandler = new FileActionController(this.hostContainer, analytics.createController());
        this.analytics = analytics;
        this.dispatcher = new Throttle();
        this.titleFormatter = new LabelPresenter(context, viewParams);
        this.loadingState = new BusyStateTracker();
        // Runs last, after entityItemListener and the other fields are set.
        setupItemListeners();
    }

    private Single resolveSource() {
        // A resolved entity is loaded directly; until onCreate's lookup finishes, the transformed
        // path is used instead.
        if (currentEntity.isPresent()) {
            return pathSource.loadItem((FileInfo2) currentEntity.get());
        }
        return pathSource.loadItemByPath(getPath());
    }

    /**
     * reportsAccess is the select-mode flag passed from onLoadCompleted; true gives the selection
     * title, false the normal one.
     */
    private Item createItemsState(final boolean reportsAccess, final Boolean canModify) {
        if (reportsAccess) {
            return buildSelectionItemsState(canModify);
        }
        return buildItemsState(canModify);
    }

    private void onEntitySelected(final FileInfo2 evmeLixEntity) {
        presenter.onItemSelected(evmeLixEntity);
        analytics.onItemActivated(evmeLixEntity);
    }

    private void logLoadError(final Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void setCurrentEntity(final FileInfo2 evmeLixEntity) {
        this.currentEntity = Result.of(evmeLixEntity);
        // Lets the base view react to the newly resolved entity.
        notifyContentChanged();
    }

    private void logEntityError(final Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void onFolderCreated(final String folderName) {
        // item_created is formatted with the folder name, e.g. "Photos"; then the list reloads and
        // select mode ends, the same cleanup as on failure.
        showMessage(String.format(getContext().getString(R.string.item_created), folderName));
        resetItems();
        toolbarListener.hideLoading();
    }

    private void onCreateFolderError(final Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
        resetItems();
        toolbarListener.hideLoading();
    }

    private void showNewFolderDialog() {
        // Checked before connectivity, so a busy load shows the wait message even when offline.
        if (loadingState.getBusy()) {
            showMessage(getContext().getString(R.string.wait_until_loading_completes));
            return;
        }
        if (connectivity.isAvailable()) {
            // The dialog receives the transformed root path and the current entity, which is still
            // empty if onCreate's lookup has not finished.
            new NewItemDialogPresenter(
                            analytics.createController(),
                            (String) pathMapper.transform(rootPath),
                            currentEntity,
                            hostContainer,
                            R.string.menu_new_folder,
                            R.string.hint_folder_name,
                            folderName -> onFolderCreated((String) folderName),
                            error -> onCreateFolderError((Throwable) error)
                    )
                    .observe();
        } else {
            showMessage(hostContainer.getString(R.string.no_internet_connection));
        }
    }

    private void scheduleNewFolder() {
        // Goes through the throttle instead of opening the dialog directly.
        dispatcher.run(this::showNewFolderDialog);
    }

    private void showMessage(String message) {
        messageBuilder.newBuilder()
                      .message(message)
                      .anchor(hostContainer)
                      .show();
    }

    private Item buildItemsState(final boolean canModify) {
        // When rootPath contains the fixed marker and configuration is not enabled, the menu is
        // empty; otherwise the new-folder menu reflects canModify.
        return new Item(
                new EvmeLixRemoteFilesViewTitleFactory().create(getContext()),
                rootPath.contains("D_HDTLRN_") && !configuration.isEnabled() ?
                        MenuModel.createEmpty() : MenuModel.createNewFolderMenu(canModify),
                getItemsView().isSelectMode()
        );
    }

    private Item buildSelectionItemsState(final boolean canModify) {
        // The title is formatted with the selected-item count, e.g. 3 selected items give
        // select_dir_title filled with 3.
        return new Item(
                String.format(getContext().getResources().getString(R.string.select_dir_title), getItemsView().getSelectedItems().size()),
                MenuModel.createNewFolderMenu(canModify),
                getItemsView().isSelectMode()
        );
    }

    private Single loadStateFor(final boolean reportsAccess) {
        // Paths passing this check ask pathSource whether the folder can be modified and map that
        // Boolean into the Item; other paths get an immediate Item with canModify true.
        if (capabilityChecker.notStartsWithRootFolder(rootPath)) {
            return resolveSource().observeOn(AndroidSchedulers.mainThread()).map(access -> createItemsState(reportsAccess, (Boolean) access));
        }
        // Single.just takes an Item already built at call time, on the thread calling
        // loadStateFor, not on the io scheduler.
        return Single.just(
                reportsAccess ? buildSelectionItemsState(true) : buildItemsState(true)
        );
    }

    private void setupItemListeners() {
        setItemViewPreparedListener(new ItemViewPreparedListener() {
            @Override public void onItemViewPrepared(final BaseEntityItemView view) {
                // Only views implementing EntityItemViewListenerHost receive the entity listener.
                if (view instanceof EntityItemViewListenerHost) {
                    ((EntityItemViewListenerHost) view).setEvmeLixEntityItemViewListener(entityItemListener);
                }
            }
        });
        // A plain item click reports the entity as selected and also records it with analytics.
        setItemClickListener(item -> onEntitySelected((FileInfo2) item));
    }

    @Override protected void onLoadCompleted() {
        // The select mode at completion time decides the title; the lookup runs on io and the Item
        // reaches the container on the main thread.
        this.subscriptions.add(
                loadStateFor(getItemsView().isSelectMode())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> this.presenter.showItems((Item) state),
                                error -> logLoadError((Throwable) error))
        );
    }

    @Override protected RecyclerView.RecycledViewPool getViewPool() {
        // Uses a shared view pool looked up by the "Picker pool" key through PoolLookup.
        return PoolOwner.PoolLookup.INSTANCE.findPool(getContext(), "Picker pool");
    }

    @Override public CharSequence getDisplayTitle() {
        // titleFormatter computes the title from the transformed path and is cancelled in
        // onDestroy.
        return titleFormatter.bind(this::getTransformPath);
    }

    @Override protected void onViewStart() {
        // Both load callbacks are added before super.onViewStart and removed near the end of
        // onViewStop, after the controller teardown.
        addLoadCallback(loadingState);
        addLoadCallback(loadListener);
        super.onViewStart();
        actionHandler.resumeLifecycle();
        actionHandler.attachPresenter();
        actionHandler.subscribeActions();
        // The contextual-bar listener is set after the other controller steps and reset to null on
        // stop.
        actionHandler.setCabListener(toolbarListener);
        ((RemotePickerContainer) getContainerAs(RemotePickerContainer.class)).setPath(rootPath);
    }

    @Override public boolean accepts(final BackupEvent event) {
        // Every action is reported to analytics first, including actions this view does not
        // handle.
        analytics.dispatchMenuAction(event.getAction());
        switch (event.getAction()) {
            case NEW_FOLDER:
                scheduleNewFolder();
                return true;
            case OK:
                // Confirmation sends rootPath and the current entity, which may still be empty.
                presenter.onSelectionConfirmed(
                        toolbarListener.getTitle(),
                        toolbarListener.getSortOrder()
                );
                return true;
            case CANCEL:
                presenter.onCancelled();
                return true;
            default:
                // Unhandled actions go to the action controller first and reach the base view only
                // if the controller returns false.
                return actionHandler.performActionFromMenu(event) || super.accepts(event);
        }
    }

    @Override protected void onViewStop() {
        // Pending Item builds are dropped before the action controller is torn down.
        subscriptions.clear();
        actionHandler.pauseLifecycle();
        actionHandler.detachPresenter();
        actionHandler.cancelUpdates();
        actionHandler.setCabListener(null);
        removeLoadCallback(loadListener);
        removeLoadCallback(loadingState);
        super.onViewStop();
    }

    public String getPath() {
        // The path reported to the host is rootPath after pathMapper, the same value used for the
        // title and as the fallback load path.
        return getTransformPath();
    }

    /**
     * Reloads the list; the hosting container forwards its refresh here.
     */
    public void refresh() {
        resetItems();
    }

    protected final String getTransformPath() {
        return (String) pathMapper.transform(rootPath);
    }

    @Override public void onCreate() {
        super.onCreate();
        // The lookup is added to onCreateDisposables rather than subscriptions, so the clear in
        // onViewStop does not cancel it.
        onCreateDisposables.add(
                dataSource.resolve()
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(entity -> setCurrentEntity(entity),
                                  error -> logEntityError(error))
        );
    }

    @Override
    public void onDestroy() {
        // Cancels any pending title work before the base view is destroyed.
        titleFormatter.cancel();
        super.onDestroy();
    }
}
