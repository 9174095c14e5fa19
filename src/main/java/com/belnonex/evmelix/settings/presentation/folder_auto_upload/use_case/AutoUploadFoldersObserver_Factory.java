/*
 * Dagger factory for the auto-upload folders observer, which takes a folder loader and an
 * auto-upload status changer; each get() pulls both from their providers and builds a new
 * observer.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadFoldersObserver_Factory implements Factory<AutoUploadFoldersObserver> {
  private final Provider<OnLoadFolders> onLoadFoldersProvider;

  private final Provider<OnChangeAutoUploadStatus> onChangeFolderStateProvider;

  public AutoUploadFoldersObserver_Factory(Provider<OnLoadFolders> onLoadFoldersProvider,
      Provider<OnChangeAutoUploadStatus> onChangeFolderStateProvider) {
    this.onLoadFoldersProvider = onLoadFoldersProvider;
    this.onChangeFolderStateProvider = onChangeFolderStateProvider;
  }

  @Override
  public AutoUploadFoldersObserver get() {
    // The loader is passed first and the status changer second, matching the observer's
    // constructor order.
    return newInstance(onLoadFoldersProvider.get(), onChangeFolderStateProvider.get());
  }

  /**
   * Returns a fresh factory over the two providers; no instance is cached.
   */
  public static AutoUploadFoldersObserver_Factory create(
      Provider<OnLoadFolders> onLoadFoldersProvider,
      Provider<OnChangeAutoUploadStatus> onChangeFolderStateProvider) {
    return new AutoUploadFoldersObserver_Factory(onLoadFoldersProvider, onChangeFolderStateProvider);
  }

  /**
   * Builds an observer directly from dependencies already in hand, skipping the providers.
   */
  public static AutoUploadFoldersObserver newInstance(OnLoadFolders onLoadFolders,
      OnChangeAutoUploadStatus onChangeFolderState) {
    return new AutoUploadFoldersObserver(onLoadFolders, onChangeFolderState);
  }
}
