/*
 * Builds SelectAutoUploadFolderAdapter instances for Dagger from four providers, one for each
 * constructor argument. The constructor and create only keep the providers. get resolves all four
 * on every call and passes them to newInstance, which calls the adapter constructor directly. Each
 * get therefore makes a new adapter, and whether the listeners, thumbnail provider or validator
 * are shared between adapters depends only on what those providers return.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.context_menu.FolderContextMenuClickListener;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnChangeFolderStateListener;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAutoUploadFolderAdapter_Factory implements Factory<SelectAutoUploadFolderAdapter> {
  private final Provider<OnChangeFolderStateListener> changeFolderStateListenerProvider;

  private final Provider<CachedFolderThumbnailsProvider> folderThumbnailsProvider;

  private final Provider<FolderContextMenuClickListener> contextMenuClickListenerProvider;

  private final Provider<FolderValidator> folderValidatorProvider;

  public SelectAutoUploadFolderAdapter_Factory(
      Provider<OnChangeFolderStateListener> changeFolderStateListenerProvider,
      Provider<CachedFolderThumbnailsProvider> folderThumbnailsProvider,
      Provider<FolderContextMenuClickListener> contextMenuClickListenerProvider,
      Provider<FolderValidator> folderValidatorProvider) {
    this.changeFolderStateListenerProvider = changeFolderStateListenerProvider;
    this.folderThumbnailsProvider = folderThumbnailsProvider;
    this.contextMenuClickListenerProvider = contextMenuClickListenerProvider;
    this.folderValidatorProvider = folderValidatorProvider;
  }

  @Override
  public SelectAutoUploadFolderAdapter get() {
    // The providers are resolved in constructor-argument order, so any work they do runs in that
    // order too.
    return newInstance(changeFolderStateListenerProvider.get(), folderThumbnailsProvider.get(), contextMenuClickListenerProvider.get(), folderValidatorProvider.get());
  }

  public static SelectAutoUploadFolderAdapter_Factory create(
      Provider<OnChangeFolderStateListener> changeFolderStateListenerProvider,
      Provider<CachedFolderThumbnailsProvider> folderThumbnailsProvider,
      Provider<FolderContextMenuClickListener> contextMenuClickListenerProvider,
      Provider<FolderValidator> folderValidatorProvider) {
    return new SelectAutoUploadFolderAdapter_Factory(changeFolderStateListenerProvider, folderThumbnailsProvider, contextMenuClickListenerProvider, folderValidatorProvider);
  }

  /**
   * newInstance skips the providers, so it can build an adapter from objects already at hand.
   */
  public static SelectAutoUploadFolderAdapter newInstance(
      OnChangeFolderStateListener changeFolderStateListener,
      CachedFolderThumbnailsProvider folderThumbnailsProvider,
      FolderContextMenuClickListener contextMenuClickListener, FolderValidator folderValidator) {
    return new SelectAutoUploadFolderAdapter(changeFolderStateListener, folderThumbnailsProvider, contextMenuClickListener, folderValidator);
  }
}
