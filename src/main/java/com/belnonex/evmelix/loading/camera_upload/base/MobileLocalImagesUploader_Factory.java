/*
 * Dagger Factory that builds a MobileLocalImagesUploader from fourteen injected Providers. The
 * constructor only stores the Providers and resolves none of them. get() asks every Provider for
 * its value and passes the results to newInstance, which calls the uploader's constructor. Each
 * get() therefore makes a new uploader, while whether its dependencies are shared or new depends
 * on how each Provider is scoped. create() is the static entry point that wraps the same
 * Providers, and newInstance lets a caller that already holds every dependency build the uploader
 * without any Providers.
 */
package com.belnonex.evmelix.loading.camera_upload.base;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.migration.CameraUploadMigrationController;
import com.belnonex.evmelix.loading.camera_upload.preparator.RemoteFileStructure;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this usable wherever a Provider of the uploader is expected,
 * and it yields a fresh uploader on each get().
 */
public final class MobileLocalImagesUploader_Factory implements Factory<MobileLocalImagesUploader> {
  /**
   * Supplies the Android Context the uploader is built with; like every field here it is final and
   * set once by the constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * The loading model is parameterised with ProgressDisplayViewService, so only a Provider of that
   * exact type fits here and in get().
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<CameraUploadUtils> cameraUploadUtilsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AutoUploadRepository> autoUploadRepositoryProvider;

  private final Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider;

  private final Provider<RemoteFileStructure> remoteFileStructureProvider;

  /**
   * Holds a Provider of UploadPathsProvider; its value is fetched only inside get(), like every
   * other field.
   */
  private final Provider<UploadPathsProvider> uploadPathsProvider;

  /**
   * The uploader receives factories for the migration controller and, in the next field, for the
   * directory creator rather than ready instances, so these two Providers yield factory objects.
   */
  private final Provider<CameraUploadMigrationController.Factory> cameraUploadMigrationControllerFactoryProvider;

  private final Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Stores each Provider without calling it or checking it for null; a null Provider only fails,
   * with a NullPointerException, once get() dereferences it.
   */
  public MobileLocalImagesUploader_Factory(
      Provider<Context> contextProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<CameraUploadUtils> cameraUploadUtilsProvider, Provider<Logger> loggerProvider,
      Provider<AutoUploadRepository> autoUploadRepositoryProvider,
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider,
      Provider<RemoteFileStructure> remoteFileStructureProvider,
      Provider<UploadPathsProvider> uploadPathsProvider,
      Provider<CameraUploadMigrationController.Factory> cameraUploadMigrationControllerFactoryProvider,
      Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.cameraUploadUtilsProvider = cameraUploadUtilsProvider;
    this.loggerProvider = loggerProvider;
    this.autoUploadRepositoryProvider = autoUploadRepositoryProvider;
    this.cameraUploadHistoryRepositoryProvider = cameraUploadHistoryRepositoryProvider;
    this.remoteFileStructureProvider = remoteFileStructureProvider;
    this.uploadPathsProvider = uploadPathsProvider;
    this.cameraUploadMigrationControllerFactoryProvider = cameraUploadMigrationControllerFactoryProvider;
    this.uploadDirectoryCreatorFactoryProvider = uploadDirectoryCreatorFactoryProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public MobileLocalImagesUploader get() {
    // Resolves all dependencies at the moment of the call, in the order of the uploader's
    // constructor parameters; if any Provider throws, the build stops and no uploader is returned.
    return newInstance(contextProvider.get(), filesLoadingModelProvider.get(), fileInfoDecoratorProvider.get(), apiClientWrapperProvider.get(), cachedRemoteFileMgrProvider.get(), cameraUploadUtilsProvider.get(), loggerProvider.get(), autoUploadRepositoryProvider.get(), cameraUploadHistoryRepositoryProvider.get(), remoteFileStructureProvider.get(), uploadPathsProvider.get(), cameraUploadMigrationControllerFactoryProvider.get(), uploadDirectoryCreatorFactoryProvider.get(), preferenceSettingsManagerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only forwards the same Providers, so
   * both routes give an identical factory.
   */
  public static MobileLocalImagesUploader_Factory create(
      Provider<Context> contextProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<CameraUploadUtils> cameraUploadUtilsProvider, Provider<Logger> loggerProvider,
      Provider<AutoUploadRepository> autoUploadRepositoryProvider,
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider,
      Provider<RemoteFileStructure> remoteFileStructureProvider,
      Provider<UploadPathsProvider> uploadPathsProvider,
      Provider<CameraUploadMigrationController.Factory> cameraUploadMigrationControllerFactoryProvider,
      Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new MobileLocalImagesUploader_Factory(contextProvider, filesLoadingModelProvider, fileInfoDecoratorProvider, apiClientWrapperProvider, cachedRemoteFileMgrProvider, cameraUploadUtilsProvider, loggerProvider, autoUploadRepositoryProvider, cameraUploadHistoryRepositoryProvider, remoteFileStructureProvider, uploadPathsProvider, cameraUploadMigrationControllerFactoryProvider, uploadDirectoryCreatorFactoryProvider, preferenceSettingsManagerProvider);
  }

  /**
   * Builds the uploader straight from concrete dependencies with no Providers involved; the
   * argument order must stay in step with the MobileLocalImagesUploader constructor, and get()
   * relies on this same order.
   */
  public static MobileLocalImagesUploader newInstance(Context context,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel,
      IFileInfoDecorator fileInfoDecorator, ApiClientWrapper apiClientWrapper,
      ICachedRemoteFileMgr cachedRemoteFileMgr, CameraUploadUtils cameraUploadUtils, Logger logger,
      AutoUploadRepository autoUploadRepository,
      CameraUploadHistoryRepository cameraUploadHistoryRepository,
      RemoteFileStructure remoteFileStructure, UploadPathsProvider uploadPathsProvider,
      CameraUploadMigrationController.Factory cameraUploadMigrationControllerFactory,
      UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new MobileLocalImagesUploader(context, filesLoadingModel, fileInfoDecorator, apiClientWrapper, cachedRemoteFileMgr, cameraUploadUtils, logger, autoUploadRepository, cameraUploadHistoryRepository, remoteFileStructure, uploadPathsProvider, cameraUploadMigrationControllerFactory, uploadDirectoryCreatorFactory, preferenceSettingsManager);
  }
}
