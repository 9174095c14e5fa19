/*
 * Dagger factory that builds a BackupPreviewLoader from three dependencies. It fetches a
 * BackupPreviewRepository, a NetworkConnectionManager and a PermissionsManager from their
 * providers in that order. It then passes all three to BackupModule.provideBackupPreviewLoader.
 * The repository type is itself provided elsewhere in this module, from a BackupSdkModel, so one
 * get() can pull in that chain too.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.backup_preview.BackupPreviewLoader;
import com.syvera.general.NetworkConnectionManager;
import com.syvera.general.cache.backup.preview.base.BackupPreviewRepository;
import com.syvera.general.permissions.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupPreviewLoaderFactory implements Factory<BackupPreviewLoader> {
  private final BackupModule module;

  /**
   * Supplies the preview repository, the first argument handed to the module.
   */
  private final Provider<BackupPreviewRepository> backupPreviewRepositoryProvider;

  /**
   * Supplies the network manager, the second argument.
   */
  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;

  /**
   * Supplies the permissions manager, the third argument.
   */
  private final Provider<PermissionsManager> permissionsManagerProvider;

  public BackupModule_ProvideBackupPreviewLoaderFactory(BackupModule module,
      Provider<BackupPreviewRepository> backupPreviewRepositoryProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.module = module;
    this.backupPreviewRepositoryProvider = backupPreviewRepositoryProvider;
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public BackupPreviewLoader get() {
    // Java evaluates arguments left to right, so the repository, network manager and permissions
    // manager are resolved in that order. All three are resolved before the module method runs. If
    // any provider throws, the later ones are not called. Nothing is cached, so each call repeats
    // all three lookups.
    return provideBackupPreviewLoader(module, backupPreviewRepositoryProvider.get(), networkConnectionManagerProvider.get(), permissionsManagerProvider.get());
  }

  public static BackupModule_ProvideBackupPreviewLoaderFactory create(BackupModule module,
      Provider<BackupPreviewRepository> backupPreviewRepositoryProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new BackupModule_ProvideBackupPreviewLoaderFactory(module, backupPreviewRepositoryProvider, networkConnectionManagerProvider, permissionsManagerProvider);
  }

  public static BackupPreviewLoader provideBackupPreviewLoader(BackupModule instance,
      BackupPreviewRepository backupPreviewRepository,
      NetworkConnectionManager networkConnectionManager, PermissionsManager permissionsManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, on both the
    // instance path and the static path.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupPreviewLoader(backupPreviewRepository, networkConnectionManager, permissionsManager));
  }
}
