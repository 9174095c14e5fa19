/*
 * Fills the injected fields of CachedRenameCommand from providers, including the filesLoadingModel
 * field declared on FileOperationCommand, which it sets through that class's injector. The
 * constructor and create only store the five providers. injectMembers takes one value from each
 * provider per call and assigns the fields in a fixed order. The static inject methods write the
 * fields directly, which needs those fields to be visible within the package rather than private.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand_MembersInjector;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.FavoritesController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CachedRenameCommand_MembersInjector
    implements MembersInjector<CachedRenameCommand> {

  /**
   * Supplies a field that belongs to the FileOperationCommand base, not to CachedRenameCommand
   * itself.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>>
      filesLoadingModelProvider;

  private final Provider<ICachedRemoteFileMgr> cachedFileManagerProvider;

  private final Provider<IRemoteFileManager> remoteFileManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<FavoritesController> favoritesControllerProvider;

  public CachedRenameCommand_MembersInjector(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ICachedRemoteFileMgr> cachedFileManagerProvider,
      Provider<IRemoteFileManager> remoteFileManagerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<FavoritesController> favoritesControllerProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.cachedFileManagerProvider = cachedFileManagerProvider;
    this.remoteFileManagerProvider = remoteFileManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
  }

  public static MembersInjector<CachedRenameCommand> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ICachedRemoteFileMgr> cachedFileManagerProvider,
      Provider<IRemoteFileManager> remoteFileManagerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<FavoritesController> favoritesControllerProvider) {
    return new CachedRenameCommand_MembersInjector(
        filesLoadingModelProvider,
        cachedFileManagerProvider,
        remoteFileManagerProvider,
        cacheManagerProvider,
        favoritesControllerProvider);
  }

  /**
   * The base-class field is set first, then this class's four fields; each call asks every
   * provider again rather than reusing earlier values.
   */
  @Override
  public void injectMembers(CachedRenameCommand instance) {
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectCachedFileManager(instance, cachedFileManagerProvider.get());
    injectRemoteFileManager(instance, remoteFileManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
  }

  public static void injectCachedFileManager(
      CachedRenameCommand instance, ICachedRemoteFileMgr cachedFileManager) {
    instance.cachedFileManager = cachedFileManager;
  }

  @Default
  public static void injectRemoteFileManager(
      CachedRenameCommand instance, IRemoteFileManager remoteFileManager) {
    instance.remoteFileManager = remoteFileManager;
  }

  public static void injectCacheManager(CachedRenameCommand instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectFavoritesController(
      CachedRenameCommand instance, FavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }
}
