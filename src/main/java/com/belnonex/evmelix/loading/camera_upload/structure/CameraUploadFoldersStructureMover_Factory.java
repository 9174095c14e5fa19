/*
 * Supplies CameraUploadFoldersStructureMover instances for dependency injection. The factory keeps
 * one Provider for each constructor argument. Each get call asks every provider for a value and
 * passes the values to newInstance, which calls the constructor. create only wraps the six
 * providers. newInstance builds a mover directly from ready values, without going through
 * providers.
 */
package com.belnonex.evmelix.loading.camera_upload.structure;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.device_info.DeviceNameProvider;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadFoldersStructureMover_Factory implements Factory<CameraUploadFoldersStructureMover> {
  /**
   * The provider fields are read only in get, so every mover built asks each provider again.
   * Whether the same object comes back depends on how that provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<DeviceNameProvider> deviceNameProvider;

  private final Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider;

  private final Provider<Logger> loggerProvider;

  public CameraUploadFoldersStructureMover_Factory(Provider<Context> contextProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<DeviceNameProvider> deviceNameProvider,
      Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.deviceNameProvider = deviceNameProvider;
    this.uploadDirectoryCreatorFactoryProvider = uploadDirectoryCreatorFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CameraUploadFoldersStructureMover get() {
    // Arguments must follow the constructor's order: context, API client wrapper, cached remote
    // file manager, device name provider, directory creator factory, logger. All six arguments are
    // objects, so swapping two of them would not compile.
    return newInstance(contextProvider.get(), apiClientWrapperProvider.get(), cachedRemoteFileMgrProvider.get(), deviceNameProvider.get(), uploadDirectoryCreatorFactoryProvider.get(), loggerProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so no mover or dependency is built until get
   * runs.
   */
  public static CameraUploadFoldersStructureMover_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<DeviceNameProvider> deviceNameProvider,
      Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider,
      Provider<Logger> loggerProvider) {
    return new CameraUploadFoldersStructureMover_Factory(contextProvider, apiClientWrapperProvider, cachedRemoteFileMgrProvider, deviceNameProvider, uploadDirectoryCreatorFactoryProvider, loggerProvider);
  }

  /**
   * Each call returns a new mover with its own empty error list and no target directory path, so
   * errors from one move run never affect another mover.
   */
  public static CameraUploadFoldersStructureMover newInstance(Context context,
      ApiClientWrapper apiClientWrapper, ICachedRemoteFileMgr cachedRemoteFileMgr,
      DeviceNameProvider deviceNameProvider,
      UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory, Logger logger) {
    return new CameraUploadFoldersStructureMover(context, apiClientWrapper, cachedRemoteFileMgr, deviceNameProvider, uploadDirectoryCreatorFactory, logger);
  }
}
