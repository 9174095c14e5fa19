/*
 * Dagger factory for BackupPathProvider. It takes an ApiClientWrapper from its provider and passes
 * it to BackupModule.provideBackupPathProvider. The result is checked for null on both the get()
 * path and the static path.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.backup.BackupPathProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupPathProviderFactory implements Factory<BackupPathProvider> {
  private final BackupModule module;

  /**
   * Supplies the ApiClientWrapper that the module receives as privateFolderApiClientWrapper; its
   * type alone does not pick which binding is used.
   */
  private final Provider<ApiClientWrapper> privateFolderApiClientWrapperProvider;

  public BackupModule_ProvideBackupPathProviderFactory(BackupModule module,
      Provider<ApiClientWrapper> privateFolderApiClientWrapperProvider) {
    this.module = module;
    this.privateFolderApiClientWrapperProvider = privateFolderApiClientWrapperProvider;
  }

  @Override
  public BackupPathProvider get() {
    // The wrapper is resolved anew on each call before the module runs; no path provider is kept
    // here.
    return provideBackupPathProvider(module, privateFolderApiClientWrapperProvider.get());
  }

  public static BackupModule_ProvideBackupPathProviderFactory create(BackupModule module,
      Provider<ApiClientWrapper> privateFolderApiClientWrapperProvider) {
    return new BackupModule_ProvideBackupPathProviderFactory(module, privateFolderApiClientWrapperProvider);
  }

  public static BackupPathProvider provideBackupPathProvider(BackupModule instance,
      ApiClientWrapper privateFolderApiClientWrapper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupPathProvider(privateFolderApiClientWrapper));
  }
}
