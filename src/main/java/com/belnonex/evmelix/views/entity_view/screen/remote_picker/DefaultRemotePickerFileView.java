/*
 * Shows one remote folder as a pickable list of files and passes the user's choices up to a
 * RemotePickerFileViewContainer. The constructor checks that the hosting container is a
 * BaseSpyableActivity, stores the raw path and optional folder entity, and builds helpers.
 * doOnStart wires model listeners and the context-bar controller, and doOnStop unwires them in
 * reverse order. Model loading events, item clicks and the OK, Cancel and New Folder toolbar
 * actions all go to the container. Each content change rebuilds an EntityViewDisplayBundle, and
 * for paths that pass TaltaFenFilePredicate the toolbar depends on an asynchronous writability
 * check.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import android.content.Context;
import android.graphics.Bitmap;

import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewRecyclerViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewPreparedListener;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.PagerNavigationView;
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
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.path_provide.RemotePathProvider;
import com.belnonex.evmelix.views.entity_view.screen.remote.ItemsLoadingState;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Entity view over FileInfo items that also supplies its path to callers, through
 * RemotePathProvider, and acts as a page in a pager navigation.
 */
public class DefaultRemotePickerFileView extends EntityView<FileInfo, DefaultRemotePickerFilesViewModel,
        DataSource<List<FileInfo>>, ItemsViewRecyclerViewAdapter<FileInfo, Bitmap, EntityItemView<FileInfo>>>
        implements RemotePathProvider, PagerNavigationView {

    /**
     * Snackbar message factory, used only by showMessage.
     */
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
    /**
     * Checked only when New Folder is tapped, to choose between opening the dialog and showing the
     * offline message.
     */
    @Network
    @Inject
    Availability networkAvailability;
    /**
     * Resolved on first get(), which happens when content changes, to drop the cached entry for
     * this path.
     */
    @Inject
    Lazy<QuickTourCleaner> qtCleaner;

    /**
     * The hosting container, cast once in the constructor; the dialog and the context-bar
     * controller both need it as an activity.
     */
    private final BaseSpyableActivity activity;
    /**
     * Holds the display-bundle subscriptions; doOnStop clears it so a late result is not delivered
     * to the container after the view stops.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Maps the stored raw path to the path exposed by getPath, used for titles, the new-folder
     * dialog and the path-based permission lookup.
     */
    private final Transformation<String, String> fromLocalPathTransformation;
    private final BaseCABController cabController;
    private final RemotePickerFileViewEventTracker tracker;
    /**
     * New Folder handling runs through this executor, not directly.
     */
    private final TimeSkippableActionExecutor timeSkippableActionExecutor;
    private final FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader;
    /**
     * Added as a model listener in doOnStart; onNewFolderClick asks it whether items are still
     * loading.
     */
    private final ItemsLoadingState<FileInfo> itemsLoadingState;
    /**
     * Attached to each prepared item view that is an EvmeLixEntityItemView, so checking a checkbox
     * enters select mode for that item.
     */
    private final EvmeLixEntityItemViewListener<FileInfo> entityItemViewListener = new EvmeLixEntityItemViewListener<FileInfo>() {

        @Override
        public void onCheckboxChecked(FileInfo item) {
            applySelectMode(item);
        }
    };

    /**
     * Connects BaseCABController to this view; it is set on the controller in doOnStart and
     * cleared in doOnStop, and is also used directly by the OK action and the new-folder success
     * callback.
     */
    private final CABControllerListener cabControllerListener = new CABControllerListener() {
        @Override
        public void onShouldCloseSelectMode() {
            closeSelectMode();
        }

        @Override
        public void onShouldInvalidateItems(List<FileInfo> items) {

        }

        @Override
        public List<FileInfo> getSelectedFiles() {
            return getItemsView().getSelectedItems();
        }

        @Override
        public int getTotalFilesCount() {
            // Counts every item currently held by the items view, not only the selected ones.
            return getItemsView().getItems().size();
        }

        @Override
        public Optional<FileInfo> getCurrentDir() {
            // Absent when the constructor received a null entity.
            return entity;
        }

        @Override
        public String getCurrentPath() {
            return path;
        }

        @Override
        public void update() {
            DefaultRemotePickerFileView.this.update();
        }
    };

    private final RemotePickerFileViewContainer remotePickerFileViewContainer;
    private final String path;
    private final Optional<FileInfo> entity;
    /**
     * Passes model loading events to the picker container: start of loading, a parent change
     * (reported through the same callback as an item click) and completion with the raw path.
     */
    private final EntityViewModelListener<FileInfo> entityViewModelListener = new EntityViewModelListener<FileInfo>() {
        @Override
        public void onBeganLoadItems() {
            remotePickerFileViewContainer.onRemotePickerViewStartContentLoading();
        }
        @Override
        public void onParentItemHasBeenChanged(FileInfo parentItem) {
            remotePickerFileViewContainer.onRemotePickerFilesViewClicked(parentItem);
        }
        @Override
        public void onItemsLoaded(List<FileInfo> items, int page, int pageCount) {

        }

        @Override
        public void onLoadItemsError(Throwable e) {

        }

        @Override
        public void onLoadItemsCompleted() {
            remotePickerFileViewContainer.onRemotePickerViewContentLoaded(path);
        }
    };

    /**
     * Fields are injected before anything else runs; a container that is not a BaseSpyableActivity
     * fails with InterfaceNotImplementedException. initialize() runs last, after every field it
     * reads has been set.
     */
    DefaultRemotePickerFileView(Context context, Object view, NavigationViewContainer parentContainer,
                                RemotePickerFileViewContainer container, NavigationView navigationView, String path,
                                FileInfo entity, Transformation<String, String> fromLocalPathTransformation,
                                EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> componentBuilder,
                                DefaultRemotePickerFilesViewModel model, RemotePickerFileViewEventTracker tracker) {
        super(context, view, parentContainer, navigationView, componentBuilder, model);
        AppComponent.from(context).inject(this);
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        activity = (BaseSpyableActivity) getContainer();
        remotePickerFileViewContainer = container;

        this.path = path;
        // A null entity becomes an absent Optional, so later permission checks fall back to the
        // path.
        this.entity = Optional.fromNullable(entity);
        this.fromLocalPathTransformation = fromLocalPathTransformation;

        cabController = new BaseCABController(activity);
        this.tracker = tracker;
        timeSkippableActionExecutor = new TimeSkippableActionExecutor();
        filesNavigationViewAsyncTitleLoader = new FilesNavigationViewAsyncTitleLoader(context, view);
        itemsLoadingState = new ItemsLoadingState<>();

        initialize();
    }

    /**
     * Returns the transformed path, not the raw one passed to the constructor.
     */
    @Override
    public String getPath() {
        return getTransformPath();
    }

    /**
     * Final, so the title loader and getPath always agree on the transformed value.
     */
    protected final String getTransformPath() {
        return fromLocalPathTransformation.transform(path);
    }

    /**
     * Hooks each prepared item view to the checkbox listener and routes item clicks to the
     * container.
     */
    private void initialize() {
        setItemViewPreparedListener(new ItemViewPreparedListener<FileInfo, Bitmap, EntityItemView<FileInfo>>() {
            @Override
            public void onItemViewPrepared(EntityItemView<FileInfo> entityItemView) {
                if (entityItemView instanceof EvmeLixEntityItemView) {
                    ((EvmeLixEntityItemView<FileInfo>) entityItemView).setEvmeLixEntityItemViewListener(entityItemViewListener);
                }
            }
        });
        // Here entity is the clicked item, not the field; the container is told first and the
        // click is tracked after.
        setItemClickListener(entity -> {
            remotePickerFileViewContainer.onRemotePickerFilesViewClicked(entity);
            tracker.trackFileClickedEvent(entity);
        });
    }

    @Override
    protected void notifyContainerAboutContentChanged() {
        // The quick-tour cache for this path is dropped before the new bundle is requested.
        qtCleaner.get().clearCachedPath(path);
        // The bundle may need a permission lookup, so that lookup runs on the io scheduler and the
        // bundle is built and delivered on the main thread; errors are only logged and the
        // container keeps its old state.
        compositeDisposable.add(
                getEntityViewDisplayBundle(getItemsView().isSelectMode())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                remotePickerFileViewContainer::onRemotePickerViewContentChanged,
                                logger::printStackTrace
                        )
        );
    }

    @Override
    protected void doOnStart() {
        // Listeners are added before super.doOnStart() and removed in doOnStop after the
        // controller is unwired, which mirrors this order.
        addEntityModelListener(itemsLoadingState);
        addEntityModelListener(entityViewModelListener);
        super.doOnStart();
        cabController.registerActivityLifecycleListener();
        cabController.registerForClipboard();
        cabController.registerForFavoriteUpdates();
        cabController.setCabControllerListener(cabControllerListener);
        // Once wiring is done, the container is told which raw path this view now shows.
        getContainer(RemotePickerFileViewContainer.class).onRemotePickerViewPathChanged(path);
    }

    @Override
    protected void doOnStop() {
        // Cleared first, so no pending bundle reaches the container while the rest of the teardown
        // runs.
        compositeDisposable.clear();
        cabController.unregisterActivityLifecycleListener();
        cabController.unregisterForClipboard();
        cabController.unregisterFromFavoriteUpdates();
        // With a null listener the controller can no longer call back into a stopped view.
        cabController.setCabControllerListener(null);
        removeEntityModelListener(entityViewModelListener);
        removeEntityModelListener(itemsLoadingState);
        super.doOnStop();
    }

    @Override
    public void onDestroy() {
        filesNavigationViewAsyncTitleLoader.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onToolbarItemClick(ToolbarItem toolbarItem) {
        tracker.trackToolbarItemClick(toolbarItem.getType());
        switch (toolbarItem.getType()) {
            case NEW_FOLDER:
                onNewFolderClick();
                return true;
            case OK:
                // OK hands over the raw path and the optional current folder, not the transformed
                // path.
                remotePickerFileViewContainer.onRemotePickerViewOkButtonClick(cabControllerListener.getCurrentPath(),
                        cabControllerListener.getCurrentDir());
                return true;
            case CANCEL:
                remotePickerFileViewContainer.onRemotePickerViewCancelButtonClick();
                return true;
            default:
                return cabController.onToolbarItemClick(toolbarItem) || super.onToolbarItemClick(toolbarItem);
        }
    }

    /**
     * Paths that pass the predicate wait for the writability check. All others use true at once,
     * so with selectMode true the select-mode bundle is built right away on the calling thread and
     * wrapped in Single.just.
     */
    private Single<EntityViewDisplayBundle> getEntityViewDisplayBundle(boolean selectMode) {
        if (taltaFenFilePredicate.satisfied(path)) {
            // The bundle factories read the items view, so mapping is moved back to the main
            // thread after the permission lookup.
            return isRootTeamfolderWritable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(isWritable -> selectMode ? createSelectModeDisplayBundle(isWritable) : createReadOnlyModeDisplayBundle(isWritable));
        } else {
            return Single.just(selectMode ? createSelectModeDisplayBundle(true) : createReadOnlyModeDisplayBundle(true));
        }
    }

    /**
     * Asks by folder entity when one was given, otherwise by the transformed path from getPath().
     */
    private Single<Boolean> isRootTeamfolderWritable() {
        return entity.isPresent() ?
                folderPermissionLoader.isFolderWritable(entity.get()) : folderPermissionLoader.isFolderWritable(getPath());
    }

    /**
     * Three outcomes: while items load, a "still updating" message; when online, the create-folder
     * dialog on the transformed path; when offline, an offline message.
     */
    private void onNewFolderClick() {
        timeSkippableActionExecutor.execute(() -> {
            if (itemsLoadingState.isLoading()) {
                showMessage(getContext().getString(R.string.items_updating_message));
            } else if (networkAvailability.available()) {
                new NewFolderDialogWrapper(fromLocalPathTransformation.transform(path),
                        entity,
                        activity,
                        R.string.new_folder,
                        R.string.new_folder_title,
                        folderName -> {
                            // On success the new folder name is formatted into the message, the
                            // list reloads and any select mode is closed.
                            showMessage(String.format(getContext().getString(R.string.folder_created), folderName));
                            update();
                            cabControllerListener.onShouldCloseSelectMode();
                        },
                        error -> update())
                        .showDialog();
            } else {
                showMessage(activity.getString(R.string.offline_mode_msg_online_operation_offline));
            }
        });
    }

    /**
     * Builds a fresh snackbar message against the activity each time.
     */
    private void showMessage(String message) {
        messageBuilderFactory.create().setText(message).build(activity).show();
    }

    /**
     * The title comes from the remote-files title factory. The navigation bar is empty when the
     * path contains the marker and no key exists; otherwise the clipboard strategy gets the
     * editable flag. The select-mode flag is read live from the items view.
     */
    private EntityViewDisplayBundle createReadOnlyModeDisplayBundle(boolean isTeamFolderEditable) {

        // Paths with this prefix get no toolbar actions while no encryption key is available
        return new EntityViewDisplayBundle(
                new EvmeLixRemoteFilesViewTitleFactory().create(getContext()),
                path.contains("D_HDTLRN_") &&
                        !encryptionManager.hasAtLeastOneKey() ?
                        CABConfigurationStrategy.emptyNavigationBarStrategy() :
                        CABConfigurationStrategy.createClipboardConfigurationStrategy(isTeamFolderEditable),
                getItemsView().isSelectMode());
    }

    /**
     * Title is the current selection count formatted into the selected-files string; for example,
     * three checked items give that string with 3.
     */
    private EntityViewDisplayBundle createSelectModeDisplayBundle(boolean teamFolderEditable) {
        return new EntityViewDisplayBundle(
                String.format(getContext().getResources().getString(R.string.selected_files), getItemsView().getSelectedItems().size()),
                CABConfigurationStrategy.createClipboardConfigurationStrategy(teamFolderEditable),
                getItemsView().isSelectMode());
    }

    /**
     * The loader receives a method reference, so it reads the transformed path when it needs it.
     */
    @Override
    public CharSequence getDisplayTitle() {
        return filesNavigationViewAsyncTitleLoader.getDisplayTitle(this::getTransformPath);
    }
}
