/*
 * Fills the dependency fields of a PictureViewerSourceFactory that already exists. The constructor
 * stores nine providers. injectMembers takes one value from each provider and hands it to a
 * matching static setter, which writes it straight into the factory's field. Each static setter
 * can also be called alone to set or replace a single field. Because the setters assign the fields
 * directly, those fields must be visible from this package.
 */
package com.belnonex.evmelix.picture_viewer.source_provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.database.FavoritesDatabase;
import com.belnonex.evmelix.utils.PathUtils;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * One injector can serve any number of factory instances. It keeps providers rather than values,
 * so every injection asks each provider again.
 */
public final class PictureViewerSourceFactory_MembersInjector implements MembersInjector<PictureViewerSourceFactory> {
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileManagerProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<Scheduler> favoritesSchedulerProvider;

  private final Provider<IShareLinksManager> shareLinksManagerProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public PictureViewerSourceFactory_MembersInjector(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileManagerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<Scheduler> favoritesSchedulerProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<PathUtils> pathUtilsProvider) {
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.cachedRemoteFileManagerProvider = cachedRemoteFileManagerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.favoritesSchedulerProvider = favoritesSchedulerProvider;
    this.shareLinksManagerProvider = shareLinksManagerProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.pathUtilsProvider = pathUtilsProvider;
  }

  /**
   * Equivalent to the constructor. Each provider has its own type argument, so swapping two
   * arguments fails to compile rather than injecting the wrong object.
   */
  public static MembersInjector<PictureViewerSourceFactory> create(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileManagerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<Scheduler> favoritesSchedulerProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<PathUtils> pathUtilsProvider) {
    return new PictureViewerSourceFactory_MembersInjector(
        apiClientWrapperProvider,
        pidRepositoryProvider,
        fileInfoDecoratorProvider,
        cachedRemoteFileManagerProvider,
        networkAvailabilityProvider,
        favoritesSchedulerProvider,
        shareLinksManagerProvider,
        favoritesControllerProvider,
        pathUtilsProvider);
  }

  @Override
  public void injectMembers(PictureViewerSourceFactory instance) {
    // Fields are set in declaration order, and each provider's get is called once per instance. If
    // a get throws, the fields after it stay unset and the factory is left partly injected.
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectPidRepository(instance, pidRepositoryProvider.get());
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectCachedRemoteFileManager(instance, cachedRemoteFileManagerProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectFavoritesScheduler(instance, favoritesSchedulerProvider.get());
    injectShareLinksManager(instance, shareLinksManagerProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
    injectPathUtils(instance, pathUtilsProvider.get());
  }

  @Default
  public static void injectApiClientWrapper(
      PictureViewerSourceFactory instance, ApiClientWrapper apiClientWrapper) {
    // Assigns unconditionally, null included, so calling this after injectMembers replaces the
    // wrapper that was injected.
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectPidRepository(
      PictureViewerSourceFactory instance, PidRepository pidRepository) {
    instance.pidRepository = pidRepository;
  }

  public static void injectFileInfoDecorator(
      PictureViewerSourceFactory instance, IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectCachedRemoteFileManager(
      PictureViewerSourceFactory instance, ICachedRemoteFileMgr cachedRemoteFileManager) {
    instance.cachedRemoteFileManager = cachedRemoteFileManager;
  }

  /**
   * The annotation stays with the setter and has no effect on the assignment. The value comes from
   * networkAvailabilityProvider.
   */
  @Network
  public static void injectNetworkAvailability(
      PictureViewerSourceFactory instance, Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  /**
   * Stores an RxJava Scheduler, not a database object. The annotation on the setter does not
   * change what is assigned.
   */
  @FavoritesDatabase
  public static void injectFavoritesScheduler(
      PictureViewerSourceFactory instance, Scheduler favoritesScheduler) {
    instance.favoritesScheduler = favoritesScheduler;
  }

  public static void injectShareLinksManager(
      PictureViewerSourceFactory instance, IShareLinksManager shareLinksManager) {
    instance.shareLinksManager = shareLinksManager;
  }

  public static void injectFavoritesController(
      PictureViewerSourceFactory instance, IFavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }

  public static void injectPathUtils(
      PictureViewerSourceFactory instance, PathUtils pathUtils) {
    // Last in injectMembers' order, so pathUtils is the final field written on a successful
    // injection.
    instance.pathUtils = pathUtils;
  }
}
