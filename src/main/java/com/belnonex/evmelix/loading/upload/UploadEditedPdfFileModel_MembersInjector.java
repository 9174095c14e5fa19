/*
 * Supplies each injectable field of UploadEditedPdfFileModel through Dagger's MembersInjector
 * contract. It keeps one Provider per field. injectMembers takes a value from each Provider and
 * assigns it with a matching static method. The static methods write the model's package-private
 * fields directly, which works only because both classes share a package. The constructor and
 * create take the same eight Providers in the same order.
 */
package com.belnonex.evmelix.loading.upload;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadEditedPdfFileModel_MembersInjector implements MembersInjector<UploadEditedPdfFileModel> {
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<FolderPermissionLoader> folderPermissionLoaderProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<LockManager<String>> lockManagerProvider;

  private final Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider;

  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  private final Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

  /**
   * Stores the Providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public UploadEditedPdfFileModel_MembersInjector(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<Logger> loggerProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<LockManager<String>> lockManagerProvider,
      Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider) {
    // Fields are final and set once here; holding Providers rather than values lets one injector
    // fill several models.
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.loggerProvider = loggerProvider;
    this.folderPermissionLoaderProvider = folderPermissionLoaderProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.lockManagerProvider = lockManagerProvider;
    this.thumbnailCacheCleanerProvider = thumbnailCacheCleanerProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
    this.backgroundJobFactoryProvider = backgroundJobFactoryProvider;
  }

  /**
   * Returns a new injector over the given Providers; nothing is cached, so each call yields a
   * separate instance.
   */
  public static MembersInjector<UploadEditedPdfFileModel> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<Logger> loggerProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<LockManager<String>> lockManagerProvider,
      Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider) {
    return new UploadEditedPdfFileModel_MembersInjector(filesLoadingModelProvider, loggerProvider, folderPermissionLoaderProvider, messageBuilderFactoryProvider, lockManagerProvider, thumbnailCacheCleanerProvider, taltaFenFilePredicateProvider, backgroundJobFactoryProvider);
  }

  @Override
  public void injectMembers(UploadEditedPdfFileModel instance) {
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectFolderPermissionLoader(instance, folderPermissionLoaderProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectLockManager(instance, lockManagerProvider.get());
    injectThumbnailCacheCleaner(instance, thumbnailCacheCleanerProvider.get());
    injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
    injectBackgroundJobFactory(instance, backgroundJobFactoryProvider.get());
  }

  /**
   * Each static inject method assigns exactly one field and is public, so a caller can set a
   * single dependency without touching the others.
   */
  public static void injectFilesLoadingModel(UploadEditedPdfFileModel instance, FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectLogger(UploadEditedPdfFileModel instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectFolderPermissionLoader(UploadEditedPdfFileModel instance, FolderPermissionLoader folderPermissionLoader) {
    instance.folderPermissionLoader = folderPermissionLoader;
  }

  @SnackBarMessage
  public static void injectMessageBuilderFactory(UploadEditedPdfFileModel instance, MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectLockManager(UploadEditedPdfFileModel instance, LockManager<String> lockManager) {
    instance.lockManager = lockManager;
  }

  public static void injectThumbnailCacheCleaner(UploadEditedPdfFileModel instance, EntityCacheCleaner<FileInfo> thumbnailCacheCleaner) {
    instance.thumbnailCacheCleaner = thumbnailCacheCleaner;
  }

  public static void injectTaltaFenFilePredicate(UploadEditedPdfFileModel instance, TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }

  public static void injectBackgroundJobFactory(UploadEditedPdfFileModel instance, BackgroundJobFactory backgroundJobFactory) {
    instance.backgroundJobFactory = backgroundJobFactory;
  }
}
