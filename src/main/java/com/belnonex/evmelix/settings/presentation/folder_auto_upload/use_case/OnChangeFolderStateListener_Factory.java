/*
 * Dagger factory that builds the folder state listener from an auto-upload repository provider;
 * each get() fetches the repository and creates a new listener, so the instances it makes do not
 * share pending-write tracking.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnChangeFolderStateListener_Factory implements Factory<OnChangeFolderStateListener> {
  private final Provider<AutoUploadRepository> autoUploadRepositoryProvider;

  public OnChangeFolderStateListener_Factory(
      Provider<AutoUploadRepository> autoUploadRepositoryProvider) {
    this.autoUploadRepositoryProvider = autoUploadRepositoryProvider;
  }

  @Override
  public OnChangeFolderStateListener get() {
    return newInstance(autoUploadRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; newInstance below bypasses the provider.
   */
  public static OnChangeFolderStateListener_Factory create(
      Provider<AutoUploadRepository> autoUploadRepositoryProvider) {
    return new OnChangeFolderStateListener_Factory(autoUploadRepositoryProvider);
  }

  public static OnChangeFolderStateListener newInstance(
      AutoUploadRepository autoUploadRepository) {
    return new OnChangeFolderStateListener(autoUploadRepository);
  }
}
