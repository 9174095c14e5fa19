/*
 * Wraps a DefaultRemoteFilesView in a layout that also holds an EncryptionInfoView, and forwards
 * nearly every interface call to that inner view. An injected EncryptionInfo.Model is seeded
 * before start and whenever loading begins, then updated when loading completes or fails. Its
 * state is observed on the main thread, rendered into encryptionInfoView, and remembered. While
 * the state is UserKeyNotImported or IncorrectUserKey, the inner view's content updates reach the
 * real container only as a bundle with an empty navigation bar strategy. That replacement happens
 * through ProxyRemoteFilesViewContainer. Start attaches the subscription and listener before
 * starting the inner view, and stop undoes these steps in reverse order.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.PagerNavigationView;
import com.sellalin.zuzik.navigationview.core.view.LeafNavigationView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.view_communication.TakePhotoFromCameraResultReceiver;
import com.belnonex.evmelix.core.interfaces.view_communication.pick_file_for_upload.PickFilesForUploadResultReceiver;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.DefaultEntityViewModelListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.OrientationChangedListener;
import com.belnonex.evmelix.core.views.filemanager.selectmode.ClearSelectionView;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfo;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoView;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.GalleroUploadProvider;
import com.belnonex.evmelix.utils.MainThreadScheduler;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.entity_view.path_provide.RemotePathProvider;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import com.belnonex.evmelix.views.entity_view.title_factory.TitleFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class EncryptedRemoteFilesView extends LeafNavigationView implements TakePhotoFromCameraResultReceiver,
        PickFilesForUploadResultReceiver, RemotePathProvider, PagerNavigationView, UploadFileCompletionListener,
        ToolbarItemClickListener, ClearSelectionView, NavigateBackClickListener, OrientationChangedListener,
        GalleroUploadProvider {

    /**
     * Decides whether setInitialInfoModelState seeds a path-based state or a
     * NoInternetConnectionException error state.
     */
    @Inject
    @Network
    Availability networkAvailability;

    /**
     * Model whose state stream drives encryptionInfoView and the content replacement; fed by the
     * listener and setInitialInfoModelState, and destroyed in onDestroy.
     */
    @Inject
    EncryptionInfo.Model encryptionInfoModel;

    @Inject
    IFileInfoDecorator fileInfoDecorator;

    /**
     * Tests the inner view's current path to produce the isEncrypted flag handed to the model.
     */
    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;

    /**
     * Only used by handleEncryptionViewState, for a blocking cache lookup of the file at the inner
     * view's transform path.
     */
    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;

    /**
     * Holds the model subscription; clear() disposes it but keeps the container usable, so
     * doOnStart can add a new one after a stop.
     */
    private final CompositeDisposable encryptionInfoModelSubscription = new CompositeDisposable();

    /**
     * Real container, cast from the Context; receives updates either forwarded by the proxy or
     * built in handleEncryptionViewState.
     */
    private final RemoteFilesViewContainer remoteFilesViewContainer;

    private final EncryptionInfoView encryptionInfoView;

    private final DefaultRemoteFilesView remoteFilesView;
    /**
     * Also passed to the inner view's constructor; this class only registers and removes its
     * listener on it.
     */
    private final DefaultRemoteFilesViewModel entityViewModel;

    /**
     * Maps item-loading events onto the model: begin re-seeds the initial state, completion
     * repeats the path check with the second argument true instead of false, and an error becomes
     * an error state.
     */
    private final EntityViewModelListener<FileInfo> entityViewModelListener = new DefaultEntityViewModelListener<FileInfo>() {
        @Override
        public void onLoadItemsCompleted() {
            // Read at completion time, so the check applies to the folder just loaded.
            String path = remoteFilesView.getPath();
            boolean isEncrypted = encryptedRemoteFilePathPredicate.satisfied(path);
            encryptionInfoModel.updateState(isEncrypted, true, path);
        }

        @Override
        public void onLoadItemsError(Throwable error) {
            encryptionInfoModel.updateState(error);
        }

        @Override
        public void onBeganLoadItems() {
            setInitialInfoModelState();
        }
    };
    /**
     * Last bundle the inner view sent through the proxy; null until the first content change, and
     * reused for the title and select mode.
     */
    private EntityViewDisplayBundle lastEntityViewDisplayBundle;
    /**
     * Null before the model's first emission; shouldHandleEncryptionViewState(null) is false, so
     * the proxy forwards normally until then.
     */
    private EncryptionInfo.State lastEncryptionInfoState;

    EncryptedRemoteFilesView(Context context,
                             Object argument,
                             NavigationViewContainer container,
                             NavigationView previousView,
                             String path,
                             FileInfo parent,
                             EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> componentBuilder,
                             DefaultRemoteFilesViewModel entityViewModel) {

        super(context, argument, container, previousView);

        // Inflating with this view as root attaches the layout's children, which the findViewById
        // calls below depend on.
        inflate(context, R.layout.view_encrypted_files, this);
        AppComponent.from(context).inject(this);

        encryptionInfoView = findViewById(R.id.eivEncryptionView);

        this.entityViewModel = entityViewModel;
        remoteFilesViewContainer = Cast.castOrError(context, RemoteFilesViewContainer.class);
        // The inner view gets the proxy rather than the real container, so every content update
        // passes through this class.
        remoteFilesView = new DefaultRemoteFilesView(context, argument, container,
                new ProxyRemoteFilesViewContainer(remoteFilesViewContainer),
                previousView, path, parent, componentBuilder, entityViewModel);
        final ViewGroup viewGroup = findViewById(R.id.flEncryptionFileViewRoot);
        // Index 0 makes the inner view the first child of the group, drawn before the children the
        // layout already placed there.
        viewGroup.addView(remoteFilesView, 0);
    }

    /**
     * Replaces the container's content with an empty navigation bar strategy. If a bundle was
     * seen, its title and select mode are kept; otherwise the title comes from
     * EvmeLixRemoteFilesViewTitleFactory and select mode is false.
     */
    private void handleEncryptionViewState() {
        // Runs the cache lookup synchronously on the calling thread; a null result becomes an
        // empty Optional.
        final Optional<FileInfo> fileInRoot = Optional.fromNullable(cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(remoteFilesView.getTransformPath()));
        if (lastEntityViewDisplayBundle != null) {
            remoteFilesViewContainer.onRemoteFilesViewContentChanged(fileInRoot,
                    new EntityViewDisplayBundle(
                            lastEntityViewDisplayBundle.navigationBarTitle,
                            CABConfigurationStrategy.emptyNavigationBarStrategy(),
                            lastEntityViewDisplayBundle.inSelectMode));
        } else {
            final TitleFactory title = new EvmeLixRemoteFilesViewTitleFactory();
            remoteFilesViewContainer.onRemoteFilesViewContentChanged(fileInRoot,
                    new EntityViewDisplayBundle(
                            title.create(getContext()),
                            CABConfigurationStrategy.emptyNavigationBarStrategy(),
                            false));
        }
    }

    @Override
    protected void doBeforeStart() {
        super.doBeforeStart();
        // Seeds the model before doOnStart subscribes to its state.
        setInitialInfoModelState();
    }

    @Override
    protected void doOnStart() {
        super.doOnStart();
        // Subscribing and adding the listener before remoteFilesView.onStart lets this class
        // observe events the inner view raises while starting.
        subscribeEncryptionInfoModel();
        entityViewModel.addListener(entityViewModelListener);
        remoteFilesView.onStart();
    }

    @Override
    protected void doOnStop() {
        // Reverse of doOnStart: the inner view stops first, then the listener and subscription are
        // detached.
        remoteFilesView.onStop();
        entityViewModel.removeListener(entityViewModelListener);
        encryptionInfoModelSubscription.clear();
        super.doOnStop();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        remoteFilesView.onCreate();
    }

    @Override
    public void onDestroy() {
        // Clearing the subscription again is harmless when doOnStop already emptied it.
        encryptionInfoModel.onDestroy();
        remoteFilesView.onDestroy();
        encryptionInfoModelSubscription.clear();
        super.onDestroy();
    }

    private void subscribeEncryptionInfoModel() {
        // observeOn moves rendering and container calls onto the main thread, whatever thread the
        // model emits on.
        encryptionInfoModelSubscription.add(
                encryptionInfoModel.getState()
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(this::onEncryptionInfoModelStateUpdate)
        );
    }

    private void onEncryptionInfoModelStateUpdate(EncryptionInfo.State state) {
        // Stored before any branch runs, so the proxy's check sees this state when the inner view
        // re-notifies it.
        lastEncryptionInfoState = state;
        encryptionInfoView.renderState(state);
        if (shouldHandleEncryptionViewState(state)) {
            handleEncryptionViewState();
        } else {
            // With the key problem gone, the inner view notifies its container (the proxy) again,
            // which now forwards normally.
            remoteFilesView.notifyContainerAboutContentChanged();
        }
    }

    private boolean shouldHandleEncryptionViewState(EncryptionInfo.State state) {
        // True only for these two states; any other state or null yields false.
        return state instanceof EncryptionInfo.State.UserKeyNotImported ||
                state instanceof EncryptionInfo.State.IncorrectUserKey;
    }

    private void setInitialInfoModelState() {
        // Offline, the path check is skipped and the model receives a
        // NoInternetConnectionException error state instead.
        if (networkAvailability.available()) {
            final String path = remoteFilesView.getPath();
            final boolean isEncrypted = encryptedRemoteFilePathPredicate.satisfied(path);
            encryptionInfoModel.updateState(isEncrypted, false, path);
        } else {
            encryptionInfoModel.updateState(new NoInternetConnectionException());
        }
    }

    /**
     * From here on, every public method delegates unchanged to the inner view.
     */
    @Override
    public CharSequence getDisplayTitle() {
        return remoteFilesView.getDisplayTitle();
    }

    @Override
    public void receiveResultTakePhotoFromCamera(Uri fileUri) {
        remoteFilesView.receiveResultTakePhotoFromCamera(fileUri);
    }

    @Override
    public void receiveResultPickFilesForUpload(List<Uri> filesUri) {
        remoteFilesView.receiveResultPickFilesForUpload(filesUri);
    }

    @Override
    public String getPath() {
        return remoteFilesView.getPath();
    }

    @Override
    public void documentUploaded(DomainGatewayResult<RemoteFileInfo> result) {
        remoteFilesView.documentUploaded(result);
    }

    @Override
    public boolean onToolbarItemClick(ToolbarItem toolbarItem) {
        return remoteFilesView.onToolbarItemClick(toolbarItem);
    }

    @Override
    public boolean onNavigateBackClicked() {
        return remoteFilesView.onNavigateBackClicked();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        remoteFilesView.onOrientationChanged(orientation);
    }

    @Override
    public GalleroController.ScanToDocumentBundle getScanToDocumentBundle() {
        return remoteFilesView.getScanToDocumentBundle();
    }

    @Override
    public void clearSelection() {
        remoteFilesView.clearSelection();
    }

    // Forwards to the real container, but replaces content updates while the encryption key is missing or wrong.
    private class ProxyRemoteFilesViewContainer implements RemoteFilesViewContainer {

        private final RemoteFilesViewContainer remoteFilesViewContainer;

        private ProxyRemoteFilesViewContainer(RemoteFilesViewContainer remoteFilesViewContainer) {
            this.remoteFilesViewContainer = remoteFilesViewContainer;
        }

        /**
         * Every method except onRemoteFilesViewContentChanged passes straight through to the real
         * container.
         */
        @Override
        public void onRemoteFileViewClicked(FileInfo fileInfo, EntityViewDisplayParams params) {
            remoteFilesViewContainer.onRemoteFileViewClicked(fileInfo, params);
        }

        @Override
        public void onRemoteFilesViewNavigateBack() {
            remoteFilesViewContainer.onRemoteFilesViewNavigateBack();
        }

        @Override
        public void onFileDetailInfoClicked(FileInfo remoteFileInfo) {
            remoteFilesViewContainer.onFileDetailInfoClicked(remoteFileInfo);
        }

        @Override
        public void onRemoteFileViewFolderDeleted(FileInfo fileInfo, String hint) {
            remoteFilesViewContainer.onRemoteFileViewFolderDeleted(fileInfo, hint);
        }

        @Override
        public void onRemoteFilesViewContentChanged(Optional<FileInfo> optionalFileInfo, EntityViewDisplayBundle displayBundle) {
            // Stored even when the update is replaced, so later replacements and recovery reuse
            // the inner view's title and select mode.
            lastEntityViewDisplayBundle = displayBundle;
            if (shouldHandleEncryptionViewState(lastEncryptionInfoState)) {
                // The Optional sent by the inner view is dropped; handleEncryptionViewState looks
                // the root file up in the cache instead.
                EncryptedRemoteFilesView.this.handleEncryptionViewState();
            } else {
                remoteFilesViewContainer.onRemoteFilesViewContentChanged(optionalFileInfo, displayBundle);
            }
        }

        @Override
        public void onRemoteFilesViewEntityChanged(FileInfo entity) {
            remoteFilesViewContainer.onRemoteFilesViewEntityChanged(entity);
        }

        @Override
        public void handleActionTakePhotoFromCamera() {
            remoteFilesViewContainer.handleActionTakePhotoFromCamera();
        }

        @Override
        public void handleActionPickFilesForUpload() {
            remoteFilesViewContainer.handleActionPickFilesForUpload();
        }

        @Override
        public void handleActionScanToDocument() {
            remoteFilesViewContainer.handleActionScanToDocument();
        }

        @Override
        public void showUploadScreen() {
            remoteFilesViewContainer.showUploadScreen();
        }
    }
}
