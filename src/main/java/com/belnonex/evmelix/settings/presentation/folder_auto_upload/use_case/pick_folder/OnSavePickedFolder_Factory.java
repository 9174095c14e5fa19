/*
 * Supplies OnSavePickedFolder instances to Dagger, mirroring the OnPickFromInitialFolder factory.
 * The single OnLoadFolders dependency is resolved on every get and handed to the constructor
 * through newInstance. The static create only wraps the provider.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnSavePickedFolder_Factory implements Factory<OnSavePickedFolder> {
  private final Provider<OnLoadFolders> onLoadFoldersProvider;

  public OnSavePickedFolder_Factory(Provider<OnLoadFolders> onLoadFoldersProvider) {
    this.onLoadFoldersProvider = onLoadFoldersProvider;
  }

  @Override
  public OnSavePickedFolder get() {
    // The provider is queried anew on each call, never cached here.
    return newInstance(onLoadFoldersProvider.get());
  }

  public static OnSavePickedFolder_Factory create(Provider<OnLoadFolders> onLoadFoldersProvider) {
    return new OnSavePickedFolder_Factory(onLoadFoldersProvider);
  }

  public static OnSavePickedFolder newInstance(OnLoadFolders onLoadFolders) {
    return new OnSavePickedFolder(onLoadFolders);
  }
}
