/*
 * Fills the injected fields of SearchFileViewFactory from nine providers. injectMembers calls
 * get() on seven providers and assigns each result through a static inject method that writes one
 * field. The component builder and quick tour cleaner providers are not called here; instead each
 * is wrapped in DoubleCheck.lazy, so its provider runs on the first Lazy.get and that result is
 * reused by later gets on the same wrapper. The static inject methods carry the same qualifier
 * annotations as the fields they set.
 */
package com.belnonex.evmelix.views.entity_view.screen.search;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SearchFilesScreen;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class SearchFileViewFactory_MembersInjector implements MembersInjector<SearchFileViewFactory> {
  /**
   * The providers are kept for this injector's lifetime; each injectMembers call asks them again,
   * so sharing across factories depends on their bindings.
   */
  private final Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider;

  private final Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private final Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilderProvider;

  /**
   * Holds the provider for the factory's pathProvider field.
   */
  private final Provider<EvmelixPathProvider> pathProvider;

  private final Provider<QuickTourCleaner> qtCleanerProvider;

  /**
   * Every parameter has a distinct generic type, so passing arguments in the wrong order fails to
   * compile instead of silently swapping dependencies.
   */
  public SearchFileViewFactory_MembersInjector(Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider, Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider, Provider<Availability> networkAvailabilityProvider, Provider<ApiClientWrapper> apiClientWrapperProvider, Provider<PidRepository> pidRepositoryProvider, Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider, Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilderProvider, Provider<EvmelixPathProvider> pathProvider, Provider<QuickTourCleaner> qtCleanerProvider) {
    this.thumbnailCacheManagerProvider = thumbnailCacheManagerProvider;
    this.thumbnailCacheCleanerProvider = thumbnailCacheCleanerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.pathProvider = pathProvider;
    this.qtCleanerProvider = qtCleanerProvider;
  }

  /**
   * Static entry point that exposes the injector only through the MembersInjector interface.
   */
  public static MembersInjector<SearchFileViewFactory> create(Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider, Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider, Provider<Availability> networkAvailabilityProvider, Provider<ApiClientWrapper> apiClientWrapperProvider, Provider<PidRepository> pidRepositoryProvider, Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider, Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilderProvider, Provider<EvmelixPathProvider> pathProvider, Provider<QuickTourCleaner> qtCleanerProvider) {  
      return new SearchFileViewFactory_MembersInjector(thumbnailCacheManagerProvider, thumbnailCacheCleanerProvider, networkAvailabilityProvider, apiClientWrapperProvider, pidRepositoryProvider, encryptedRemoteFilePathPredicateProvider, componentBuilderProvider, pathProvider, qtCleanerProvider);
  }

  @Override
  public void injectMembers(SearchFileViewFactory instance) {
    // Each get() here may build a new object unless the binding is scoped; the order of these
    // calls decides only when providers run, because every assignment writes a different field.
    injectThumbnailCacheManager(instance, thumbnailCacheManagerProvider.get());
    injectThumbnailCacheCleaner(instance, thumbnailCacheCleanerProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectPidRepository(instance, pidRepositoryProvider.get());
    injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
    // One Lazy is created per injected factory, so all create calls on that factory reuse the
    // builder resolved first.
    injectComponentBuilder(instance, DoubleCheck.lazy(componentBuilderProvider));
    injectPathProvider(instance, pathProvider.get());
    // The same applies to the quick tour cleaner, so qtCleaner.get() in create returns one cleaner
    // for the factory's lifetime.
    injectQtCleaner(instance, DoubleCheck.lazy(qtCleanerProvider));
  }

  /**
   * Plain field assignment, possible because the target field is package-private and this class
   * shares its package.
   */
  public static void injectThumbnailCacheManager(SearchFileViewFactory instance, ThumbnailCacheManager<FileInfo> thumbnailCacheManager) {
    instance.thumbnailCacheManager = thumbnailCacheManager;
  }

  public static void injectThumbnailCacheCleaner(SearchFileViewFactory instance, EntityCacheCleaner<FileInfo> thumbnailCacheCleaner) {
    instance.thumbnailCacheCleaner = thumbnailCacheCleaner;
  }

  @Network
  public static void injectNetworkAvailability(SearchFileViewFactory instance, Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  @DefaultWithTimeout
  public static void injectApiClientWrapper(SearchFileViewFactory instance, ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectPidRepository(SearchFileViewFactory instance, PidRepository pidRepository) {
    instance.pidRepository = pidRepository;
  }

  public static void injectEncryptedRemoteFilePathPredicate(SearchFileViewFactory instance, EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  @SearchFilesScreen
  public static void injectComponentBuilder(SearchFileViewFactory instance, Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectPathProvider(SearchFileViewFactory instance, EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  /**
   * Carries no qualifier, matching the unqualified field.
   */
  public static void injectQtCleaner(SearchFileViewFactory instance, Lazy<QuickTourCleaner> qtCleaner) {
    instance.qtCleaner = qtCleaner;
  }
}
