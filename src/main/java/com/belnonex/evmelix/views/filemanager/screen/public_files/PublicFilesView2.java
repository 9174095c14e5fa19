/*
 * A navigation screen that shows the public files list and routes the file actions it requests
 * through an encryption check. The constructor inflates the layout, injects its dependencies, and
 * builds a PublicFilesFragment. That fragment sends its actions through EncryptionAwareFileActions
 * and not directly to the hosting context. On view start, the view subscribes to the presenter's
 * encryption state, registers stateListener, loads the title and starts the fragment. On view
 * stop, it undoes these steps in reverse order. Each encryption state either starts an upload
 * through startUpload or marks the fragment's load as complete. Most interface callbacks are
 * forwarded unchanged to the fragment.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import app.common.BackgroundExecutor;

import app.di2.AppComponent;

import app.filter7.ConfigProvider;

import app.events5.EmptyStreamListener;
import app.events5.StreamListener;

import app.listener.ItemsListener;

import app.model.FileInfo2;

import app.model3.Item;

import app.storage3.RemoteStorage;

import app.toolbar2.ToolbarItemFilter;

import app.upload7.UploadTarget;
import app.upload7.UploadTarget2;

import app.upload8.RemoteFileRequest;

import app.util3.TypeCasts;

import app.view.ResultView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoView;
import com.belnonex.evmelix.encryption.presentation.EncryptionViewState;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.belnonex.evmelix.views.filemanager.screen.remote.FileEventListener;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.view.LeafNavigationView;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import display.DisplayParams;


import back.BackHandler;

import flags.Flag;

import listeners.IntListener;

import menu.MenuModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import search.Source;

import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixPublicFilesViewTitleFactory;
import com.belnonex.evmelix.views.entity_view.title_factory.TitleFactory;

import toolbar.items.BackupEvent;

import app.result.Result;

import navigation.PermissionListener;
import navigation.ViewContainer;

import availability.NetworkAvailability;

import app.callback5.PhotoUriHandler;

import java.util.List;

import javax.inject.Inject;

public class PublicFilesView2 extends LeafNavigationView
        implements PhotoUriHandler, ItemsListener, PermissionListener, FileEventListener, ToolbarItemFilter, Flag, IntListener, UploadTarget2, BackHandler {
    @Inject ConfigProvider fileChecker;

    @Inject ResultView presenter;

    @Inject RemoteStorage navigator;
    /**
     * Holds the encryption state subscription. It is cleared on every view stop and disposed in
     * onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    NetworkAvailability connectivity;
    @Inject
    PreferenceSettingsManager preferenceSettingsManager;
    private final PublicFilesPresenter listenerRegistry;
    private final PublicFilesFragment fileListView;
    private final PublicFilesView fileActions;
    private final TitleEditPresenter titleController;
    private final EncryptionInfoView encryptionInfoView;
    /**
     * Starts as null, and isEncryptionPending(null) is false, so actions pass straight through
     * until the first state arrives.
     */
    private EncryptionViewState encryptionState;
    /**
     * Set only by the wrapper's showFileList. startUpload reuses its label and selected flag.
     */
    private Item pendingUpload;
    /**
     * Registered with listenerRegistry only between view start and view stop. An error goes to
     * presenter.showError, and a reset reloads the listing.
     */
    private final StreamListener stateListener = new EmptyStreamListener() {
        @Override
        public void onError(Throwable e) {
            PublicFilesView2.this.presenter.showError(e);
        }

        @Override
        public void onReset() {
            PublicFilesView2.this.loadListing();
        }
    };

    PublicFilesView2(@NonNull final Context context, @NonNull final Object tag,
                     @NonNull final ViewContainer callbacks,
                     @NonNull final NavigationView navigationView, @NonNull final String pathToOpen,
                     @Nullable final RemoteFileRequest requestFileIfNotExists,
                     final EntityViewComponentsBuilder componentsBuilder,
                     final PublicFilesPresenter listenerRegistry) {
        super(context, tag, callbacks, navigationView);
        // The layout must be inflated before findViewById can find encryption_info and
        // content_container.
        inflate(context, R.layout.view_public_files2, this);
        // Injection must come before building the fragment and the title controller, because both
        // read injected fields such as navigator and preferenceSettingsManager.
        AppComponent.from(context).inject(this);
        encryptionInfoView = findViewById(R.id.encryption_info);
        this.listenerRegistry = listenerRegistry;
        // The hosting context is used as the real file actions. The fragment only gets it wrapped,
        // so its showFileList calls pass through the encryption check below.
        fileActions = (PublicFilesView) TypeCasts.castOrThrow(context, PublicFilesView.class);
        fileListView = new PublicFilesFragment(context, tag, callbacks, new EncryptionAwareFileActions(fileActions), navigationView, pathToOpen,
                requestFileIfNotExists, componentsBuilder, listenerRegistry, preferenceSettingsManager);
        final ViewGroup contentContainer = findViewById(R.id.content_container);
        // Index 0 puts the fragment ahead of any children already in the container.
        contentContainer.addView(fileListView, 0);
        titleController = new TitleEditPresenter(navigator, fileListView, fileChecker, presenter);
    }

    /**
     * Calls fileActions, the unwrapped delegate, so it does not loop back through the wrapper.
     * Example: if pendingUpload is labelled "Docs" and selected, it sends Item("Docs", empty menu,
     * true) with the fragment's transform path. With no pending item, the label comes from the
     * title factory and selected is false.
     */
    private void startUpload() {
        if (pendingUpload != null) {
            fileActions.showFileList(new Item(pendingUpload.label, MenuModel.createEmpty(), pendingUpload.selected), Result.of(fileListView.getTransformPath()));
        } else {
            TitleFactory titleFactory = new EvmeLixPublicFilesViewTitleFactory();
            fileActions.showFileList(new Item(titleFactory.create(getContext()), MenuModel.createEmpty(), false), Result.of(fileListView.getTransformPath()));
        }
    }

    private void onEncryptionStateChanged(EncryptionViewState state) {
        // The state is stored first so that later wrapper showFileList calls check against this
        // state.
        encryptionState = state;
        encryptionInfoView.render(state);
        if (isEncryptionPending(state)) {
            startUpload();
        } else {
            fileListView.onLoadCompleted();
        }
    }

    private void loadListing() {
        // When offline, the view shows NoInternetConnectionException and queries nothing. When
        // online, it passes the fileChecker result for the current path to showResult.
        if (connectivity.isAvailable()) {
            String path = fileListView.getPath();
            boolean isRootTransform = fileChecker.test(path);
            presenter.showResult(isRootTransform, false, path);
        } else {
            presenter.showError(new NoInternetConnectionException());
        }
    }

    // True while the encryption key is missing or wrong.
    private boolean isEncryptionPending(EncryptionViewState state) {
        return state instanceof EncryptionViewState.KeyNotImportedState
                || state instanceof EncryptionViewState.IncorrectKeyState;
    }

    /**
     * State updates are delivered on the background executor's scheduler; the subscription is
     * cleared in onViewStop, so each view start adds a fresh one.
     */
    private void observeEncryptionState() {
        // Each emission is cast to EncryptionViewState, so a value of any other type throws
        // ClassCastException in the subscriber.
        disposables.add(presenter.getState()
                        .observeOn(BackgroundExecutor.scheduler())
                        .subscribe(state -> onEncryptionStateChanged((EncryptionViewState) state)));
    }

    @Override
    public boolean accepts(BackupEvent event) {
        return fileListView.accepts(event);
    }

    @Override
    public CharSequence getDisplayTitle() {
        return titleController.getTitle();
    }

    public String getPath() {
        return fileListView.getPath();
    }

    @Override
    public UploadTarget getUploadTarget() {
        return fileListView.getUploadTarget();
    }

    @Override
    public void onItemsReady(List items) {
        fileListView.onItemsReady(items);
    }

    @Override
    public void onChanged(int newValue) {
        // The int from IntListener is passed on as the new orientation.
        fileListView.onOrientationChanged(newValue);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fileListView.onCreate();
    }

    @Override
    public void onDestroy() {
        // Runs before the fragment and super are destroyed. After dispose, any subscription added
        // to disposables is disposed immediately.
        presenter.onDestroy();
        disposables.dispose();
        fileListView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onUri(Uri uri) {
        fileListView.onUri(uri);
    }

    @Override
    public void onFileEvent(session.Result event) {
        fileListView.onFileEvent(event);
    }

    @Override
    public boolean isActive() {
        return fileListView.isActive();
    }

    /**
     * The back key reaches the view through BackHandler; it is answered by isActive.
     */
    @Override
    public boolean handleBack() {
        // Back handling returns whatever the fragment reports as its active state.
        return isActive();
    }

    // Remembers the requested item and starts the upload itself while encryption is pending.
    private class EncryptionAwareFileActions implements PublicFilesView {
        private final PublicFilesView delegate;

        private EncryptionAwareFileActions(PublicFilesView delegate) {
            this.delegate = delegate;
        }

        @Override
        public void showError(Source errorSource) {
            // Not forwarded to the delegate.
        }

        @Override
        public void showFileDetails(FileInfo2 item, DisplayParams arguments) {
            delegate.showFileDetails(item, arguments);
        }

        @Override
        public void close() {
            delegate.close();
        }

        @Override
        public void navigateBackInTeamFolders() {
            delegate.navigateBackInTeamFolders();
        }

        @Override
        public void showFileList(Item requestedItem, Result pathIds) {
            // The item is remembered even when it is forwarded. A later pending encryption state
            // then reissues it through startUpload.
            pendingUpload = requestedItem;
            // Example: with IncorrectKeyState, a request for item "Docs" never reaches the
            // delegate as given. startUpload sends it again with an empty menu and the transform
            // path.
            if (isEncryptionPending(encryptionState)) {
                startUpload();
            } else {
                delegate.showFileList(requestedItem, pathIds);
            }
        }

        @Override
        public void showFile(FileInfo2 file) {
            delegate.showFile(file);
        }

        @Override
        public void hideLoading() {
            delegate.hideLoading();
        }

        @Override
        public void showFileName(FileInfo2 file, String value) {
            delegate.showFileName(file, value);
        }

        @Override
        public void showLoading() {
            delegate.showLoading();
        }

        @Override
        public void onRefresh() {
            delegate.onRefresh();
        }

        @Override
        public void onFinished() {
            delegate.onFinished();
        }

        @Override
        public void onComplete() {
            delegate.onComplete();
        }

        @Override
        public void openCamera() {
            delegate.openCamera();
        }
    }

    @Override
    protected void onBeforeStart() {
        super.onBeforeStart();
        // The listing request is made before onViewStart subscribes to the encryption state.
        loadListing();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Subscribes before the fragment starts, so states emitted during its start are not
        // missed.
        observeEncryptionState();
        listenerRegistry.addListener(stateListener);
        titleController.load(fileListView.getPath());
        fileListView.onStart();
    }

    @Override
    protected void onViewStop() {
        // Undoes onViewStart in reverse order. clear keeps disposables usable so the next start
        // can add a fresh subscription.
        fileListView.onStop();
        listenerRegistry.removeListener(stateListener);
        titleController.cancelSubscriptions();
        disposables.clear();
        super.onViewStop();
    }
}
