/*
 * Dagger members injector that fills the seven @Inject fields of SynchronizeEditedFileJob from
 * providers. create builds an instance from those providers, and injectMembers calls each
 * provider's get() once per call and hands the value to a matching static setter. The setters
 * write the job's package-private fields directly, which works because both classes share a
 * package.
 */
package com.belnonex.evmelix.background.jobs;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SynchronizeEditedFileJob_MembersInjector implements MembersInjector<SynchronizeEditedFileJob> {
  /**
   * One provider per injected dependency, kept for the injector's lifetime and asked for a value
   * each time injectMembers runs.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

  private final Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider;

  private final Provider<FavoritesController> favoritesControllerProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers.
   */
  public SynchronizeEditedFileJob_MembersInjector(Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider, Provider<ApiClientWrapper> apiClientWrapperProvider, Provider<PidRepository> pidRepositoryProvider, Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider, Provider<BackgroundJobFactory> backgroundJobFactoryProvider, Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider, Provider<FavoritesController> favoritesControllerProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.backgroundJobFactoryProvider = backgroundJobFactoryProvider;
    this.displayMessageOnUIThreadActionProvider = displayMessageOnUIThreadActionProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector, with the providers in the
   * same order as the constructor.
   */
  public static MembersInjector<SynchronizeEditedFileJob> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider, Provider<ApiClientWrapper> apiClientWrapperProvider, Provider<PidRepository> pidRepositoryProvider, Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider, Provider<BackgroundJobFactory> backgroundJobFactoryProvider, Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider, Provider<FavoritesController> favoritesControllerProvider) {
    return new SynchronizeEditedFileJob_MembersInjector(filesLoadingModelProvider, apiClientWrapperProvider, pidRepositoryProvider, cachedRemoteFileMgrProvider, backgroundJobFactoryProvider, displayMessageOnUIThreadActionProvider, favoritesControllerProvider);
  }

  @Override
  public void injectMembers(SynchronizeEditedFileJob instance) {
    // Each injection calls get() again, so whether separate jobs share one instance depends on how
    // each provider is scoped.
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectPidRepository(instance, pidRepositoryProvider.get());
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    injectBackgroundJobFactory(instance, backgroundJobFactoryProvider.get());
    injectDisplayMessageOnUIThreadAction(instance, displayMessageOnUIThreadActionProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
  }

  /**
   * Assigns the field directly; this works only because the field is package-private and this
   * class is in the same package.
   */
  public static void injectFilesLoadingModel(SynchronizeEditedFileJob instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  @Default
  public static void injectApiClientWrapper(SynchronizeEditedFileJob instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  /**
   * Sets the repository passed with the API client to the metadata gateway factory.
   */
  public static void injectPidRepository(SynchronizeEditedFileJob instance,
      PidRepository pidRepository) {
    instance.pidRepository = pidRepository;
  }

  /**
   * Sets the cache manager the job reads before choosing rename or overwrite and updates after a
   * successful upload.
   */
  public static void injectCachedRemoteFileMgr(SynchronizeEditedFileJob instance,
      ICachedRemoteFileMgr cachedRemoteFileMgr) {
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }

  /**
   * Sets the factory the job uses to build its nested upload job.
   */
  public static void injectBackgroundJobFactory(SynchronizeEditedFileJob instance,
      BackgroundJobFactory backgroundJobFactory) {
    instance.backgroundJobFactory = backgroundJobFactory;
  }

  /**
   * Sets the action the job uses to show its sync error message when an upload fails.
   */
  public static void injectDisplayMessageOnUIThreadAction(SynchronizeEditedFileJob instance,
      DisplayMessageOnUIThreadAction displayMessageOnUIThreadAction) {
    instance.displayMessageOnUIThreadAction = displayMessageOnUIThreadAction;
  }

  /**
   * Sets the controller the job updates with the uploaded file's metadata.
   */
  public static void injectFavoritesController(SynchronizeEditedFileJob instance,
      FavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }
}
