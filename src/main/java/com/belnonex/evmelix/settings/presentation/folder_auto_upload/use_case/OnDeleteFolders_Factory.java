/*
 * Dagger factory for the folder deletion use case; each get() asks the repository provider and
 * returns a new instance, so each instance cancels only its own earlier deletion.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnDeleteFolders_Factory implements Factory<OnDeleteFolders> {
  private final Provider<AutoUploadRepository> autoUploadRepositoryProvider;

  public OnDeleteFolders_Factory(Provider<AutoUploadRepository> autoUploadRepositoryProvider) {
    this.autoUploadRepositoryProvider = autoUploadRepositoryProvider;
  }

  @Override
  public OnDeleteFolders get() {
    return newInstance(autoUploadRepositoryProvider.get());
  }

  public static OnDeleteFolders_Factory create(
      Provider<AutoUploadRepository> autoUploadRepositoryProvider) {
    return new OnDeleteFolders_Factory(autoUploadRepositoryProvider);
  }

  /**
   * Direct construction from a repository already in hand, used when no provider is involved.
   */
  public static OnDeleteFolders newInstance(AutoUploadRepository autoUploadRepository) {
    return new OnDeleteFolders(autoUploadRepository);
  }
}
