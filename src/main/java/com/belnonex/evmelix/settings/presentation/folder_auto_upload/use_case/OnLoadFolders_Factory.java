/*
 * Dagger factory for the folder loading use case, built from a repository provider and a validator
 * provider. Each get() reads both providers and constructs a new loader; whether loaders share a
 * validator depends on how its provider is scoped.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLoadFolders_Factory implements Factory<OnLoadFolders> {
  private final Provider<AutoUploadRepository> autoUploadRepositoryProvider;

  private final Provider<OnValidateFolders> onValidateFoldersProvider;

  public OnLoadFolders_Factory(Provider<AutoUploadRepository> autoUploadRepositoryProvider,
      Provider<OnValidateFolders> onValidateFoldersProvider) {
    this.autoUploadRepositoryProvider = autoUploadRepositoryProvider;
    this.onValidateFoldersProvider = onValidateFoldersProvider;
  }

  @Override
  public OnLoadFolders get() {
    // The repository goes first and the validator second, as the constructor takes them.
    return newInstance(autoUploadRepositoryProvider.get(), onValidateFoldersProvider.get());
  }

  public static OnLoadFolders_Factory create(Provider<AutoUploadRepository> autoUploadRepositoryProvider,
      Provider<OnValidateFolders> onValidateFoldersProvider) {
    return new OnLoadFolders_Factory(autoUploadRepositoryProvider, onValidateFoldersProvider);
  }

  /**
   * Builds a loader from dependencies already in hand, without provider lookups.
   */
  public static OnLoadFolders newInstance(AutoUploadRepository autoUploadRepository,
      OnValidateFolders onValidateFolders) {
    return new OnLoadFolders(autoUploadRepository, onValidateFolders);
  }
}
