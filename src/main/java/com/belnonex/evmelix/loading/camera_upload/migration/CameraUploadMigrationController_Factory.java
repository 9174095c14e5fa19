/*
 * Dagger-style factory that builds CameraUploadMigrationController from the two assisted values
 * plus eight injected Providers. The static create stores the providers. get pulls one value from
 * each provider and passes them, with the assisted scheduler and action, to newInstance, which
 * calls the constructor. It implements no Factory interface because get needs arguments;
 * CameraUploadMigrationController_Factory_Impl adapts it to the controller's Factory interface.
 */
package com.belnonex.evmelix.loading.camera_upload.migration;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.loading.camera_upload.predicate.FolderContainsMediaFilesPredicate;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.camera_upload.util.InternetAvailableActionExecutor;
import com.belnonex.evmelix.migration.camera_upload.CameraUploadMigrationCommand;
import com.belnonex.evmelix.migration.model.MigrationModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CameraUploadMigrationController_Factory {
  /**
   * Each Provider is read once per get call, not when the factory is built, so dependencies are
   * resolved again for every new controller.
   */
  private final Provider<MigrationModel> migrationModelProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<FolderContainsMediaFilesPredicate> folderContainsMediaFilesPredicateProvider;

  private final Provider<CameraUploadMigrationCommand> cameraUploadMigrationCommandProvider;

  /**
   * Despite the name, this field holds a Provider of UploadPathsProvider, not the paths provider
   * itself.
   */
  private final Provider<UploadPathsProvider> uploadPathsProvider;

  private final Provider<InternetAvailableActionExecutor> internetAvailableActionExecutorProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependencies.
   */
  public CameraUploadMigrationController_Factory(
      Provider<MigrationModel> migrationModelProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<FolderContainsMediaFilesPredicate> folderContainsMediaFilesPredicateProvider,
      Provider<CameraUploadMigrationCommand> cameraUploadMigrationCommandProvider,
      Provider<UploadPathsProvider> uploadPathsProvider,
      Provider<InternetAvailableActionExecutor> internetAvailableActionExecutorProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.migrationModelProvider = migrationModelProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.folderContainsMediaFilesPredicateProvider = folderContainsMediaFilesPredicateProvider;
    this.cameraUploadMigrationCommandProvider = cameraUploadMigrationCommandProvider;
    this.uploadPathsProvider = uploadPathsProvider;
    this.internetAvailableActionExecutorProvider = internetAvailableActionExecutorProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Calls every provider's get in constructor order. Whether each call yields a fresh object or a
   * shared one depends on how that dependency is bound, not on this class.
   */
  public CameraUploadMigrationController get(Scheduler scheduler, Action doAfterMigration) {
    return newInstance(scheduler, doAfterMigration, migrationModelProvider.get(), apiClientWrapperProvider.get(), pidRepositoryProvider.get(), folderContainsMediaFilesPredicateProvider.get(), cameraUploadMigrationCommandProvider.get(), uploadPathsProvider.get(), internetAvailableActionExecutorProvider.get(), preferenceSettingsManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, used to wire the factory with its
   * eight providers.
   */
  public static CameraUploadMigrationController_Factory create(
      Provider<MigrationModel> migrationModelProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<FolderContainsMediaFilesPredicate> folderContainsMediaFilesPredicateProvider,
      Provider<CameraUploadMigrationCommand> cameraUploadMigrationCommandProvider,
      Provider<UploadPathsProvider> uploadPathsProvider,
      Provider<InternetAvailableActionExecutor> internetAvailableActionExecutorProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new CameraUploadMigrationController_Factory(migrationModelProvider, apiClientWrapperProvider, pidRepositoryProvider, folderContainsMediaFilesPredicateProvider, cameraUploadMigrationCommandProvider, uploadPathsProvider, internetAvailableActionExecutorProvider, preferenceSettingsManagerProvider);
  }

  /**
   * The argument order matches the controller constructor exactly: the assisted scheduler and
   * action first, then the eight injected dependencies in field order.
   */
  public static CameraUploadMigrationController newInstance(Scheduler scheduler,
      Action doAfterMigration, MigrationModel migrationModel, ApiClientWrapper apiClientWrapper,
      PidRepository pidRepository, FolderContainsMediaFilesPredicate folderContainsMediaFilesPredicate,
      CameraUploadMigrationCommand cameraUploadMigrationCommand, UploadPathsProvider uploadPathsProvider,
      InternetAvailableActionExecutor internetAvailableActionExecutor,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new CameraUploadMigrationController(scheduler, doAfterMigration, migrationModel, apiClientWrapper, pidRepository, folderContainsMediaFilesPredicate, cameraUploadMigrationCommand, uploadPathsProvider, internetAvailableActionExecutor, preferenceSettingsManager);
  }
}
