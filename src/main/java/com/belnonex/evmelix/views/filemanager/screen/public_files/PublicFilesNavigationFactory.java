/*
 * Builds the navigation view for a public-files path. createView casts the model to FileInfo2 and
 * passes it to buildNavigationView. That method asks sharedPathChecker whether the path gets a
 * PublicFilesView2 or a PublicFilesScreen, then assembles the chosen view with a
 * RemoteFileRequest, a components builder and a presenter or view model. Builders come from four
 * injected providers, picked by whether the path is exactly "/". Every injected field must be set
 * before the first build.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import android.content.Context;

import app.filter7.ConfigProvider;
import app.di2.AppComponent;
import app.model.FileInfo2;
import app.pagecache.CachedProviderClearer;
import app.remote.api.RemoteResourceService;
import app.sorting.FileSorter;
import app.view3.ItemViewFactory;
import app.lifecycle2.Transformer;
import app.remotefiles.RemoteFileListLoaderFactory;
import app.upload8.RemoteFileRequest;
import app.files5.ChildrenFileSourceFactory;
import app.files5.FileSourceFactory;
import app.files5.TeamfolderFileSourceFactory;
import settings.keys.PathProvider;
import javax.inject.Provider;
import app.util3.TypeCasts;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import app.result.Result;
import navigation.NavigationFactory;
import navigation.ViewContainer;

public class PublicFilesNavigationFactory implements NavigationFactory {

    private final Context context;

    /**
     * Raw Provider: its get() result is cast to EntityViewComponentsBuilder when used, so a
     * provider of another type fails with ClassCastException only once a view is built.
     */
    Provider rootFilesProvider;

    Provider filesProvider;

    PreferenceSettingsManager settingsManager;

    PathProvider rootPathSource;

    ConfigProvider sharedPathChecker;

    RemoteResourceService navigationHelper;

    FileSorter permissionChecker;

    /**
     * get() is called once for each presenter or view model built, and its result is cast to
     * CachedProviderClearer.
     */
    Provider sizeCalculatorProvider;

    Provider rootFilesLoaderProvider;

    Provider filesLoaderProvider;

    private final Transformer pathMapper;

    public PublicFilesNavigationFactory(Context context, Transformer pathMapper) {
        this.context = context;
        this.pathMapper = pathMapper;
        AppComponent.from(context).injectPublicFilesNavigationFactory(this);
    }

    private EntityViewComponentsBuilder createPrimarySource(String path) {
        // Exact string match: "/" picks rootFilesProvider, while "/docs" or "" pick filesProvider;
        // a null path throws NullPointerException.
        Provider source = path.equals("/") ? rootFilesProvider : filesProvider;
        return ((EntityViewComponentsBuilder) source.get()).setItemsProvider(new ItemViewFactory(context, path));
    }

    private PublicFilesPresenter createItemModel(String path, FileInfo2 item) {
        EntityViewComponentsBuilder builder = createPrimarySource(path);
        // item may be null because Result.ofNullable wraps it; the loader factory receives the raw
        // path together with the mapper, not the mapped path.
        return new PublicFilesPresenter(new RemoteFileListLoaderFactory(context, path, Result.ofNullable(item), pathMapper),
                permissionChecker, builder.getViewFactory(), (CachedProviderClearer)sizeCalculatorProvider.get());
    }

    private RemoteFileRequest createFolderState(String path, FileInfo2 item) {
        String mappedPath = (String)pathMapper.transform(path);
        return new RemoteFileRequest(mappedPath, item, navigationHelper);
    }

    private EntityViewComponentsBuilder createSecondarySource(String path) {
        Provider source = path.equals("/") ? rootFilesLoaderProvider : filesLoaderProvider;
        return ((EntityViewComponentsBuilder) source.get()).setItemsProvider(new ItemViewFactory(context, path));
    }

    private PublicFilesViewModel createScreenModel(String path, FileInfo2 item) {
        String mappedPath = (String)pathMapper.transform(path);
        // The view model and the path strategy get the mapped path, while the loader factory gets
        // the raw one, as in createItemModel.
        return new PublicFilesViewModel(context, mappedPath,
                new RemoteFileListLoaderFactory(context, path, Result.ofNullable(item), pathMapper),
                createSecondarySource(path).getViewFactory(), createPathStrategy(mappedPath), (CachedProviderClearer)sizeCalculatorProvider.get());
    }

    private FileSourceFactory createPathStrategy(String path) {
        // Compares the mapped path with the injected root path: an equal path selects the
        // team-folder source factory, and any other path the children source factory.
        return path.equals(rootPathSource.getRootPath()) ? new TeamfolderFileSourceFactory() : new ChildrenFileSourceFactory();
    }

    public NavigationView buildNavigationView(String path, FileInfo2 item, Object list, ViewContainer navigator, NavigationView topView) {
        // This branch calls createPrimarySource twice, once directly and once inside
        // createItemModel, so the provider is asked for two builders.
        if(sharedPathChecker.test(path)) {
            Context context = this.context;
            return new PublicFilesView2(context, list, navigator, topView,
                    path, createFolderState(path, item), createPrimarySource(path), createItemModel(path, item));
        }
        Context context = this.context;
        // This branch requires the context itself to be a PublicFilesView, and it passes
        // settingsManager, which the other branch does not use.
        return new PublicFilesScreen(
                this.context, list, navigator, (PublicFilesView) TypeCasts.castOrThrow(context, PublicFilesView.class), topView,
                path, createFolderState(path, item), createSecondarySource(path), createScreenModel(path, item), settingsManager);
    }

    /**
     * Builds the {@link NavigationView} for the given path, treating the model as a file item.
     *
     * @param path The path
     * @param model The file item
     * @param list The list object passed to the view
     * @param navigator {@link ViewContainer}
     * @param topView {@link NavigationView}
     * @return {@link NavigationView}
     */
    @Override
    public NavigationView createView(String path, Object model, Object list, ViewContainer navigator, NavigationView topView) {
        // A model that is not a FileInfo2 fails here with ClassCastException; null passes through
        // as a null item.
        return buildNavigationView(path, (FileInfo2)model, list, navigator, topView);
    }
}
