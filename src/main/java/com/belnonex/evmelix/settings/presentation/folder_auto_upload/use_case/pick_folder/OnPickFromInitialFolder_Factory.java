/*
 * Supplies OnPickFromInitialFolder instances to Dagger from a provider of OnLoadFolders, its only
 * dependency. The get method resolves that provider on each call and passes the result to
 * newInstance. The static newInstance calls the constructor directly with an already resolved
 * value.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnPickFromInitialFolder_Factory implements Factory<OnPickFromInitialFolder> {
  private final Provider<OnLoadFolders> onLoadFoldersProvider;

  public OnPickFromInitialFolder_Factory(Provider<OnLoadFolders> onLoadFoldersProvider) {
    this.onLoadFoldersProvider = onLoadFoldersProvider;
  }

  @Override
  public OnPickFromInitialFolder get() {
    // Each call asks the provider again, so sharing of OnLoadFolders follows that provider's
    // scope.
    return newInstance(onLoadFoldersProvider.get());
  }

  public static OnPickFromInitialFolder_Factory create(Provider<OnLoadFolders> onLoadFoldersProvider) {
    return new OnPickFromInitialFolder_Factory(onLoadFoldersProvider);
  }

  public static OnPickFromInitialFolder newInstance(OnLoadFolders onLoadFolders) {
    return new OnPickFromInitialFolder(onLoadFolders);
  }
}
