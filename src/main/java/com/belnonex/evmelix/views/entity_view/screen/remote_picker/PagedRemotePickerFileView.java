/*
 * Shows one remote folder as a paged list inside a picker, for a host that must be both a
 * BaseSpyableActivity and a RemotePickerFileViewContainer. The constructor injects dependencies,
 * checks the host and wires paging so the items view asks the model for index ranges while
 * scrolling. doOnStart attaches the loading-state and model listeners, wires the action bar
 * controller and announces the path, and doOnStop undoes each of those steps. Toolbar clicks
 * finish the pick through OK or Cancel, open a new-folder dialog, or fall through to the action
 * bar controller and then the base view. Display bundles sent to the host carry a title and a
 * clipboard strategy whose writability is looked up only for paths the TaltaFenFilePredicate
 * accepts.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import android.content.Context;
import android.graphics.Bitmap;

import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewPagedListAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.PagerNavigationView;
import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.CABControllerListener;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemViewListener;
import com.belnonex.evmelix.views.entity_view.screen.remote.ItemsLoadingState;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class PagedRemotePickerFileView
        extends EntityView<FileInfo, PagedRemotePickerFilesViewModel, PagedDataSource<FileInfo>, ItemsViewPagedListAdapter<FileInfo, Bitmap, EntityItemView<FileInfo>>>
        implements PagerNavigationView {

    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    EncryptionManager encryptionManager;

    @Inject
    Logger logger;

    @Inject
    FolderPermissionLoader folderPermissionLoader;

    @Inject
    TaltaFenFilePredicate taltaFenFilePredicate;

    @Network
    @Inject
    Availability networkAvailability;

    /**
     * Host seen through the picker callback interface; the constructor throws before assigning it
     * if the host does not implement that interface.
     */
    private final RemotePickerFileViewContainer remotePickerFileViewContainer;
    /**
     * Holds display-bundle subscriptions; doOnStop clears it, so a permission result that arrives
     * after the view stops is not delivered to the host.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final BaseSpyableActivity activity;
    /**
     * Path of the shown folder, sent unchanged to the host on start, on load completion and with
     * OK, and passed through fromLocalPathTransformation for permission checks, folder creation
     * and titles.
     */
    private final String path;
    /**
     * Root folder given to the constructor, empty when it was null; it decides how writability is
     * checked and is handed to the new-folder dialog and to OK.
     */
    private final Optional<FileInfo> entity;
    private final Transformation<String, String> fromLocalPathTransformation;
    private final BaseCABController cabController;
    private final RemotePickerFileViewEventTracker tracker;
    private final FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader;
    /**
     * Listens to the model only between start and stop; new-folder clicks are refused while it
     * reports loading.
     */
    private final ItemsLoadingState<FileInfo> itemsLoadingState;

    private final TimeSkippableActionExecutor timeSkippableActionExecutor;

    private final EvmeLixEntityItemViewListener<FileInfo> entityItemViewListener = new EvmeLixEntityItemViewListener<FileInfo>() {
        @Override
        public void onCheckboxChecked(FileInfo item) {
            applySelectMode(item);
        }
    };

    /**
     * Lets the action bar controller read the selection, item count, current folder and path, and
     * ask this view to refresh or leave select mode; it is set on the controller only between
     * start and stop.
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
            return entity;
        }

        @Override
        public String getCurrentPath() {
            return path;
        }

        @Override
        public void update() {
            PagedRemotePickerFileView.this.update();
        }

        @Override
        public void onShouldInvalidateItems(List<FileInfo> items) {

        }
    };

    /**
     * Injection runs right after the base constructor, so the injected fields are set before
     * anything below reads them. The host is checked against both required types before each cast,
     * the BaseSpyableActivity check first, and a host missing either one throws
     * InterfaceNotImplementedException.
     */
    public PagedRemotePickerFileView(Context context, Object param, NavigationViewContainer container, NavigationView parent, String path, FileInfo rootFolder, Transformation<String, String> transformation, EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> build, PagedRemotePickerFilesViewModel viewModel, RemotePickerFileViewEventTracker tracker) {
        super(context, param, container, parent, build, viewModel);
        AppComponent.from(context).inject(this);
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        activity = (BaseSpyableActivity) getContainer();
        if (!(getContainer() instanceof RemotePickerFileViewContainer)) {
            throw new InterfaceNotImplementedException(getContainer(), RemotePickerFileViewContainer.class);
        }
        remotePickerFileViewContainer = getContainer(RemotePickerFileViewContainer.class);
        this.path = path;
        entity = Optional.fromNullable(rootFolder);
        fromLocalPathTransformation = transformation;
        cabController = new BaseCABController(activity);
        this.tracker = tracker;
        timeSkippableActionExecutor = new TimeSkippableActionExecutor();
        filesNavigationViewAsyncTitleLoader = new FilesNavigationViewAsyncTitleLoader(context, param);
        itemsLoadingState = new ItemsLoadingState<>();
        // Requests the next range of items from the model as the list pages
        getItemsView().setOnPageChangedListener(50,
                3,
                ((startIndex, endIndex) -> {
                    getModel().loadRange(startIndex, endIndex);
                }));
        initialize();
    }

    /**
     * Prepared item views of type EvmeLixEntityItemView get the checkbox listener, whose checks go
     * to the base view's applySelectMode. An item click is passed to the host first and tracked
     * afterwards.
     */
    private void initialize() {
        setItemViewPreparedListener((view) -> {
            if (view instanceof EvmeLixEntityItemView) {
                ((EvmeLixEntityItemView<FileInfo>) view).setEvmeLixEntityItemViewListener(entityItemViewListener);
            }
        });

        setItemClickListener(item -> {
            remotePickerFileViewContainer.onRemotePickerFilesViewClicked(item);
            tracker.trackFileClickedEvent(item);
        });
    }

    @Override
    protected void notifyContainerAboutContentChanged() {
        // The display bundle may need a network permission lookup, so the lookup runs off the main
        // thread and the bundle is delivered on it; errors are only logged.
        compositeDisposable.add(getEntityViewDisplayBundle(getItemsView().isSelectMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        remotePickerFileViewContainer::onRemotePickerViewContentChanged,
                        logger::printStackTrace
                ));
    }

    /**
     * Both listeners are added before super.doOnStart(), so any load event the base start raises
     * already reaches itemsLoadingState and entityViewModelListener; the host hears the path only
     * after the controller is wired.
     */
    @Override
    protected void doOnStart() {
        addEntityModelListener(itemsLoadingState);
        addEntityModelListener(entityViewModelListener);
        super.doOnStart();
        cabController.registerActivityLifecycleListener();
        cabController.registerForClipboard();
        cabController.registerForFavoriteUpdates();
        cabController.setCabControllerListener(cabControllerListener);

        getContainer(RemotePickerFileViewContainer.class).onRemotePickerViewPathChanged(path);
    }

    /**
     * Clearing the disposables first drops any display bundle still pending, and the controller
     * loses its listener so it cannot call back into a stopped view.
     */
    @Override
    protected void doOnStop() {
        compositeDisposable.clear();
        cabController.unregisterActivityLifecycleListener();
        cabController.unregisterForClipboard();
        cabController.unregisterFromFavoriteUpdates();
        cabController.setCabControllerListener(null);
        removeEntityModelListener(itemsLoadingState);
        removeEntityModelListener(entityViewModelListener);
        super.doOnStop();
    }

    /**
     * The title loader is kept through stop and disposed only here.
     */
    @Override
    public void onDestroy() {
        filesNavigationViewAsyncTitleLoader.dispose();
        super.onDestroy();
    }

    /**
     * Every click is tracked first, whatever its type. NEW_FOLDER, OK and CANCEL are consumed
     * here, and OK hands the host the current path and root folder. Any other type goes to the
     * action bar controller, and reaches the base view only when the controller returns false.
     */
    @Override
    public boolean onToolbarItemClick(ToolbarItem item) {

        tracker.trackToolbarItemClick(item.getType());
        switch (item.getType()) {
            case NEW_FOLDER:
                onNewFolderClick();
                return true;
            case OK:
                remotePickerFileViewContainer.onRemotePickerViewOkButtonClick(cabControllerListener.getCurrentPath(), cabControllerListener.getCurrentDir());
                return true;
            case CANCEL:
                remotePickerFileViewContainer.onRemotePickerViewCancelButtonClick();
                return true;
            default:
                return cabController.onToolbarItemClick(item) || super.onToolbarItemClick(item);
        }
    }

    /**
     * For paths the predicate accepts, writability comes from the permission loader and the bundle
     * is built on the main thread once the result arrives. Other paths count as writable, and
     * their bundle is built at once. Example: selectMode true with isWritable false gives the
     * selected-count title and a clipboard strategy created with false.
     */
    private Single<EntityViewDisplayBundle> getEntityViewDisplayBundle(boolean selectMode) {
        if (taltaFenFilePredicate.satisfied(path)) {
            return isRootTeamfolderWritable().observeOn(AndroidSchedulers.mainThread()).map(isWritable -> selectMode ?
                    createSelectModeDisplayBundle(isWritable)
                    : createReadOnlyModeDisplayBundle(isWritable));
        } else {
            return Single.just(selectMode ? createSelectModeDisplayBundle(true) : createReadOnlyModeDisplayBundle(true));
        }
    }

    /**
     * Checks the root folder object when one was given, otherwise the transformed path.
     */
    private Single<Boolean> isRootTeamfolderWritable() {
        return entity.isPresent() ? folderPermissionLoader.isFolderWritable(entity.get()) : folderPermissionLoader.isFolderWritable(getTransformedPath());
    }

    private String getTransformedPath() {
        return fromLocalPathTransformation.transform(path);
    }

    /**
     * The click runs through timeSkippableActionExecutor. While items load, only a message is
     * shown; offline, the offline message is shown; otherwise a dialog creates the folder under
     * the transformed path. Success shows the new name, refreshes and closes select mode, and
     * failure only refreshes.
     */
    private void onNewFolderClick() {
        timeSkippableActionExecutor.execute(() -> {
            if (itemsLoadingState.isLoading()) {
                showMessage(getContext().getString(R.string.items_updating_message));
            } else {
                if (networkAvailability.available()) {
                    new NewFolderDialogWrapper(getTransformedPath(), entity, activity, R.string.new_folder, R.string.new_folder_title, currentFolderName -> {
                        showMessage(String.format(getContext().getString(R.string.folder_created), currentFolderName));
                        update();
                        cabControllerListener.onShouldCloseSelectMode();
                    }, throwable -> {
                        update();
                    }).showDialog();
                } else {
                    showMessage(activity.getString(R.string.offline_mode_msg_online_operation_offline));
                }
            }
        });
    }

    private void showMessage(String message) {
        messageBuilderFactory.create().setText(message).build(activity).show();
    }

    /**
     * The select-mode flag passed on is read again from the items view when the bundle is built,
     * not taken from the caller.
     */
    private EntityViewDisplayBundle createReadOnlyModeDisplayBundle(Boolean isWritable) {
        return new EntityViewDisplayBundle(new EvmeLixRemoteFilesViewTitleFactory().create(getContext()),
                CABConfigurationStrategy.createClipboardConfigurationStrategy(isWritable), getItemsView().isSelectMode());
    }

    /**
     * The title is selected_files formatted with the selected count, so three ticked files give
     * the format applied to 3. For checked paths the count is taken when the permission result
     * arrives, not when the request starts.
     */
    private EntityViewDisplayBundle createSelectModeDisplayBundle(Boolean isWritable) {
        return new EntityViewDisplayBundle(String.format(getContext().getResources().getString(R.string.selected_files), getItemsView().getSelectedItems().size()),
                CABConfigurationStrategy.createClipboardConfigurationStrategy(isWritable), getItemsView().isSelectMode());
    }

    /**
     * The root path shows the token's text. Any other path asks the async title loader, which gets
     * the transformed path through a method reference.
     */
    @Override
    public CharSequence getDisplayTitle() {

        if (path.equals(PathUtils.ROOT)) {
            return getToken().toString();
        }
        return filesNavigationViewAsyncTitleLoader.getDisplayTitle(this::getTransformedPath);
    }

    /**
     * Load start and completion are forwarded to the host, completion with this view's path. A new
     * parent item goes through the same host callback as an item click, but is not tracked. Errors
     * and newly arrived pages are ignored here.
     */
    private final EntityViewModelListener<FileInfo> entityViewModelListener = new EntityViewModelListener<FileInfo>() {

        @Override
        public void onLoadItemsError(Throwable throwable) {
        }

        @Override
        public void onLoadItemsCompleted() {
            remotePickerFileViewContainer.onRemotePickerViewContentLoaded(path);
        }

        @Override
        public void onItemsLoaded(List<FileInfo> newItems, int startPosition, int startPositionOfNewItems) {
        }

        @Override
        public void onParentItemHasBeenChanged(FileInfo newParentItem) {
            remotePickerFileViewContainer.onRemotePickerFilesViewClicked(newParentItem);
        }

        @Override
        public void onBeganLoadItems() {
            remotePickerFileViewContainer.onRemotePickerViewStartContentLoading();
        }
    };
}
