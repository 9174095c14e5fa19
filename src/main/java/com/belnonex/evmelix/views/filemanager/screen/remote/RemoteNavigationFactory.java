/*
 * Builds the navigation view for a remote path. featureFlags.test(path) chooses between an
 * EncryptedRemoteView and a RemoteFolderScreen, and private helpers assemble the models and
 * view-state builders each one needs. Injected fields are set by RemoteNavigationFactoryInjector's
 * setters, and the constructor requests that injection after storing context and nameMapper. The
 * three Lazy fields are read with get() each time a view is built, and each result is cast to the
 * type the helper expects. nameMapper turns the raw path into the form given to request and
 * controller objects, while loaders receive the raw path together with the mapper.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import app.model.FileInfo2;

import app.lifecycle2.Transformer;

import navigation.NavigationFactory;

import navigation.ViewContainer;

import android.content.Context;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import app.di2.AppComponent;

import app.remotefiles.RemoteFileListLoaderFactory;

import app.remote.api.RemoteResourceService;

import app.view3.ThumbnailViewFactory;

import app.pagecache.CachedProviderClearer;

import app.sorting.FileSorter;

import app.files5.ChildrenFileSourceFactory;

import app.upload8.RemoteFileRequest;

import app.util3.TypeCasts;

import app.filter7.ConfigProvider;

import app.result.Result;

import dagger.Lazy;

public class RemoteNavigationFactory implements NavigationFactory {
    ConfigProvider featureFlags;
    /**
     * Yields the EntityViewComponentsBuilder for the folder and encrypted view state.
     */
    Lazy presenterProvider;
    /**
     * Yields the builder for the preview-style view state used by RemoteFolderScreen.
     */
    Lazy viewProvider;
    /**
     * Each get() result is cast to CachedProviderClearer and handed to the presenter or the
     * controller.
     */
    Lazy cacheProvider;
    PreferenceSettingsManager settingsManager;
    RemoteResourceService fileStore;
    FileSorter pathResolver;
    private final Context context;
    private final Transformer nameMapper;

    public RemoteNavigationFactory(Context context, Transformer nameMapper) {
        this.context = context;
        this.nameMapper = nameMapper;
        AppComponent.from(context).injectRemoteNavigationFactory(this);
    }

    private EntityViewComponentsBuilder createViewState(Object navigationCallback) {
        // The Object argument goes straight to ThumbnailViewFactory with true. Callers pass either
        // the fragment or, from createFolderModel, the path string. createPreviewViewState differs
        // only in its provider and in passing false.
        return ((EntityViewComponentsBuilder) this.presenterProvider.get()).setItemsProvider(new ThumbnailViewFactory(this.context, navigationCallback, true));
    }

    private RemoteFilesPresenter createFolderModel(String path, FileInfo2 fileInfo) {
        EntityViewComponentsBuilder presentationFactory = createViewState(path);
        // Result.ofNullable accepts a null fileInfo, and the loader gets the untransformed path
        // along with nameMapper.
        return new RemoteFilesPresenter(new RemoteFileListLoaderFactory(this.context, path, Result.ofNullable(fileInfo), this.nameMapper), this.pathResolver, presentationFactory.getViewFactory(), (CachedProviderClearer) this.cacheProvider.get());
    }

    private RemoteFileRequest createSelectionModel(String path, FileInfo2 fileInfo) {
        // The request gets the transformed path, and the mapper's output is cast to String, so it
        // must return a String.
        return new RemoteFileRequest((String) this.nameMapper.transform(path), fileInfo, this.fileStore);
    }

    private EntityViewComponentsBuilder createPreviewViewState(Object previewCallback) {
        return ((EntityViewComponentsBuilder) this.viewProvider.get()).setItemsProvider(new ThumbnailViewFactory(this.context, previewCallback, false));
    }

    private RemoteFileListController createPagedModel(String path, FileInfo2 fileInfo) {
        // Passes the transformed path to the controller and the raw path to the loader, with a
        // preview view state built from the path.
        return new RemoteFileListController(this.context, (String) this.nameMapper.transform(path), new RemoteFileListLoaderFactory(this.context, path, Result.ofNullable(fileInfo), this.nameMapper), new ChildrenFileSourceFactory(), createPreviewViewState(path).getViewFactory(), (CachedProviderClearer) this.cacheProvider.get());
    }

    @Override
    public NavigationView createView(String navigationDetails, Object fileResult, Object navigationCallback, ViewContainer parent, NavigationView fileListController) {
        // The unchecked cast requires fileResult to be a FileInfo2 or null.
        return buildNavigationView(navigationDetails, (FileInfo2) fileResult, navigationCallback, parent, fileListController);
    }

    public NavigationView buildNavigationView(String path, FileInfo2 fileInfo, Object fragment, ViewContainer navigationView, NavigationView parent) {
        // When the test passes, the encrypted view uses the non-preview view state and the folder
        // presenter, and the paged controller is never built.
        if (this.featureFlags.test(path)) {
            return new EncryptedRemoteView(this.context, fragment, navigationView, parent, path, createSelectionModel(path, fileInfo), createViewState(fragment), createFolderModel(path, fileInfo));
        }
        // The Context itself is cast to RemoteFileView here, so it must implement that interface.
        // The selection model is built in both branches.
        return new RemoteFolderScreen(this.context, fragment, navigationView, (RemoteFileView) TypeCasts.castOrThrow(this.context, RemoteFileView.class), parent, path, createSelectionModel(path, fileInfo), createPreviewViewState(fragment), createPagedModel(path, fileInfo), this.settingsManager);
    }
}
