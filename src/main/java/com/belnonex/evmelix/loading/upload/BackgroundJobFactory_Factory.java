/*
 * Dagger factory that builds BackgroundJobFactory from sixteen providers, one per constructor
 * argument. get resolves fifteen of them on the spot and passes the FavoritesController provider
 * through unresolved, which matches the constructor's habit of keeping it as a Provider. create
 * wraps a set of providers in a new factory, while newInstance calls the constructor directly with
 * ready values. get itself makes a new instance on every call.
 */
package com.belnonex.evmelix.loading.upload;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.background.jobs.download_directory.TargetDownloadDirectoryCreator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundJobFactory_Factory implements Factory<BackgroundJobFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<FileCacheManager> fileCacheManagerProvider;

  /**
   * Three providers of the same ApiClientWrapper type, kept apart only by field name and argument
   * position. They feed the constructor's qualified parameters in the order default-with-timeout,
   * camera upload, private folder.
   */
  private final Provider<ApiClientWrapper> defaultWithTimeoutApiClientWrapperProvider;

  private final Provider<ApiClientWrapper> cameraUploadApiClientWrapperProvider;

  private final Provider<ApiClientWrapper> privateFolderApiClientWrapperProvider;

  private final Provider<TargetDownloadDirectoryCreator<DocumentFile>> targetDownloadDirectoryCreatorProvider;

  private final Provider<CameraUploadUtils> cameraUploadUtilsProvider;

  private final Provider<ThumbnailSizeCalculator> thumbnailSizeCalculatorProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<ApplicationNameProvider> applicationNameProvider;

  private final Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider;

  /**
   * The only provider that is stored and passed on as is, never resolved by get.
   */
  private final Provider<FavoritesController> favoritesControllerProvider;

  private final Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;

  private final Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider;

  private final Provider<EncryptedRenameGatewayFactory> renameGatewayFactoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores the providers; none of them is resolved until get is called.
   */
  public BackgroundJobFactory_Factory(Provider<Context> contextProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<ApiClientWrapper> defaultWithTimeoutApiClientWrapperProvider,
      Provider<ApiClientWrapper> cameraUploadApiClientWrapperProvider,
      Provider<ApiClientWrapper> privateFolderApiClientWrapperProvider,
      Provider<TargetDownloadDirectoryCreator<DocumentFile>> targetDownloadDirectoryCreatorProvider,
      Provider<CameraUploadUtils> cameraUploadUtilsProvider,
      Provider<ThumbnailSizeCalculator> thumbnailSizeCalculatorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<ApplicationNameProvider> applicationNameProvider,
      Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider,
      Provider<FavoritesController> favoritesControllerProvider,
      Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
      Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider,
      Provider<EncryptedRenameGatewayFactory> renameGatewayFactoryProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.fileCacheManagerProvider = fileCacheManagerProvider;
    this.defaultWithTimeoutApiClientWrapperProvider = defaultWithTimeoutApiClientWrapperProvider;
    this.cameraUploadApiClientWrapperProvider = cameraUploadApiClientWrapperProvider;
    this.privateFolderApiClientWrapperProvider = privateFolderApiClientWrapperProvider;
    this.targetDownloadDirectoryCreatorProvider = targetDownloadDirectoryCreatorProvider;
    this.cameraUploadUtilsProvider = cameraUploadUtilsProvider;
    this.thumbnailSizeCalculatorProvider = thumbnailSizeCalculatorProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.displayMessageOnUIThreadActionProvider = displayMessageOnUIThreadActionProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.getThumbnailGatewayFactoryProvider = getThumbnailGatewayFactoryProvider;
    this.getFileGatewayFactoryProvider = getFileGatewayFactoryProvider;
    this.renameGatewayFactoryProvider = renameGatewayFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BackgroundJobFactory get() {
    // Each call resolves every provider except favoritesControllerProvider and builds a new
    // BackgroundJobFactory from what they return at that moment. The argument order must mirror
    // the constructor exactly, since the three ApiClientWrapper values cannot be told apart by
    // type.
    return newInstance(contextProvider.get(), fileCacheManagerProvider.get(), defaultWithTimeoutApiClientWrapperProvider.get(), cameraUploadApiClientWrapperProvider.get(), privateFolderApiClientWrapperProvider.get(), targetDownloadDirectoryCreatorProvider.get(), cameraUploadUtilsProvider.get(), thumbnailSizeCalculatorProvider.get(), cachedRemoteFileMgrProvider.get(), applicationNameProvider.get(), displayMessageOnUIThreadActionProvider.get(), favoritesControllerProvider, getThumbnailGatewayFactoryProvider.get(), getFileGatewayFactoryProvider.get(), renameGatewayFactoryProvider.get(), loggerProvider.get());
  }

  /**
   * Takes the same providers in the same order as the constructor and returns a factory holding
   * them, without resolving any.
   */
  public static BackgroundJobFactory_Factory create(Provider<Context> contextProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<ApiClientWrapper> defaultWithTimeoutApiClientWrapperProvider,
      Provider<ApiClientWrapper> cameraUploadApiClientWrapperProvider,
      Provider<ApiClientWrapper> privateFolderApiClientWrapperProvider,
      Provider<TargetDownloadDirectoryCreator<DocumentFile>> targetDownloadDirectoryCreatorProvider,
      Provider<CameraUploadUtils> cameraUploadUtilsProvider,
      Provider<ThumbnailSizeCalculator> thumbnailSizeCalculatorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<ApplicationNameProvider> applicationNameProvider,
      Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider,
      Provider<FavoritesController> favoritesControllerProvider,
      Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
      Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider,
      Provider<EncryptedRenameGatewayFactory> renameGatewayFactoryProvider,
      Provider<Logger> loggerProvider) {
    return new BackgroundJobFactory_Factory(contextProvider, fileCacheManagerProvider, defaultWithTimeoutApiClientWrapperProvider, cameraUploadApiClientWrapperProvider, privateFolderApiClientWrapperProvider, targetDownloadDirectoryCreatorProvider, cameraUploadUtilsProvider, thumbnailSizeCalculatorProvider, cachedRemoteFileMgrProvider, applicationNameProvider, displayMessageOnUIThreadActionProvider, favoritesControllerProvider, getThumbnailGatewayFactoryProvider, getFileGatewayFactoryProvider, renameGatewayFactoryProvider, loggerProvider);
  }

  /**
   * Builds BackgroundJobFactory from values that are already resolved, bypassing the providers.
   * favoritesControllerProvider stays a Provider here too, because the constructor expects one.
   */
  public static BackgroundJobFactory newInstance(Context context, FileCacheManager fileCacheManager,
      ApiClientWrapper defaultWithTimeoutApiClientWrapper,
      ApiClientWrapper cameraUploadApiClientWrapper,
      ApiClientWrapper privateFolderApiClientWrapper,
      TargetDownloadDirectoryCreator<DocumentFile> targetDownloadDirectoryCreator,
      CameraUploadUtils cameraUploadUtils, ThumbnailSizeCalculator thumbnailSizeCalculator,
      ICachedRemoteFileMgr cachedRemoteFileMgr, ApplicationNameProvider applicationNameProvider,
      DisplayMessageOnUIThreadAction displayMessageOnUIThreadAction,
      Provider<FavoritesController> favoritesControllerProvider,
      EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory,
      DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory,
      EncryptedRenameGatewayFactory renameGatewayFactory, Logger logger) {
    // Forwards every argument one to one, in constructor order.
    return new BackgroundJobFactory(context, fileCacheManager, defaultWithTimeoutApiClientWrapper, cameraUploadApiClientWrapper, privateFolderApiClientWrapper, targetDownloadDirectoryCreator, cameraUploadUtils, thumbnailSizeCalculator, cachedRemoteFileMgr, applicationNameProvider, displayMessageOnUIThreadAction, favoritesControllerProvider, getThumbnailGatewayFactory, getFileGatewayFactory, renameGatewayFactory, logger);
  }
}
