/*
 * Wraps a remote file picker in a layout that adds an encryption info panel, and keeps the panel
 * and the picker's navigation bar in step. The inner DefaultRemotePickerFileView does the listing
 * and navigation. This view forwards lifecycle, toolbar, back, orientation and selection calls to
 * it, and routes its container callbacks through a proxy. Load events from the shared view model
 * push new states into EncryptionInfo.Model, whose state stream is rendered on the main thread.
 * When that state is UserKeyNotImported or IncorrectUserKey, the bar content sent upward uses an
 * empty navigation bar strategy instead of the one the inner view supplied.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import android.content.Context;
import android.view.ViewGroup;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.PagerNavigationView;
import com.sellalin.zuzik.navigationview.core.view.LeafNavigationView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.core.utils.availability.Availability;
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
import com.belnonex.evmelix.utils.MainThreadScheduler;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import com.belnonex.evmelix.views.entity_view.title_factory.TitleFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class EncryptedRemotePickerFilesView
        extends LeafNavigationView
        implements PagerNavigationView,
                   ToolbarItemClickListener,
                   NavigateBackClickListener,
                   ClearSelectionView,
                   OrientationChangedListener {

    /**
     * Checked in setInitialInfoModelState to choose between a path-based state and a no-connection
     * error.
     */
    @Inject
    @Network
    Availability networkAvailability;

    /**
     * Written by the load listener and setInitialInfoModelState, read through getState in
     * subscribeEncryptionInfoModel, and destroyed in onDestroy.
     */
    @Inject
    EncryptionInfo.Model encryptionInfoModel;

    @Inject
    IFileInfoDecorator fileInfoDecorator;

    /**
     * Tells whether the inner view's current path lies in an encrypted area; its result becomes
     * the first argument of updateState.
     */
    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;

    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;

    private final EncryptionInfoView encryptionInfoView;

    /**
     * The outer container that finally receives callbacks; the inner view is given a proxy around
     * it rather than this object itself.
     */
    private final RemotePickerFileViewContainer remoteFilesViewContainer;

    /**
     * The same instance is handed to the inner view, so the listener registered here hears the
     * same load events that drive the inner list.
     */
    private final DefaultRemotePickerFilesViewModel entityViewModel;

    /**
     * Holds the single state subscription, which is cleared on both stop and destroy.
     */
    private final CompositeDisposable encryptionInfoModelSubscription = new CompositeDisposable();

    /**
     * Null until the first emission; shouldHandleEncryptionViewState returns false for null, since
     * instanceof is false on null, so early bundles pass through unchanged.
     */
    private EncryptionInfo.State lastEncryptionInfoState;
    /**
     * Last bundle the inner view reported through the proxy; while it is still null,
     * handleEncryptionViewState builds a default title instead.
     */
    private EntityViewDisplayBundle lastEntityViewDisplayBundle;

    private final DefaultRemotePickerFileView remoteFilesView;

    /**
     * Registered only between doOnStart and doOnStop, so it translates list loading into
     * encryption info states only while the view is started.
     */
    private final EntityViewModelListener<FileInfo> entityViewModelListener =
            new DefaultEntityViewModelListener<FileInfo>() {

                @Override
                public void onLoadItemsCompleted() {
                    // Passes true as the second argument, where the load-start path in
                    // setInitialInfoModelState passes false, and reads the path after loading so
                    // it reflects the folder just shown.
                    String path = remoteFilesView.getPath();
                    boolean inEncrypted = encryptedRemoteFilePathPredicate.satisfied(path);
                    encryptionInfoModel.updateState(inEncrypted, true, path);

                }

                @Override
                public void onBeganLoadItems() {
                    // Each new load resets the model, including the no-connection check.
                    setInitialInfoModelState();
                }

                @Override
                public void onLoadItemsError(Throwable throwable) {
                    // The load error is handed to the model as is, so the panel can render it.
                    encryptionInfoModel.updateState(throwable);
                }
            };

    EncryptedRemotePickerFilesView(Context context,
                                   Object entityViewModelListenersOwner,
                                   NavigationViewContainer navViewContainer,
                                   NavigationView parentNavView,
                                   String path,
                                   FileInfo fileSelect,
                                   Transformation<String, String> pathValidator,
                                   EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> fileEntityViewComponentBuilder,
                                   DefaultRemotePickerFilesViewModel entityViewModel,
                                   RemotePickerFileViewEventTracker remotePickerFileViewEventTracker) {
        super(context, entityViewModelListenersOwner, navViewContainer, parentNavView);
        // The layout must be inflated before findViewById, and injection must run before any
        // listener or lifecycle method reads the injected fields.
        inflate(context, R.layout.view_encrypted_files, this);
        AppComponent.from(context).inject(this);
        encryptionInfoView = findViewById(R.id.eivEncryptionView);
        this.entityViewModel = entityViewModel;
        // The hosting Context itself is used as the outer container.
        this.remoteFilesViewContainer = Cast.castOrError(context, RemotePickerFileViewContainer.class);
        // Built with the proxy, so every content change from the inner view passes through
        // onRemotePickerViewContentChanged below before reaching the real container.
        this.remoteFilesView = new DefaultRemotePickerFileView(context,
                entityViewModelListenersOwner,
                navViewContainer,
                new ProxyRemotePickerFilesViewContainer(remoteFilesViewContainer),
                parentNavView,
                path,
                fileSelect,
                pathValidator,
                fileEntityViewComponentBuilder,
                entityViewModel,
                remotePickerFileViewEventTracker);
        ((ViewGroup) findViewById(R.id.flEncryptionFileViewRoot)).addView(remoteFilesView, 0);
    }

    /**
     * Sends a bundle with an empty navigation bar strategy, keeping the title and select mode from
     * the last bundle if one exists; otherwise it builds a title with
     * EvmeLixRemoteFilesViewTitleFactory and sets select mode to false.
     */
    private void handleEncryptionViewState() {
        if (lastEntityViewDisplayBundle != null) {
            remoteFilesViewContainer.onRemotePickerViewContentChanged(new EntityViewDisplayBundle(
                    lastEntityViewDisplayBundle.navigationBarTitle,
                    CABConfigurationStrategy.emptyNavigationBarStrategy(),
                    lastEntityViewDisplayBundle.inSelectMode
            ));
        } else {
            TitleFactory titleFactory = new EvmeLixRemoteFilesViewTitleFactory();
            remoteFilesViewContainer.onRemotePickerViewContentChanged(new EntityViewDisplayBundle(
                    titleFactory.create(getContext()),
                    CABConfigurationStrategy.emptyNavigationBarStrategy(),
                    false
            ));
        }
    }

    /**
     * Runs before doOnStart, so the model already holds a path-based or no-connection state by the
     * time the subscription is made.
     */
    @Override
    protected void doBeforeStart() {
        super.doBeforeStart();
        setInitialInfoModelState();
    }

    @Override
    protected void doOnStart() {
        super.doOnStart();
        // The subscription and listener are set up before remoteFilesView.onStart, so any load
        // event raised while the inner view starts is seen.
        subscribeEncryptionInfoModel();
        entityViewModel.addListener(entityViewModelListener);
        remoteFilesView.onStart();
    }

    /**
     * Tears down in the reverse of doOnStart's order: the inner view stops first, then the
     * listener and subscription are removed.
     */
    @Override
    protected void doOnStop() {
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
        // The model is destroyed before its subscription is cleared. The subscription is also
        // cleared in doOnStop, so a stop followed by a start leaves only one subscription in the
        // CompositeDisposable.
        encryptionInfoModel.onDestroy();
        encryptionInfoModelSubscription.clear();
        remoteFilesView.onDestroy();
        super.onDestroy();
    }

    /**
     * observeOn moves delivery to the main thread because onEncryptionInfoModelStateUpdate renders
     * views.
     */
    private void subscribeEncryptionInfoModel() {
        encryptionInfoModelSubscription.add(encryptionInfoModel.getState()
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onEncryptionInfoModelStateUpdate));
    }

    /**
     * The state is stored before the branch so the proxy sees it too. For any state other than the
     * two key states, the inner view is asked to notify its container again; that call passes
     * through the proxy, which now forwards the inner view's real bundle and undoes an earlier
     * empty-bar override.
     */
    private void onEncryptionInfoModelStateUpdate(EncryptionInfo.State model) {
        this.lastEncryptionInfoState = model;
        encryptionInfoView.renderState(model);
        if (shouldHandleEncryptionViewState(model)) {
            handleEncryptionViewState();
        } else {
            remoteFilesView.notifyContainerAboutContentChanged();
        }
    }

    /**
     * True only for UserKeyNotImported and IncorrectUserKey; false for every other state and for
     * null.
     */
    private boolean shouldHandleEncryptionViewState(final EncryptionInfo.State model) {
        return (model instanceof EncryptionInfo.State.UserKeyNotImported) || (model instanceof EncryptionInfo.State.IncorrectUserKey);
    }

    /**
     * Offline, the model gets a NoInternetConnectionException whatever the path; online, it gets
     * the predicate result for the current path with false as the second argument.
     */
    private void setInitialInfoModelState() {
        if (networkAvailability.available()) {
            String path = remoteFilesView.getPath();
            boolean inEncrypted = encryptedRemoteFilePathPredicate.satisfied(path);
            encryptionInfoModel.updateState(inEncrypted, false, path);
        } else {
            encryptionInfoModel.updateState(new NoInternetConnectionException());
        }
    }


    /**
     * This and the following public methods delegate straight to the inner view.
     */
    @Override
    public CharSequence getDisplayTitle() {
        return remoteFilesView.getDisplayTitle();
    }

    @Override
    public boolean onToolbarItemClick(ToolbarItem item) {
        return remoteFilesView.onToolbarItemClick(item);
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
    public void clearSelection() {
        remoteFilesView.clearSelection();
    }

    /**
     * Forwards every callback unchanged except content changes, which it may replace while a key
     * problem is shown.
     */
    private class ProxyRemotePickerFilesViewContainer implements RemotePickerFileViewContainer {

        private final RemotePickerFileViewContainer remoteFilesViewContainer;

        private ProxyRemotePickerFilesViewContainer(RemotePickerFileViewContainer remoteFilesViewContainer) {
            this.remoteFilesViewContainer = remoteFilesViewContainer;
        }

        @Override
        public void onRemotePickerFilesViewClicked(FileInfo item) {
            remoteFilesViewContainer.onRemotePickerFilesViewClicked(item);
        }

        @Override
        public void onRemotePickerViewContentChanged(EntityViewDisplayBundle bundle) {
            // Stored before the check so that a later key-state emission can reuse this title and
            // select mode.
            lastEntityViewDisplayBundle = bundle;
            // For example, while IncorrectUserKey is the last state, a new bundle with title T
            // yields a bundle with title T and an empty bar strategy; otherwise the bundle is
            // forwarded as received.
            if (shouldHandleEncryptionViewState(lastEncryptionInfoState)) {
                handleEncryptionViewState();
            } else {
                remoteFilesViewContainer.onRemotePickerViewContentChanged(bundle);
            }
        }

        @Override
        public void onRemotePickerViewPathChanged(String path) {
            remoteFilesViewContainer.onRemotePickerViewPathChanged(path);
        }

        @Override
        public void onRemotePickerViewOkButtonClick(String path, Optional<FileInfo> selectedFile) {
            remoteFilesViewContainer.onRemotePickerViewOkButtonClick(path, selectedFile);
        }

        @Override
        public void onRemotePickerViewCancelButtonClick() {
            remoteFilesViewContainer.onRemotePickerViewCancelButtonClick();
        }


        @Override
        public void onRemotePickerViewContentLoaded(String path) {
            remoteFilesViewContainer.onRemotePickerViewContentLoaded(path);
        }

        @Override
        public void onRemotePickerViewStartContentLoading() {
            remoteFilesViewContainer.onRemotePickerViewStartContentLoading();
        }
    }
}
