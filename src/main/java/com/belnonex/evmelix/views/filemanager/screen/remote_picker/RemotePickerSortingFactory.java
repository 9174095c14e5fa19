/*
 * Builds picker views like the other factory in this package, but with its own path resolution and
 * file sources. Its pathTransformer is a BasePathResolver over the injected sortPreferences,
 * created in the constructor after injection. Paths that remoteDetector accepts yield a
 * RemotePickerContainerView with a SortingRemotePickerPresenter. Other paths yield a
 * RemotePickerScreen whose RemotePickerPresenter lists entries through a source chosen by
 * createFileSourceFactory. In both forms the item views come from an ItemViewFactory built with
 * the raw path.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.result.Result;

import navigation.NavigationFactory;

import android.content.Context;

import app.analytics4.ScreenState;
import app.filter7.ConfigProvider;
import app.files5.ChildrenFileSourceFactory;
import app.files5.FileSourceFactory;
import app.files5.TeamfolderFileSourceFactory;
import app.lifecycle2.Transformer;
import app.model.FileInfo2;
import app.pagecache.CachedProviderClearer;
import app.path2.BasePathResolver;
import app.remote.api.RemoteResourceService;
import app.remotefiles.RemoteFileListLoaderFactory;
import app.sorting.FileSorter;
import app.upload8.RemoteFileRequest;
import app.view3.ItemViewFactory;
import app.di2.AppComponent;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import settings.keys.PathProvider;
import ui.callback.SelectionCallback;
import javax.inject.Provider;
import navigation.ViewContainer;

public class RemotePickerSortingFactory implements NavigationFactory {
    ConfigProvider remoteDetector;
    /**
     * Supplies the team folder path and is the input to the BasePathResolver; it must be injected
     * before the constructor builds pathTransformer.
     */
    PathProvider sortPreferences;
    Provider primaryDataSource;
    Provider secondaryDataSource;
    Provider sortingProvider;
    PreferenceSettingsManager settingsManager;
    RemoteResourceService rootProvider;
    FileSorter analytics;
    private final Context context;
    private final SelectionCallback routerFactory;
    private final ScreenState actionFactory;
    /**
     * Final and built in the constructor rather than injected.
     */
    private final Transformer pathTransformer;

    public RemotePickerSortingFactory(Context context, SelectionCallback routerFactory, ScreenState actionFactory) {
        AppComponent.from(context).injectRemotePickerSortingFactory(this);
        this.context = context;
        this.routerFactory = routerFactory;
        this.actionFactory = actionFactory;
        // Must follow the injection call, because sortPreferences is set only by that call and
        // this line reads it.
        this.pathTransformer = new BasePathResolver(this.sortPreferences);
    }

    private EntityViewComponentsBuilder primaryBuilder() {
        return (EntityViewComponentsBuilder) this.primaryDataSource.get();
    }

    private RemoteFileRequest createPathModel(String path, FileInfo2 file) {
        String resolvedPath = (String) this.pathTransformer.transform(path);
        return new RemoteFileRequest(resolvedPath, file, this.rootProvider);
    }

    private EntityViewComponentsBuilder secondaryBuilder() {
        return (EntityViewComponentsBuilder) this.secondaryDataSource.get();
    }

    private FileSourceFactory createFileSourceFactory(String path) {
        // Compares with equals, so only an exact match with the team folder path switches to
        // TeamfolderFileSourceFactory; any other string lists children.
        return path.equals(this.sortPreferences.getTeamfolderPath()) ? new TeamfolderFileSourceFactory() : new ChildrenFileSourceFactory();
    }

    // Public API
    @Override
    public NavigationView createView(String path, Object file, Object data, ViewContainer container, NavigationView navigationView) {
        // The Object file is cast to FileInfo2: a null passes and becomes an empty Result, and any
        // other type throws ClassCastException.
        return this.createViewForPath(path, (FileInfo2) file, data, container, navigationView);
    }

    public NavigationView createViewForPath(String path, FileInfo2 file, Object data, ViewContainer container, NavigationView navigationView) {
        // Detected paths get the container view, whose sorting presenter also receives analytics.
        if (this.remoteDetector.test(path)) {
            EntityViewComponentsBuilder builder = this.primaryBuilder();
            return new RemotePickerContainerView(this.context, data, container, navigationView, path, this.createPathModel(path, file), this.pathTransformer, builder.setItemsProvider(new ItemViewFactory(this.context, path)), new SortingRemotePickerPresenter(new RemoteFileListLoaderFactory(this.context, path, Result.ofNullable(file), this.pathTransformer), this.analytics, builder.getViewFactory(), (CachedProviderClearer) this.sortingProvider.get()), new RemotePickerActionDispatcher(this.context, this.actionFactory, this.routerFactory));
        }
        EntityViewComponentsBuilder builder = this.secondaryBuilder();
        // Resolved once and reused for the presenter and the team-folder check, so that check
        // compares the transformed path, not the raw one.
        String resolvedPath = (String) this.pathTransformer.transform(path);
        // Local alias that holds the same context as the field.
        Context context = this.context;
        return new RemotePickerScreen(this.context, data, container, navigationView, path, this.createPathModel(path, file), this.pathTransformer, builder.setItemsProvider(new ItemViewFactory(this.context, path)), new RemotePickerPresenter(context, resolvedPath, new RemoteFileListLoaderFactory(context, path, Result.ofNullable(file), this.pathTransformer), builder.getViewFactory(), this.createFileSourceFactory(resolvedPath), (CachedProviderClearer) this.sortingProvider.get()), new RemotePickerActionDispatcher(this.context, this.actionFactory, this.routerFactory), this.settingsManager);
    }
}
