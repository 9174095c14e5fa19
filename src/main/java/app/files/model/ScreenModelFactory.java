/*
 * Builds ViewerViewModel instances that combine a per-call SavedStateHandle with seven
 * dependencies drawn from providers. createPresenterFor is the instance path: it fetches one value
 * from each provider, casts it and passes everything to the static createPresenter, which calls
 * the ViewerViewModel constructor. RouteFactoryImpl forwards its createViewModel calls here.
 * Because the providers are read on every call, each view model receives whatever its providers
 * return at that moment.
 */
package app.files.model;

import androidx.lifecycle.SavedStateHandle;

import app.crypto.FileProcessingManager;
import app.data.repo.FavoritesFileSource;
import app.data.repo.FileSyncRepository;
import app.data.repo.NeighborFilesRepository;
import app.eventbus.EventBus;
import app.lists.FileDownloadUseCase;
import menu.FileActionMenu;

public final class ScreenModelFactory
{
 /**
  * The field names do not describe their contents: in order, the seven fields supply
  * FileActionMenu, NeighborFilesRepository, FavoritesFileSource, FileSyncRepository,
  * FileDownloadUseCase, EventBus and FileProcessingManager, as the casts in createPresenterFor
  * show.
  */
 private final javax.inject.Provider navigationProvider;

 private final javax.inject.Provider viewProvider;

 private final javax.inject.Provider eventsProvider;

 private final javax.inject.Provider loggerProvider;

 private final javax.inject.Provider mediaProvider;

 private final javax.inject.Provider storageProvider;

 private final javax.inject.Provider settingsProvider;


 public ScreenModelFactory(javax.inject.Provider navigationProvider,javax.inject.Provider viewProvider,javax.inject.Provider eventsProvider,javax.inject.Provider loggerProvider,javax.inject.Provider mediaProvider,javax.inject.Provider storageProvider,javax.inject.Provider settingsProvider)
 {
   this.navigationProvider=navigationProvider;
   this.viewProvider=viewProvider;
   this.eventsProvider=eventsProvider;
   this.loggerProvider=loggerProvider;
   this.mediaProvider=mediaProvider;
   this.storageProvider=storageProvider;
   this.settingsProvider=settingsProvider;
 }


 /**
  * Mapping is purely by position: the first provider must yield FileActionMenu, the second
  * NeighborFilesRepository, and so on through FileProcessingManager last.
  */
 public static ScreenModelFactory create(javax.inject.Provider cacheServerProvider,javax.inject.Provider connectivityManagerProvider,javax.inject.Provider requestSyncThrottleTimeMsFactoryProvider,javax.inject.Provider schedulerProvider,javax.inject.Provider aapieverFactoryProvider,javax.inject.Provider imageLoaderProvider,javax.inject.Provider decoratorProvider)
 {
   return new ScreenModelFactory(cacheServerProvider,connectivityManagerProvider,requestSyncThrottleTimeMsFactoryProvider,schedulerProvider,aapieverFactoryProvider,imageLoaderProvider,decoratorProvider);
 }


 /**
  * Takes the handle first, then the seven dependencies in the same order as the provider fields,
  * and only forwards them to the ViewerViewModel constructor.
  */
 public static ViewerViewModel createPresenter(SavedStateHandle viewModel,FileActionMenu cacheServer,NeighborFilesRepository connectivityManager,FavoritesFileSource requestSyncThrottleTimeMsFactory,FileSyncRepository scheduler,FileDownloadUseCase aapiever,EventBus imageLoader,FileProcessingManager decorator)
 {
   return new ViewerViewModel(viewModel,cacheServer,connectivityManager,requestSyncThrottleTimeMsFactory,scheduler,aapiever,imageLoader,decorator);
 }


 public ViewerViewModel createPresenterFor(SavedStateHandle viewModel)
 {
   // A provider that returns the wrong type throws ClassCastException here, at the moment the view
   // model is requested.
   return createPresenter(viewModel,(FileActionMenu)navigationProvider.get(),(NeighborFilesRepository)viewProvider.get(),(FavoritesFileSource)eventsProvider.get(),(FileSyncRepository)loggerProvider.get(),(FileDownloadUseCase)mediaProvider.get(),(EventBus)storageProvider.get(),(FileProcessingManager)settingsProvider.get());
 }
}
