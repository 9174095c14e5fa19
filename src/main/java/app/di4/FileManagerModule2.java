/*
 * Supplies the favourites file list. It provides a repository built over the favourites DAO and
 * two mappers, a selection handler over the remote file service and settings, and a
 * settings-backed AppComponent. Its main method assembles a fully configured
 * EntityViewComponentsBuilder in one chained call, combining injected collaborators with parts it
 * creates on the spot. The remaining methods bind concrete classes to interfaces by returning
 * their argument. No state is kept between calls.
 */
package app.di4;

import components.AppComponent;
import components.CachedAppComponent;
import components.SettingsAppComponent;

import android.content.Context;

import actions.ActionsProvider;
import dialogs.DialogFactory;
import app.upload8.FileItemDiffCallback;
import displayparams.DisplayParamsStore;
import app.view3.EmptyStateViewFactory;
import app.error.NetworkErrorMessage;
import app.error.UnknownErrorMessage;
import app.favorite.dao.FavoriteDao;
import factories.FavoriteEntityMapper;
import factories.FavoriteFileInfoMapper;
import app.favorites3.FavoriteSelectionHandler;
import app.favorites3.ListProcessor;
import app.fileinfo.FavoriteFileRepository;
import app.fileinfo.FavoritesPagerFactory;
import app.fileinfo.FileListInteractor;
import app.fileinfo.FileListPresenter;
import app.filelist.layout.ItemViewLayoutFactory;
import app.filelist.layout.ThumbnailSize;
import app.filter.AlwaysFilter;
import filters.AcceptAllFilter;
import app.image.ImageRequest;
import app.imagesource.ImageSourceFactoryImpl;
import ui.image.ImageSpec;
import app.itemdecor.EntryAction;
import app.filemanager.items.FolderViewFactory;
import app.filemanager.items.QuickTourViewFactory;
import itemviews.ViewFactory;
import itemviews.ViewFactoryWrapper;
import pager.PagerFactory;
import recycling.RecycledViewPoolFactory;
import refresh.RefreshCallback;
import app.remote.api.RemoteFileService;
import app.builder.RequestBuilderProvider;
import results.Result;
import app.service.ServiceFactory;
import app.injection.UploadJobFactoryImpl;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

public class FileManagerModule2 {

  /**
   * The DAO and both mappers go into FavoriteFileRepository in parameter order.
   */
  FileListInteractor createRepository(FavoriteDao dao, FavoriteEntityMapper mapper,
      FavoriteFileInfoMapper fileInfoMapper) {
    return new FavoriteFileRepository(dao, mapper, fileInfoMapper);
  }

  /**
   * The handler gets the remote file service and the settings manager; nothing else is created
   * here.
   */
  ListProcessor createSettings(RemoteFileService fileService,
      PreferenceSettingsManager settingsManager) {
    return new FavoriteSelectionHandler(fileService, settingsManager);
  }

  EntityViewComponentsBuilder createFileManagerView(Context context,
      AppComponent pickPathHelper, ImageSourceFactoryImpl layoutModeFactory,
      ActionsProvider itemsProvider, ViewFactory viewFactory,
      EntryAction sortStrategy, ImageRequest imageLoader, ImageSpec folderSpec, ImageSpec fileSpec, ThumbnailSize thumbnailSize,
      DialogFactory dialogFactory, RequestBuilderProvider  requestBuilderProvider) {
    // The setter names do not match the argument names: the AppComponent goes to setViewFactory,
    // and the ImageSourceFactoryImpl goes to setLayoutModeFactory. Follow the types when editing.
    // Several parts are created fresh on each call: the empty-state factory, the diff callback and
    // view-pool factory, the item layout factory wrapped in Result.of, the DisplayParamsStore, and
    // the refresh callback. Inside the refresh callback, NetworkErrorMessage wraps an
    // UnknownErrorMessage. Folder and file item views share one ImageRequest. folderSpec goes to
    // FolderViewFactory and fileSpec to QuickTourViewFactory, and swapping these two ImageSpec
    // arguments still compiles.
    return new EntityViewComponentsBuilder()
        .setViewFactory(pickPathHelper)
        .setItemsProvider(new EmptyStateViewFactory())
        .setLayoutModeFactory(layoutModeFactory)
        .setActionsProvider(itemsProvider)
        .setRecycledPoolFactory(new RecycledViewPoolFactory(new FileItemDiffCallback(), viewFactory))
        .setSortStrategy(sortStrategy)
        .setSelectionHolder(Result.of(new ItemViewLayoutFactory(
            new ViewFactoryWrapper(new FolderViewFactory(AcceptAllFilter.getInstance(), imageLoader, folderSpec)),
            new ViewFactoryWrapper(new QuickTourViewFactory(AcceptAllFilter.getInstance(), AlwaysFilter.getInstance(),
                fileSpec, imageLoader)),
            thumbnailSize)))
        .setDialogFactory(dialogFactory)
        .setDisplayParamsStore(new DisplayParamsStore())
        .setRefreshCallback(new RefreshCallback(context, requestBuilderProvider,
            new NetworkErrorMessage(context, new UnknownErrorMessage(context))));
  }

  /**
   * The SettingsAppComponent is wrapped in CachedAppComponent. This mirrors how AppModule wraps
   * its screen component.
   */
  AppComponent createPreferences(PreferenceSettingsManager settingsManager) {
    return new CachedAppComponent(new SettingsAppComponent(settingsManager));
  }

  PagerFactory bindCoordinator(FavoritesPagerFactory factory) {
    return factory;
  }

  /**
   * The FileListPresenter itself serves as the RemoteFileService that createSettings receives,
   * when the caller wires it so.
   */
  RemoteFileService bindSource(FileListPresenter presenter) {
    return presenter;
  }

  ServiceFactory bindTaskSource(UploadJobFactoryImpl factory) {
    return factory;
  }
}
