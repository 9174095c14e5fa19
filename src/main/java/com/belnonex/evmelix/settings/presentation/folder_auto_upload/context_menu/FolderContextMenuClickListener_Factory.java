/*
 * Supplies FolderContextMenuClickListener instances for Dagger. get takes an OnDeleteFolders from
 * the provider on each call and passes it to newInstance, so each call builds a new listener.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.context_menu;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnDeleteFolders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderContextMenuClickListener_Factory implements Factory<FolderContextMenuClickListener> {
  private final Provider<OnDeleteFolders> onDeleteFoldersProvider;

  public FolderContextMenuClickListener_Factory(Provider<OnDeleteFolders> onDeleteFoldersProvider) {
    this.onDeleteFoldersProvider = onDeleteFoldersProvider;
  }

  @Override
  public FolderContextMenuClickListener get() {
    return newInstance(onDeleteFoldersProvider.get());
  }

  /**
   * Neither create nor the constructor resolves anything; they only store the provider until get
   * is called.
   */
  public static FolderContextMenuClickListener_Factory create(
      Provider<OnDeleteFolders> onDeleteFoldersProvider) {
    return new FolderContextMenuClickListener_Factory(onDeleteFoldersProvider);
  }

  public static FolderContextMenuClickListener newInstance(OnDeleteFolders onDeleteFolders) {
    return new FolderContextMenuClickListener(onDeleteFolders);
  }
}
