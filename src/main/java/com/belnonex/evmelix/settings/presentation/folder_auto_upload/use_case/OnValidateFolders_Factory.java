/*
 * Dagger factory for OnValidateFolders: get reads the validator and delete-use-case providers each
 * time and builds a new instance through newInstance, while create only wraps the two providers.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnValidateFolders_Factory implements Factory<OnValidateFolders> {
  private final Provider<FolderValidator> folderValidatorProvider;

  private final Provider<OnDeleteFolders> onDeleteFoldersProvider;

  public OnValidateFolders_Factory(Provider<FolderValidator> folderValidatorProvider,
      Provider<OnDeleteFolders> onDeleteFoldersProvider) {
    this.folderValidatorProvider = folderValidatorProvider;
    this.onDeleteFoldersProvider = onDeleteFoldersProvider;
  }

  @Override
  public OnValidateFolders get() {
    return newInstance(folderValidatorProvider.get(), onDeleteFoldersProvider.get());
  }

  public static OnValidateFolders_Factory create(
      Provider<FolderValidator> folderValidatorProvider,
      Provider<OnDeleteFolders> onDeleteFoldersProvider) {
    return new OnValidateFolders_Factory(folderValidatorProvider, onDeleteFoldersProvider);
  }

  /**
   * Builds the use case directly from values the caller already holds, with no providers involved.
   */
  public static OnValidateFolders newInstance(FolderValidator folderValidator,
      OnDeleteFolders onDeleteFolders) {
    return new OnValidateFolders(folderValidator, onDeleteFolders);
  }
}
