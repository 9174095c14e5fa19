/*
 * Builds the app-wide objects as a set of provider methods. Each method takes its collaborators as
 * parameters and returns an implementation of an interface type. It either returns the argument
 * unchanged, which exposes a concrete class under an interface, or constructs a new object around
 * the arguments. The module keeps no fields, so calls are independent and their order does not
 * matter. Whether a single instance is shared, such as one EventBus or SearchEventBus behind two
 * interfaces, depends on the caller passing the same object to both binding methods.
 */
package app.di4;

import components.AppComponent;
import components.CachedAppComponent;
import components.ScreenAppComponent;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import app.account.AccountPreferences;
import app.account.AccountSwitchCoordinator;
import app.account.ActionCallback;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import api.user.ApiClientFactory;
import app.background.FileObserverStarter;
import app.background.WatcherController;
import app.cache.files.CachedFileResolver;
import app.cache.source.CacheSourceFactory;
import app.network2.ConnectionHolder;
import destination.PathNavigator;
import app.destination.UserPathNavigator;
import app.display2.DefaultScreenQuery;
import app.display2.ScreenQuery;
import errors.ResourceMessage;
import app.cache.files.FileResolver;
import app.cache2.FileStore;
import app.icons2.FolderIconProvider;
import foldericons.IconProviderCombiner;
import app.icons2.SelectedFolderIconProvider;
import files.FileItemFormatterImpl;
import files.FileItemFormatter;
import app.icons.FileIconProvider;
import app.icons.ItemIconProvider;
import app.image.ImageRequest;
import app.items.ItemLoader;
import app.items.RemoteItemLoader;
import app.sync.diff.ListMerger;
import listmerge.SortedListMerger;
import localfiles.DefaultStorageController;
import app.crypto.DirectoryRepository;
import app.crypto.LocalFileManager;
import localfiles.LocalFileStore;
import messaging.EventBus;
import app.messaging.EventPublisher;
import app.messaging.EventSource;
import app.ralretor.Converter;
import app.ralretor.FilledMimeIconMapper;
import app.ralretor.OutlinedMimeIconMapper;
import app.ralretor.RoundedMimeIconMapper;
import app.ralretor.SharpMimeIconMapper;
import app.navigation.state.NavigationStateHolder;
import app.jobs.notify.PendingIntentFactory;
import app.jobs.notify.PendingIntentProvider;
import state2.ForegroundObserver;
import state2.PageViewModel;
import path.mapping.PrefixPathMapper;
import app.permission2.PermissionManager;
import app.permission2.PermissionRequestQueue;
import app.remote.api.ServiceLocator;
import app.requests.MetadataFetcher;
import app.requests.RequestFactory;
import app.cache3.FileOpener;
import app.cache3.ResultCache;
import app.events6.EventRegistrar;
import app.events6.EventSourceFactory;
import searchevents.SearchEventBus;
import searchrouting.SearchFilter;
import searchrouting.SearchNavigator;
import searchrouting.SearchRouter;
import app.login.SecureSettingsStore;
import app.storage6.StringStore;
import settings.keys.KeyNames;
import settings.keys.PathProvider;
import app.storage3.FileStorage;
import app.storage3.RemoteStorage;
import app.storage3.StorageController;
import app.taltafen.TaltafenInfoLoader;
import app.lifecycle2.Transformer;
import viewparams.ViewDisplayParamsProvider;

import com.belnonex.evmelix.image.loader.ImageRequestFactory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import crypto.AesGcmCipher;
import crypto.GcmIvSpecFactory;
import crypto.cipher.CipherWrapper;

import com.belnonex.evmelix.manager.cache_index.FolderIndexRepositoryImpl;
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;

import keepawake.KeepAwakeFactory;
import keepawake.KeepAwakeFactoryImpl;

import factory.Installer;
import factory.PermissionsController;

import memorytrim.MemoryTrimmer;

import app.security.keys.KeyMaterialStore;

public class AppModule {

  PendingIntentFactory createSpeechService(Context context) {
    return new PendingIntentProvider(context);
  }

  /**
   * Hands back the same LocalFileStore object, so callers asking for a FileStore get that object
   * rather than a copy.
   */
  FileStore bindPresenter(LocalFileStore fileStorage) {
    return fileStorage;
  }

  /**
   * The parameter named preferences is the ApiClientWrapper. It goes second into
   * DefaultStorageController, after the connection holder.
   */
  StorageController createTaskRunner(ConnectionHolder apiProvider, ApiClientWrapper preferences) {
    return new DefaultStorageController(apiProvider, preferences);
  }

  NavigationStateHolder createFormatter() {
    return new NavigationStateHolder();
  }

  /**
   * Wraps the given PermissionsController in a PermissionRequestQueue. When the caller routes
   * createImageLoader's result here, that controller is a PermissionManager over the app context.
   */
  Installer bindImageLoader(PermissionsController permissionStorage) {
    return new PermissionRequestQueue(permissionStorage);
  }

  CachedFileResolver createCameraController(FileResolver fileResolver) {
    return new CachedFileResolver(fileResolver);
  }

  FileItemFormatter bindCache(FileItemFormatterImpl cache) {
    return cache;
  }

  ItemLoader bindRouter(RemoteItemLoader itemLoader) {
    return itemLoader;
  }

  /**
   * This is one of four methods returning Converter. This one, createConnectivity,
   * createPreferenceStore and createLocaleStore give the rounded, sharp, outlined and filled mime
   * icon mappers. With the same return type, the variant depends only on which method is used.
   */
  Converter createNetworkConfig() {
    return new RoundedMimeIconMapper();
  }

  Converter createConnectivity() {
    return new SharpMimeIconMapper();
  }

  /**
   * Only keyKind() from KeyNames reaches the repository. The KeyNames object itself is not kept.
   */
  FolderIndexRepository createTokenStore(KeyNames keyNames) {
    return new FolderIndexRepositoryImpl(keyNames.keyKind());
  }

  FileStorage bindCameraSource(LocalFileManager fileStorage) {
    return fileStorage;
  }

  /**
   * File icons come from the FileIconProvider as given. Folder icons come from combining a plain
   * FolderIconProvider and a SelectedFolderIconProvider, in that order, through the
   * IconProviderCombiner.
   */
  ItemIconProvider createPlayQueue(FileIconProvider playQueue, IconProviderCombiner provider) {
    return new ItemIconProvider(playQueue, provider.combine(
        new FolderIconProvider(), new SelectedFolderIconProvider()));
  }

  ViewDisplayParamsProvider createDownloader(Context context, ScreenQuery httpClientProvider) {
    return new ViewDisplayParamsProvider(context, httpClientProvider);
  }

  /**
   * A new MemoryTrimmer over the context is created on each call and owned by the returned
   * ImageRequestFactory.
   */
  ImageRequest createBitmapLoader(Context context) {
    return new ImageRequestFactory(new MemoryTrimmer(context));
  }

  /**
   * bindPlaylistWriter and bindPlaylistReader expose this bus as EventPublisher and EventSource.
   * Publishers reach listeners only if both bindings receive this same instance.
   */
  EventBus createPlaylistStore() {
    return new EventBus();
  }

  EventPublisher bindPlaylistWriter(EventBus playlistStore) {
    return playlistStore;
  }

  EventSource bindPlaylistReader(EventBus playlistStore) {
    return playlistStore;
  }

  /**
   * Construction is left entirely to the CacheSourceFactory. Each call returns whatever create()
   * yields.
   */
  Transformer createSessionProvider(CacheSourceFactory environment) {
    return environment.create();
  }

  RemoteStorage bindCameraTarget(DirectoryRepository directoryRepository) {
    return directoryRepository;
  }

  KeepAwakeFactory createColorPalette() {
    return new KeepAwakeFactoryImpl();
  }

  /**
   * The ScreenQuery inside is a fresh DefaultScreenQuery, separate from the one createHttpClient
   * returns. The ScreenAppComponent is wrapped in CachedAppComponent.
   */
  AppComponent createEditor(Context context, PreferenceSettingsManager preferencesSettingsManager) {
    return new CachedAppComponent(new ScreenAppComponent(context, new DefaultScreenQuery(), preferencesSettingsManager));
  }

  RequestFactory createFileCache(ApiClientWrapper apiClientWrapper, ServiceLocator serviceLocator) {
    return new MetadataFetcher(apiClientWrapper, serviceLocator);
  }

  StringStore bindRepositoryAccessor(SecureSettingsStore accessor) {
    return accessor;
  }

  Transformer createLinkResolver(PathProvider storage) {
    return new PrefixPathMapper(storage);
  }

  /**
   * The method reference binds the PathProvider now but calls getUserDirectory only when the
   * navigator invokes it. The directory is therefore read at use time, not captured here.
   */
  PathNavigator createUrlResolver(PathProvider userDirectory) {
    return new UserPathNavigator(userDirectory::getUserDirectory);
  }

  ScreenQuery createHttpClient() {
    return new DefaultScreenQuery();
  }

  /**
   * The three AppComponent arguments reach AccountSwitchCoordinator in a different order from the
   * parameter list: preferencesSettingsManager first, then flaggedItems, then quotaInfoProvider.
   * Swapping them still compiles, so the order must be kept by hand.
   */
  ActionCallback createUploadQueue(Context context, ApiClientWrapper apiClientWrapper, AppComponent flaggedItems, AppComponent quotaInfoProvider, AppComponent preferencesSettingsManager) {
    return new AccountSwitchCoordinator(new ApiClientFactory(apiClientWrapper), new AccountPreferences(context), preferencesSettingsManager, flaggedItems, quotaInfoProvider);
  }

  /**
   * Both the context and the fixed integer go unchanged to ResourceMessage. Nothing varies between
   * calls except the context.
   */
  Transformer createThemeResolver(Context context) {
    return new ResourceMessage(context, 2131887207);
  }

  /**
   * SearchEventBus is exposed both here, as EventRegistrar, and in bindSearchWriter, as
   * EventSourceFactory. Registration and emission meet only through the one instance built by
   * createSearchIndex.
   */
  EventRegistrar bindSearchSource(SearchEventBus searchIndex) {
    return searchIndex;
  }

  /**
   * ResultCache reads time through System::currentTimeMillis, so it sees wall-clock milliseconds.
   * Any other time source has to be supplied here instead.
   */
  FileOpener createTimeProvider(RequestFactory requestFactory) {
    return new ResultCache(requestFactory, System::currentTimeMillis);
  }

  EventSourceFactory bindSearchWriter(SearchEventBus searchIndex) {
    return searchIndex;
  }

  PermissionsController createImageLoader(Context context) {
    return new PermissionManager(context);
  }

  /**
   * SearchRouter serves both as SearchNavigator here and as SearchFilter in bindSearchFilter.
   */
  SearchNavigator bindSearchRouter(SearchRouter searchRouter) {
    return searchRouter;
  }

  SearchFilter bindSearchFilter(SearchRouter searchRouter) {
    return searchRouter;
  }

  PageViewModel createDateFormatter() {
    return new ForegroundObserver();
  }

  /**
   * When the Context comes from provideContext, it is the Application, so these are the
   * application's resources.
   */
  Resources provideResources(Context context) {
    return context.getResources();
  }

  Context provideContext(Application application) {
    return application;
  }

  Converter createPreferenceStore() {
    return new OutlinedMimeIconMapper();
  }

  Converter createLocaleStore() {
    return new FilledMimeIconMapper();
  }

  /**
   * The FileStorage argument is the LocalFileManager that bindCameraSource exposes under that
   * type, when the caller wires it that way.
   */
  ListMerger createThumbnailLoader(FileStorage storage) {
    return new SortedListMerger(storage);
  }

  WatcherController createSessionStore(Context context) {
    return new FileObserverStarter(context);
  }

  TaltafenInfoLoader createSyncManager(
      PathProvider dataProvider,
      ApiClientWrapper apiClientWrapper,
      ServiceLocator serviceLocator,
      PreferenceSettingsManager preferencesSettingsManager) {
    // The constructor order differs from the parameter order: API client, service locator, path
    // provider, then settings.
    return new TaltafenInfoLoader(apiClientWrapper, serviceLocator, dataProvider, preferencesSettingsManager);
  }

  SearchEventBus createSearchIndex() {
    return new SearchEventBus();
  }

  CipherWrapper createNotificationHelper(Context context) {
    // Every call creates a new KeyMaterialStore and calls getOrCreateKeyMaterial. The resulting
    // key material, plus a GcmIvSpecFactory, builds a new AesGcmCipher, which is then wrapped in
    // CipherWrapper.
    return new CipherWrapper(new AesGcmCipher(new KeyMaterialStore(context).getOrCreateKeyMaterial(), new GcmIvSpecFactory()));
  }

  SearchRouter createSearchRouter() {
    return new SearchRouter();
  }


}
