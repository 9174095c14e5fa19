/*
 * Wraps a RemoteFolderScreen2 in a transparent container layout and shows an EncryptionInfoView
 * beside it, so the folder list appears together with the encryption state of its path. When the
 * view starts, it asks the injected presenter for a result built from the connectivity check and
 * the path policy, then subscribes to the presenter's state stream. Each state is rendered. It
 * also decides whether the folder screen builds its normal menu through onLoadCompleted or gets an
 * item with an empty menu. Navigation, upload, refresh and lifecycle calls are mostly forwarded to
 * the wrapped screen. That screen reports back through DelegatingFileActions, which intercepts
 * context-menu requests while the state counts as encrypted.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import app.model.FileInfo2;

import navigation.PermissionListener;
import navigation.ViewContainer;

import app.result.Result;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoView;
import com.belnonex.evmelix.encryption.presentation.EncryptionViewState;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.view.LeafNavigationView;

import app.toolbar2.ToolbarItemFilter;

import java.util.List;

import app.backup7.Refreshable;

import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import com.belnonex.evmelix.views.entity_view.title_factory.TitleFactory;

import app.events5.EmptyStreamListener;
import app.events5.StreamListener;

import app.model3.Item;

import menu.MenuModel;

import app.common.BackgroundExecutor;

import availability.NetworkAvailability;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import back.BackHandler;

import flags.Flag;

import listeners.IntListener;

import app.callback5.PhotoUriHandler;

import app.listener.ItemsListener;

import search.Source;

import app.view.ResultView;

import files.FileItemFormatter;

import app.storage3.RemoteStorage;

import app.filter7.ConfigProvider;

import app.util3.TypeCasts;

import app.di2.AppComponent;

import app.upload8.RemoteFileRequest;

import app.upload7.UploadTarget;
import app.upload7.UploadTarget2;

import display.DisplayParams;
import app.feed.FeedContract;

import toolbar.items.BackupEvent;

public class EncryptedRemoteView extends LeafNavigationView implements PhotoUriHandler,
        ItemsListener, PermissionListener, FileEventListener, ToolbarItemFilter, Refreshable, Flag, IntListener, UploadTarget2, BackHandler {

    /**
     * These package-visible fields are filled by injectRemoteDialog in the constructor and are
     * null before that call. settingsManager must be set before RemoteFolderScreen2 is built,
     * because it is passed into that screen's constructor.
     */
    ResultView encryptionPresenter;

    FileItemFormatter fileSystemManager;

    ConfigProvider encryptionPolicy;

    RemoteStorage dirInfoFactory;

    PreferenceSettingsManager settingsManager;

    NetworkAvailability connectivityCheck;

    /**
     * The wrapped folder list. It owns the path, and most calls on this view are forwarded to it.
     */
    private final RemoteFolderScreen2 remoteScreen;
    private final EncryptionInfoView encryptionInfoView;
    /**
     * The thumbLoader passed to the constructor. presenterListener is added to it on view start
     * and removed on view stop.
     */
    private final FeedContract fragment;
    private final RemoteFileView fileActions;

    /**
     * The last state received from the presenter. It is null until the first state arrives, and
     * isEncryptedState treats null as not encrypted.
     */
    private EncryptionViewState encryptionState;
    /**
     * The last item the folder screen offered through showContextMenu. loadDirectory reuses its
     * label and select flag but replaces its menu with an empty one.
     */
    private Item viewState;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * onFinish shows the result again with true as the second argument, while fetchEncryptionState
     * passes false. onReset starts a fresh fetch, which also checks connectivity.
     */
    private final StreamListener presenterListener = new EmptyStreamListener() {
        @Override
        public void onFinish() {
            String path = remoteScreen.getPath();
            boolean isEncryptionAllowed = encryptionPolicy.test(path);
            encryptionPresenter.showResult(isEncryptionAllowed, true, path);
        }

        @Override
        public void onError(Throwable t) {
            encryptionPresenter.showError(t);
        }

        @Override
        public void onReset() {
            fetchEncryptionState();
        }
    };

    /**
     * Handed to the folder screen in place of the context's RemoteFileView. Every call passes
     * straight through except showContextMenu, which is intercepted while encrypted, and
     * showError, whose body is empty.
     */
    private class DelegatingFileActions implements RemoteFileView {
        private final RemoteFileView delegate;

        private DelegatingFileActions(RemoteFileView delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onComplete() {
            delegate.onComplete();
        }

        @Override
        public void showContextMenu(Result dirInfo, Item menu) {
            // The item is stored before the check, so loadDirectory can keep its label and select
            // flag even when the folder's own menu is withheld.
            viewState = menu;
            if (isEncryptedState(encryptionState)) {
                loadDirectory();
            } else {
                delegate.showContextMenu(dirInfo, menu);
            }
        }

        @Override
        public void showError(Source config) {
            // do nothing
        }

        @Override
        public void showFileDetails2(FileInfo2 item, DisplayParams parameters) {
            delegate.showFileDetails2(item, parameters);
        }

        @Override
        public void openItem(FileInfo2 item) {
            delegate.openItem(item);
        }

        @Override
        public void showEmptyState2() {
            delegate.showEmptyState2();
        }

        @Override
        public void openCamera() {
            delegate.openCamera();
        }

        @Override
        public void showRenameDialog(FileInfo2 item, String path) {
            delegate.showRenameDialog(item, path);
        }

        @Override
        public void onRefresh() {
            delegate.onRefresh();
        }

        @Override
        public void onFinished() {
            delegate.onFinished();
        }
    }

    /**
     * The order here matters. Inflating first makes both child views findable, and injection must
     * run before the folder screen is built. The context itself is cast to RemoteFileView and
     * receives the folder screen's calls through the delegating wrapper.
     */
    EncryptedRemoteView(Context context, Object owner, ViewContainer viewContext, NavigationView host, String path,
                        RemoteFileRequest uploadEvents, EntityViewComponentsBuilder builder, FeedContract thumbLoader) {
        super(context, owner, viewContext, host);
        inflate(context, R.layout.transparent_fragment_container, this);
        AppComponent.from(context).injectRemoteDialog(this);

        encryptionInfoView = (EncryptionInfoView) findViewById(R.id.encryption_info_view);

        fragment = thumbLoader;
        fileActions = (RemoteFileView) TypeCasts.castOrThrow(context, RemoteFileView.class);
        remoteScreen = new RemoteFolderScreen2(context, owner, viewContext, new DelegatingFileActions(fileActions), host, path, uploadEvents, builder, thumbLoader, settingsManager);

        ViewGroup container = (ViewGroup) findViewById(R.id.view_container);
        // Index 0 places the folder screen first among the container's children, so it is drawn
        // beneath any views the layout already holds there.
        container.addView(remoteScreen, 0);
    }

    /**
     * Sends the context's RemoteFileView an item with an empty MenuModel, so no folder actions are
     * offered while the key is missing or wrong. The directory info is looked up for the
     * transformed path and wrapped with ofNullable, so a null lookup becomes an empty Result. With
     * no stored item, the title comes from the remote-files title factory and select mode is
     * false.
     */
    private void loadDirectory() {
        String path = remoteScreen.getTransformPath();

        FileInfo2 dirInfo = dirInfoFactory.pathOf(path);
        final Result dirInfoToPass = Result.ofNullable(dirInfo);

        if (viewState != null) {
            fileActions.showContextMenu(dirInfoToPass, new Item(viewState.label, MenuModel.createEmpty(), viewState.selected));
        } else {
            TitleFactory titleProvider = new EvmeLixRemoteFilesViewTitleFactory();

            fileActions.showContextMenu(dirInfoToPass, new Item(
                    titleProvider.create(getContext()), MenuModel.createEmpty(), false));
        }
    }

    /**
     * Runs for each emitted state on BackgroundExecutor's scheduler. It stores and renders the
     * state first, so isEncryptedState in DelegatingFileActions sees the new value before either
     * branch runs.
     */
    private void onEncryptionStateChanged(EncryptionViewState state) {
        encryptionState = state;
        encryptionInfoView.render(state);

        if (isEncryptedState(state)) {
            loadDirectory();
        } else {
            remoteScreen.onLoadCompleted();
        }
    }

    /**
     * Offline, the presenter receives a NoInternetConnectionException instead of a result. Online,
     * it receives whether the path policy accepts the current path.
     */
    private void fetchEncryptionState() {
        if (connectivityCheck.isAvailable()) {
            String path = remoteScreen.getPath();
            boolean isEncryptionAllowed = encryptionPolicy.test(path);
            encryptionPresenter.showResult(isEncryptionAllowed, false, path);
        } else {
            encryptionPresenter.showError(new NoInternetConnectionException());
        }
    }

    /**
     * Only KeyNotImportedState and IncorrectKeyState count as encrypted. Every other state, and
     * null, leads to the normal folder menu.
     */
    private boolean isEncryptedState(EncryptionViewState state) {
        return state instanceof EncryptionViewState.KeyNotImportedState
                || state instanceof EncryptionViewState.IncorrectKeyState;
    }

    @Override
    public boolean accepts(BackupEvent action) {
        return remoteScreen.accepts(action);

    }

    @Override
    public CharSequence getDisplayTitle() {
        return remoteScreen.getDisplayTitle();
    }

    public String getPath() {
        return remoteScreen.getPath();
    }

    @Override
    public UploadTarget getUploadTarget() {
        return remoteScreen.getUploadTarget();
    }

    @Override
    public void onItemsReady(List uris) {
        remoteScreen.onItemsReady(uris);
    }

    @Override
    public void refresh() {
        remoteScreen.refresh();
    }

    @Override
    public void onChanged(int itemCount) {
        remoteScreen.onOrientationChanged(itemCount);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        remoteScreen.onCreate();
    }

    /**
     * The presenter and folder screen are torn down before the subscriptions and the parent. After
     * dispose, the CompositeDisposable disposes anything added later at once.
     */
    @Override
    public void onDestroy() {
        encryptionPresenter.onDestroy();
        remoteScreen.onDestroy();

        disposables.dispose();

        super.onDestroy();
    }

    @Override
    public void onUri(Uri uri) {
        remoteScreen.onUri(uri);
    }

    @Override
    public void onFileEvent(session.Result event) {
        remoteScreen.onFileEvent(event);
    }

    /**
     * The back key reaches the folder through BackHandler; it is answered by isActive.
     */
    @Override
    public boolean handleBack() {
        // RemoteFolderScreen2.isActive always returns true, so every back press is reported as
        // handled.
        return isActive();
    }

    @Override
    public boolean isActive() {
        return remoteScreen.isActive();
    }

    /**
     * The first encryption request is made here, before onViewStart has created the state
     * subscription.
     */
    @Override
    protected void onBeforeStart() {
        super.onBeforeStart();

        fetchEncryptionState();
    }

    /**
     * The state subscription and presenter listener are set up before the folder screen starts,
     * and onViewStop undoes them in reverse order.
     */
    @Override
    protected void onViewStart() {
        super.onViewStart();

        observeEncryptionState();
        fragment.addListener(presenterListener);

        remoteScreen.onStart();
    }

    private void observeEncryptionState() {
        // The state subscription is kept in disposables and cleared in onViewStop, so each
        // onViewStart adds a fresh one.
        disposables.add(encryptionPresenter.getState()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(state -> onEncryptionStateChanged((EncryptionViewState)state)));
    }

    @Override
    protected void onViewStop() {
        remoteScreen.onStop();

        fragment.removeListener(presenterListener);
        // clear, unlike dispose, leaves the composite usable for the next start.
        disposables.clear();

        super.onViewStop();
    }
}
