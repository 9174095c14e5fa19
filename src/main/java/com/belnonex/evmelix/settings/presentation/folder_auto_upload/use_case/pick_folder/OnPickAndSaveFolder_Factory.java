/*
 * Supplies OnPickAndSaveFolder instances to Dagger from four providers: an
 * OnPickFromInitialFolder, an OnSavePickedFolder, an OnSaveFolders and a TryCatchExceptionHandler.
 * The instance path through get asks each provider only when a new object is wanted. The static
 * newInstance takes values that are already resolved. The static create only wraps providers and
 * resolves nothing.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnSaveFolders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnPickAndSaveFolder_Factory implements Factory<OnPickAndSaveFolder> {
  /**
   * Supplies the OnPickFromInitialFolder argument, despite the shorter field name.
   */
  private final Provider<OnPickFromInitialFolder> onPickFolderProvider;

  private final Provider<OnSavePickedFolder> onSavePickedFolderProvider;

  private final Provider<OnSaveFolders> onSaveFoldersProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public OnPickAndSaveFolder_Factory(Provider<OnPickFromInitialFolder> onPickFolderProvider,
      Provider<OnSavePickedFolder> onSavePickedFolderProvider,
      Provider<OnSaveFolders> onSaveFoldersProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.onPickFolderProvider = onPickFolderProvider;
    this.onSavePickedFolderProvider = onSavePickedFolderProvider;
    this.onSaveFoldersProvider = onSaveFoldersProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  @Override
  public OnPickAndSaveFolder get() {
    // Every call queries all four providers again. Whether the dependencies are shared between
    // results therefore depends on how those providers are scoped. The argument order must match
    // the OnPickAndSaveFolder constructor.
    return newInstance(onPickFolderProvider.get(), onSavePickedFolderProvider.get(), onSaveFoldersProvider.get(), tryCatchExceptionHandlerProvider.get());
  }

  public static OnPickAndSaveFolder_Factory create(
      Provider<OnPickFromInitialFolder> onPickFolderProvider,
      Provider<OnSavePickedFolder> onSavePickedFolderProvider,
      Provider<OnSaveFolders> onSaveFoldersProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    // No provider is queried here; that waits until get is called.
    return new OnPickAndSaveFolder_Factory(onPickFolderProvider, onSavePickedFolderProvider, onSaveFoldersProvider, tryCatchExceptionHandlerProvider);
  }

  public static OnPickAndSaveFolder newInstance(OnPickFromInitialFolder onPickFolder,
      OnSavePickedFolder onSavePickedFolder, OnSaveFolders onSaveFolders,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    return new OnPickAndSaveFolder(onPickFolder, onSavePickedFolder, onSaveFolders, tryCatchExceptionHandler);
  }
}
