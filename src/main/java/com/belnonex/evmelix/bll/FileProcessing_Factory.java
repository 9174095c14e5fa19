/*
 * Builds FileProcessing objects for Dagger from four providers: the loading model, the favorites
 * controller, the file-to-database migration and a lock manager keyed by String. The factory keeps
 * only the providers. Each get call fetches one value from each provider and passes the four
 * values through newInstance to the FileProcessing constructor. As a result every get returns a
 * new FileProcessing unless a scope around this factory caches it.
 */
package com.belnonex.evmelix.bll;

import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileProcessing_Factory implements Factory<FileProcessing> {
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<FileToDatabaseMigration> fileToDatabaseMigrationProvider;

  private final Provider<LockManager<String>> lockManagerProvider;

  public FileProcessing_Factory(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<FileToDatabaseMigration> fileToDatabaseMigrationProvider,
      Provider<LockManager<String>> lockManagerProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.fileToDatabaseMigrationProvider = fileToDatabaseMigrationProvider;
    this.lockManagerProvider = lockManagerProvider;
  }

  @Override
  public FileProcessing get() {
    // Providers are queried in constructor-argument order. A provider that throws aborts creation
    // before FileProcessing is constructed.
    return newInstance(filesLoadingModelProvider.get(), favoritesControllerProvider.get(), fileToDatabaseMigrationProvider.get(), lockManagerProvider.get());
  }

  /**
   * Same parameter order as the constructor. All four provider types differ, so passing them in
   * the wrong order fails to compile.
   */
  public static FileProcessing_Factory create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<FileToDatabaseMigration> fileToDatabaseMigrationProvider,
      Provider<LockManager<String>> lockManagerProvider) {
    return new FileProcessing_Factory(filesLoadingModelProvider, favoritesControllerProvider, fileToDatabaseMigrationProvider, lockManagerProvider);
  }

  /**
   * Builds a FileProcessing from values that are already available, with no providers involved,
   * passing them straight to the constructor in the same order.
   */
  public static FileProcessing newInstance(
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel,
      IFavoritesController favoritesController,
      FileToDatabaseMigration fileToDatabaseMigration,
      LockManager<String> lockManager) {
    return new FileProcessing(filesLoadingModel, favoritesController, fileToDatabaseMigration, lockManager);
  }
}
