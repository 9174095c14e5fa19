/*
 * Dagger factory that builds FavoritesController from eleven providers. get() resolves nine of
 * them on each call and passes the CacheManager and BackgroundJobFactory providers through
 * unresolved, because the controller's constructor takes those two as Provider. create() and
 * newInstance() are static entry points for the wiring code, and newInstance reaches the
 * package-private constructor, which works only from this same package.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import app.auth.OAuthTokenStorage;
import app.favorite.dao.FavoriteDao;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds one Provider per controller constructor parameter, in constructor order.
 */
public final class FavoritesController_Factory implements Factory<FavoritesController> {
  private final Provider<FavoriteDao> daoProvider;

  private final Provider<FileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>>
      filesLoadingModelProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider;

  private final Provider<FileCacheManager> fileCacheManagerProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<Scheduler> favoritesSchedulerProvider;

  private final Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<OAuthTokenStorage> userIdStoreProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public FavoritesController_Factory(Provider<FavoriteDao> daoProvider,
      Provider<FileInfoDecorator> fileInfoDecoratorProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<Scheduler> favoritesSchedulerProvider,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
      Provider<Logger> loggerProvider,
      Provider<OAuthTokenStorage> userIdStoreProvider) {
    this.daoProvider = daoProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.thumbnailCacheCleanerProvider = thumbnailCacheCleanerProvider;
    this.fileCacheManagerProvider = fileCacheManagerProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.favoritesSchedulerProvider = favoritesSchedulerProvider;
    this.backgroundJobFactoryProvider = backgroundJobFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.userIdStoreProvider = userIdStoreProvider;
  }

  /**
   * Each call builds a new controller and resolves the providers again, so this factory does no
   * caching itself. Every instance also starts its own batched-removal subscription in its
   * constructor.
   */
  @Override
  public FavoritesController get() {
    // The argument order has to match newInstance, which mirrors the constructor; two entries are
    // the Provider objects themselves, not their values.
    return newInstance(daoProvider.get(), fileInfoDecoratorProvider.get(), filesLoadingModelProvider.get(), cacheManagerProvider
        , thumbnailCacheCleanerProvider.get(), fileCacheManagerProvider.get(), apiClientWrapperProvider.get(), favoritesSchedulerProvider.get(), backgroundJobFactoryProvider, loggerProvider.get(), userIdStoreProvider.get());
  }

  /**
   * Static equivalent of the constructor for wiring code.
   */
  public static FavoritesController_Factory create(Provider<FavoriteDao> daoProvider,
      Provider<FileInfoDecorator> fileInfoDecoratorProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<Scheduler> favoritesSchedulerProvider,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
      Provider<Logger> loggerProvider,
      Provider<OAuthTokenStorage> userIdStoreProvider) {
    return new FavoritesController_Factory(daoProvider, fileInfoDecoratorProvider, filesLoadingModelProvider, cacheManagerProvider, thumbnailCacheCleanerProvider, fileCacheManagerProvider, apiClientWrapperProvider, favoritesSchedulerProvider, backgroundJobFactoryProvider, loggerProvider, userIdStoreProvider);
  }

  /**
   * Builds the controller directly from resolved values plus the two Provider parameters the
   * constructor needs, without going through a factory instance.
   */
  public static FavoritesController newInstance(FavoriteDao dao,
      FileInfoDecorator fileInfoDecorator,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel,
      Provider<CacheManager> cacheManagerProvider, EntityCacheCleaner<FileInfo> thumbnailCacheCleaner
      , FileCacheManager fileCacheManager,
      ApiClientWrapper apiClientWrapper, Scheduler favoritesScheduler,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider, Logger logger,
      OAuthTokenStorage userIdStore) {
    return new FavoritesController(dao, fileInfoDecorator, filesLoadingModel, cacheManagerProvider, thumbnailCacheCleaner, fileCacheManager, apiClientWrapper, favoritesScheduler, backgroundJobFactoryProvider, logger, userIdStore);
  }
}
