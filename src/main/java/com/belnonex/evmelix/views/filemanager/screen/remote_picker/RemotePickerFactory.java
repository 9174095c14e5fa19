/*
 * Builds the navigation view for a path in one of two forms. When remoteDetector accepts the path,
 * it returns a RemotePickerContainerView driven by a SortingRemotePickerPresenter and the primary
 * components builder. Otherwise it returns a RemotePickerScreen driven by a RemotePickerPresenter,
 * the secondary builder and a ChildrenFileSourceFactory. Both forms get a RemoteFileRequest for
 * the resolved path, the pathTransformer, a new RemotePickerActionDispatcher and a clearer taken
 * from sortingProvider. The constructor asks AppComponent to inject the package-visible fields
 * before it stores its own arguments.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.result.Result;

import navigation.NavigationFactory;

import android.content.Context;

import app.analytics4.ScreenState;
import app.filter7.ConfigProvider;
import app.files5.ChildrenFileSourceFactory;
import app.lifecycle2.Transformer;
import app.model.FileInfo2;
import app.pagecache.CachedProviderClearer;
import app.remote.api.RemoteResourceService;
import app.remotefiles.RemoteFileListLoaderFactory;
import app.sorting.FileSorter;
import app.upload8.RemoteFileRequest;
import app.view3.ThumbnailViewFactory;
import app.di2.AppComponent;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import ui.callback.SelectionCallback;
import javax.inject.Provider;
import navigation.ViewContainer;

public class RemotePickerFactory implements NavigationFactory {
    /**
     * Decides for each path which of the two view forms createViewForPath builds; its result is
     * also passed to ThumbnailViewFactory as a flag.
     */
    ConfigProvider remoteDetector;
    /**
     * Supplies the components builder for the container-view branch; primaryBuilder calls get() on
     * it each time.
     */
    Provider primaryDataSource;
    /**
     * Maps the raw navigation path to the resolved path used for the request, the presenter and
     * the list loader.
     */
    Transformer pathTransformer;
    /**
     * Supplies the components builder for the RemotePickerScreen branch.
     */
    Provider secondaryDataSource;
    /**
     * Each view build takes one object from it and casts it to CachedProviderClearer for the
     * presenter.
     */
    Provider sortingProvider;
    PreferenceSettingsManager settingsManager;
    RemoteResourceService rootProvider;
    /**
     * Passed only to SortingRemotePickerPresenter, in the container-view branch.
     */
    FileSorter analytics;
    private final Context context;
    private final SelectionCallback navigationRouter;
    private final ScreenState actionFactory;

    public RemotePickerFactory(Context context, SelectionCallback navigationRouter, ScreenState actionFactory) {
        // Injection runs before the final fields are assigned; the non-final fields it can fill
        // are the ones RemotePickerFactoryInjector's setters write.
        AppComponent.from(context).injectRemotePickerFactory(this);

        this.context = context;
        this.navigationRouter = navigationRouter;
        this.actionFactory = actionFactory;
    }

    private EntityViewComponentsBuilder primaryBuilder() {
        // The provider is raw, so an object of the wrong type fails here with ClassCastException
        // rather than at injection.
        return (EntityViewComponentsBuilder) this.primaryDataSource.get();
    }

    /**
     * The request targets the transformed path, while file, which may be null, is passed
     * unchanged.
     */
    private RemoteFileRequest createPathModel(String path, FileInfo2 file) {
        String resolvedPath = (String) this.pathTransformer.transform(path);
        return new RemoteFileRequest(resolvedPath, file, this.rootProvider);
    }

    private EntityViewComponentsBuilder secondaryBuilder() {
        return (EntityViewComponentsBuilder) this.secondaryDataSource.get();
    }

    // Public API
    @Override
    public NavigationView createView(String path, Object file, Object data, ViewContainer container, NavigationView navigationView) {
        // The Object file is cast to FileInfo2: a null passes the cast and becomes an empty Result
        // downstream, and any other type throws ClassCastException.
        return this.createViewForPath(path, (FileInfo2) file, data, container, navigationView);
    }

    public NavigationView createViewForPath(String path, FileInfo2 file, Object data, ViewContainer container, NavigationView navigationView) {
        // Detected paths get the container view, whose sorting presenter is the only one that also
        // receives analytics.
        if (this.remoteDetector.test(path)) {
            EntityViewComponentsBuilder builder = this.primaryBuilder();
            return new RemotePickerContainerView(this.context, data, container, navigationView, path, this.createPathModel(path, file), this.pathTransformer, builder.setItemsProvider(new ThumbnailViewFactory(this.context, data, this.remoteDetector.test(path))), new SortingRemotePickerPresenter(new RemoteFileListLoaderFactory(this.context, path, Result.ofNullable(file), this.pathTransformer), this.analytics, builder.getViewFactory(), (CachedProviderClearer) this.sortingProvider.get()), new RemotePickerActionDispatcher(this.context, this.actionFactory, this.navigationRouter));
        }
        EntityViewComponentsBuilder builder = this.secondaryBuilder();
        // For other paths, the presenter gets the transformed path directly and lists children
        // through ChildrenFileSourceFactory, and only this screen form receives settingsManager.
        return new RemotePickerScreen(this.context, data, container, navigationView, path, this.createPathModel(path, file), this.pathTransformer, builder.setItemsProvider(new ThumbnailViewFactory(this.context, data, this.remoteDetector.test(path))), new RemotePickerPresenter(this.context, (String) this.pathTransformer.transform(path), new RemoteFileListLoaderFactory(this.context, path, Result.ofNullable(file), this.pathTransformer), builder.getViewFactory(), new ChildrenFileSourceFactory(), (CachedProviderClearer) this.sortingProvider.get()), new RemotePickerActionDispatcher(this.context, this.actionFactory, this.navigationRouter), this.settingsManager);
    }
}
