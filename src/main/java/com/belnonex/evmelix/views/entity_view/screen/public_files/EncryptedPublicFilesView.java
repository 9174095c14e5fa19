/*
 * Shows a remote public-files list together with an encryption status panel. Most calls are handed
 * to an inner DefaultPublicFilesView. Start subscribes to the encryption info model, registers a
 * load listener and rechecks the folder's decryption state, and stop undoes these. The inner view
 * reports content changes through a proxy container. While the last encryption state is
 * UserKeyNotImported or IncorrectUserKey, the proxy sends an empty navigation bar strategy up to
 * the outer container instead of the reported one. The model subscription and the proxy share
 * lastEncryptionInfoState and lastEntityViewDisplayBundle.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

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
import com.belnonex.evmelix.views.entity_view.screen.remote.UploadFileCompletionListener;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import com.belnonex.evmelix.views.entity_view.title_factory.TitleFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class EncryptedPublicFilesView extends LeafNavigationView
        implements TakePhotoFromCameraResultReceiver, PickFilesForUploadResultReceiver, RemotePathProvider,
        PagerNavigationView, UploadFileCompletionListener, ToolbarItemClickListener, NavigateBackClickListener,
        OrientationChangedListener, GalleroUploadProvider {

    /**
     * Read by setInitialInfoModelState to choose between a path-based encryption state and a
     * no-connection error state. This and the three fields below are set by the members injector
     * inside the constructor, so they are null until that call returns.
     */
    @Network
    @Inject
    Availability networkAvailability;

    /**
     * Shared with completeListener, which receives the same instance, and destroyed together with
     * this view in onDestroy.
     */
    @Inject
    EncryptionInfo.Model encryptionInfoModel;

    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;

    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;

    /**
     * Holds the subscription to the encryption info state. It is cleared in doOnStop and in
     * onDestroy, and doOnStart subscribes again on every start.
     */
    private final CompositeDisposable encryptionInfoModelSubscription = new CompositeDisposable();
    private final EncryptionInfoView encryptionInfoView;
    private final DefaultPublicFilesViewModel entityViewModel;
    private final PublicFilesViewContainer remoteFilesViewContainer;
    private final DefaultPublicFilesView remoteFilesView;
    private final EncryptedPublicCompleteListener completeListener;
    /**
     * Registered in doOnStart and removed in doOnStop. Each new load of items resets the info
     * model from the current path and the network state, and a load failure is passed to the model
     * as an error state.
     */
    private final EntityViewModelListener<FileInfo> entityViewModelListener = new DefaultEntityViewModelListener<FileInfo>() {
        @Override
        public void onBeganLoadItems() {
            setInitialInfoModelState();
        }

        @Override
        public void onLoadItemsError(Throwable throwable) {
            encryptionInfoModel.updateState(throwable);
        }
    };

    /**
     * Null until the first emission after start; shouldHandleEncryptionViewState then returns
     * false, because instanceof on null is false.
     */
    private EncryptionInfo.State lastEncryptionInfoState;
    /**
     * Null until the inner view first reports content; handleEncryptionViewState falls back to a
     * freshly built title in that case.
     */
    private EntityViewDisplayBundle lastEntityViewDisplayBundle;

    /**
     * Steps run in a fixed order. Inflation must come before findViewById. Injection must come
     * before completeListener is built, because it is given the injected fields. The context is
     * also the outer container, and the inner view gets a proxy around it instead, so its content
     * reports pass through this class.
     */
    EncryptedPublicFilesView(Context context, Object params, NavigationViewContainer parentNav,
                             NavigationView rootNav, String path, FileInfo rootFolder,
                             EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> componentBuilder,
                             DefaultPublicFilesViewModel entityViewModel) {
        super(context, params, parentNav, rootNav);
        inflate(context, R.layout.view_encrypted_files, this);
        AppComponent.from(context).inject(this);
        encryptionInfoView = findViewById(R.id.eivEncryptionView);
        this.entityViewModel = entityViewModel;
        remoteFilesViewContainer = Cast.castOrError(context, PublicFilesViewContainer.class);
        remoteFilesView = new DefaultPublicFilesView(context, params, parentNav,
                new ProxyRemoteFilesViewContainer(remoteFilesViewContainer), rootNav, path, rootFolder,
                componentBuilder, entityViewModel);
        final ViewGroup encryptedFileViewRoot = findViewById(R.id.flEncryptionFileViewRoot);
        // Index 0 makes the inner list the first child of the root, so it is drawn beneath any
        // siblings declared in the layout.
        encryptedFileViewRoot.addView(remoteFilesView, 0);
        completeListener = new EncryptedPublicCompleteListener(
                cachedRemoteFileMgr, remoteFilesView, encryptedRemoteFilePathPredicate, encryptionInfoModel
        );
    }

    /**
     * Sends the outer container a bundle with an empty navigation bar strategy, so no bar actions
     * are offered while the key is missing or wrong. It keeps the title and select mode of the
     * last reported bundle when there is one; otherwise it builds a new title with select mode
     * off. The folder path is always the inner view's transform path.
     */
    private void handleEncryptionViewState() {
        if (lastEntityViewDisplayBundle != null) {
            remoteFilesViewContainer.onPublicFileViewContentChanged(
                    new EntityViewDisplayBundle(lastEntityViewDisplayBundle.navigationBarTitle,
                            CABConfigurationStrategy.emptyNavigationBarStrategy(),
                            lastEntityViewDisplayBundle.inSelectMode),
                    Optional.of(remoteFilesView.getTransformPath())
            );
        } else {
            final TitleFactory titleFactory = new EvmeLixRemoteFilesViewTitleFactory();
            remoteFilesViewContainer.onPublicFileViewContentChanged(
                    new EntityViewDisplayBundle(titleFactory.create(getContext()),
                            CABConfigurationStrategy.emptyNavigationBarStrategy(), false),
                    Optional.of(remoteFilesView.getTransformPath())
            );
        }
    }

    @Override
    protected void doBeforeStart() {
        super.doBeforeStart();
        // Seeds the model before start, so the panel has a state to render as soon as the
        // subscription in doOnStart is made.
        setInitialInfoModelState();
    }

    @Override
    protected void doOnStart() {
        super.doOnStart();
        // Subscribing before the listener is added means states set by a load that begins right
        // away are rendered.
        subscribeEncryptionInfoModel();
        entityViewModel.addListener(entityViewModelListener);
        // Re-evaluates decryption for the folder shown now, which may have changed while the view
        // was stopped.
        completeListener.recheckFolderDecryptionState(remoteFilesView.getPath());
        remoteFilesView.onStart();
    }

    @Override
    protected void doOnStop() {
        // Tears down in roughly the reverse order of doOnStart, so no model callbacks reach the
        // inner view after it has stopped.
        remoteFilesView.onStop();
        entityViewModel.removeListener(entityViewModelListener);
        completeListener.dispose();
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
        // The model is destroyed before the inner view. The subscription is cleared again here in
        // case onDestroy runs without a preceding stop.
        encryptionInfoModel.onDestroy();
        encryptionInfoModelSubscription.clear();
        remoteFilesView.onDestroy();
        super.onDestroy();
    }

    private void subscribeEncryptionInfoModel() {
        // Emissions are moved to the main thread because the handler calls renderState and the
        // view containers.
        encryptionInfoModelSubscription.add(encryptionInfoModel.getState()
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onEncryptionInfoModelStateUpdate)
        );
    }

    private void onEncryptionInfoModelStateUpdate(EncryptionInfo.State state) {
        lastEncryptionInfoState = state;
        encryptionInfoView.renderState(state);
        // For a missing or wrong key, the bar actions are emptied. For any other state, the inner
        // view is asked to report its content again; that report passes through the proxy and now
        // reaches the outer container unchanged, restoring the normal bar.
        if (shouldHandleEncryptionViewState(state)) {
            handleEncryptionViewState();
        } else {
            remoteFilesView.notifyContainerAboutContentChanged();
        }
    }

    private boolean shouldHandleEncryptionViewState(EncryptionInfo.State state) {
        return state instanceof EncryptionInfo.State.UserKeyNotImported ||
                state instanceof EncryptionInfo.State.IncorrectUserKey;
    }

    private void setInitialInfoModelState() {
        // Offline, the path is not checked at all; the model gets a NoInternetConnectionException
        // state instead.
        if (networkAvailability.available()) {
            final String path = remoteFilesView.getPath();
            // For example, a path the predicate accepts yields updateState(true, false, path); any
            // other path yields updateState(false, false, path).
            final boolean encrypted = encryptedRemoteFilePathPredicate.satisfied(path);
            encryptionInfoModel.updateState(encrypted, false, path);
        } else {
            encryptionInfoModel.updateState(new NoInternetConnectionException());
        }
    }

    @Override
    public CharSequence getDisplayTitle() {
        // The title comes from completeListener rather than the inner view.
        return completeListener.getDecryptedTitle();
    }

    @Override
    public void receiveResultTakePhotoFromCamera(Uri imageUri) {
        // This call and the forwarding methods below hand the request straight to the inner view,
        // which owns uploads, the toolbar, back navigation and orientation handling.
        remoteFilesView.receiveResultTakePhotoFromCamera(imageUri);
    }

    @Override
    public void receiveResultPickFilesForUpload(List<Uri> files) {
        remoteFilesView.receiveResultPickFilesForUpload(files);
    }

    @Override
    public String getPath() {
        return remoteFilesView.getPath();
    }

    @Override
    public void documentUploaded(DomainGatewayResult<RemoteFileInfo> remoteFileInfo) {
        remoteFilesView.documentUploaded(remoteFileInfo);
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
    public void onOrientationChanged(int newOrientation) {
        remoteFilesView.onOrientationChanged(newOrientation);
    }

    @Override
    public GalleroController.ScanToDocumentBundle getScanToDocumentBundle() {
        return remoteFilesView.getScanToDocumentBundle();
    }

    /**
     * Passes every container callback through to the outer container except content changes, which
     * are checked against the current encryption state first.
     */
    private class ProxyRemoteFilesViewContainer implements PublicFilesViewContainer {

        private final PublicFilesViewContainer remoteFilesViewContainer;

        private ProxyRemoteFilesViewContainer(PublicFilesViewContainer remoteFilesViewContainer) {
            this.remoteFilesViewContainer = remoteFilesViewContainer;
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

        @Override
        public void onPublicFileViewClicked(FileInfo fileInfo, EntityViewDisplayParams displayParams) {
            remoteFilesViewContainer.onPublicFileViewClicked(fileInfo, displayParams);
        }

        @Override
        public void onPublicFilesViewNavigateBack() {
            remoteFilesViewContainer.onPublicFilesViewNavigateBack();
        }

        @Override
        public void onPublicFileDetailInfoClicked(FileInfo fileInfo) {
            remoteFilesViewContainer.onPublicFileDetailInfoClicked(fileInfo);
        }

        @Override
        public void onPublicFileViewFolderDeleted(FileInfo file, String parentPath) {
            remoteFilesViewContainer.onPublicFileViewFolderDeleted(file, parentPath);
        }

        @Override
        public void onPublicFileViewContentChanged(EntityViewDisplayBundle displayBundle,
                                                   Optional<String> folderPath) {
            // The bundle is stored before the check so that handleEncryptionViewState uses the
            // newest title and select mode. On that branch the reported folderPath is not used;
            // the inner view's transform path is sent instead.
            lastEntityViewDisplayBundle = displayBundle;
            if (shouldHandleEncryptionViewState(lastEncryptionInfoState)) {
                handleEncryptionViewState();
            } else {
                remoteFilesViewContainer.onPublicFileViewContentChanged(displayBundle, folderPath);
            }
        }

        @Override
        public void onPublicFilesViewEntityChanged(FileInfo fileInfo) {
            remoteFilesViewContainer.onPublicFilesViewEntityChanged(fileInfo);
        }

    }

}
