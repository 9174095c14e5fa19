/*
 * Dagger members injector for FileObserverService. It holds one Provider per dependency and, in
 * injectMembers, asks each provider for a value and writes it straight into a package-visible
 * field of the service. The static create factory builds the injector, and the static per-field
 * inject methods let a caller set a single field without an injector instance. Providers are asked
 * in a fixed order, once each per injection.
 */
package com.belnonex.evmelix.background;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileObserverService_MembersInjector implements MembersInjector<FileObserverService> {
  /**
   * Providers are kept instead of values, so each injection asks the graph again and the binding's
   * scope decides whether instances are shared.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<EvmelixPathProvider> pathProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<FileObserverServiceManager> fileObserverServiceManagerProvider;

  private final Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider;

  private final Provider<FavoritesController> favoritesControllerProvider;

  /**
   * Stores the providers only. No get() runs until injectMembers, so building the injector
   * constructs none of the dependencies.
   */
  public FileObserverService_MembersInjector(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EvmelixPathProvider> pathProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<FileObserverServiceManager> fileObserverServiceManagerProvider,
      Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider,
      Provider<FavoritesController> favoritesControllerProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.pathProvider = pathProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.fileObserverServiceManagerProvider = fileObserverServiceManagerProvider;
    this.displayMessageOnUIThreadActionProvider = displayMessageOnUIThreadActionProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same providers in the same order.
   */
  public static MembersInjector<FileObserverService> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EvmelixPathProvider> pathProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<FileObserverServiceManager> fileObserverServiceManagerProvider,
      Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider,
      Provider<FavoritesController> favoritesControllerProvider) {
    return new FileObserverService_MembersInjector(
        filesLoadingModelProvider, 
        pathProvider, 
        cacheManagerProvider, 
        apiClientWrapperProvider, 
        cachedRemoteFileMgrProvider, 
        fileObserverServiceManagerProvider, 
        displayMessageOnUIThreadActionProvider, 
        favoritesControllerProvider);
  }

  @Override
  public void injectMembers(FileObserverService instance) {
    // Each get() runs just before its matching inject call. If a provider throws, the fields
    // already assigned stay set and the later ones stay untouched.
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectPathProvider(instance, pathProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    injectFileObserverServiceManager(instance, fileObserverServiceManagerProvider.get());
    injectDisplayMessageOnUIThreadAction(instance, displayMessageOnUIThreadActionProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
  }

  /**
   * The static setters assign the service's fields directly, which requires this class to be in
   * the same package as FileObserverService.
   */
  public static void injectFilesLoadingModel(FileObserverService instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectPathProvider(FileObserverService instance, EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectCacheManager(FileObserverService instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  @Default
  public static void injectApiClientWrapper(FileObserverService instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectCachedRemoteFileMgr(FileObserverService instance,
      ICachedRemoteFileMgr cachedRemoteFileMgr) {
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }

  public static void injectFileObserverServiceManager(FileObserverService instance,
      FileObserverServiceManager fileObserverServiceManager) {
    instance.fileObserverServiceManager = fileObserverServiceManager;
  }

  public static void injectDisplayMessageOnUIThreadAction(FileObserverService instance,
      DisplayMessageOnUIThreadAction displayMessageOnUIThreadAction) {
    instance.displayMessageOnUIThreadAction = displayMessageOnUIThreadAction;
  }

  public static void injectFavoritesController(FileObserverService instance,
      FavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }
}
