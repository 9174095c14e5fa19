/*
 * Creates EncryptedDeleteGateway objects from the item to delete and an API client, plus five
 * dependencies taken from Providers. These are path utils, the remote file cache manager, the file
 * decorator, encryption utils and a logger. get resolves every Provider again for each gateway it
 * builds. newInstance makes the same constructor call when the caller already holds the instances.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.utils.EncryptionUtils;

import javax.inject.Provider;

public final class EncryptedDeleteGateway_Factory {
  /**
   * The Providers are stored unresolved; each one is asked for a value only inside get.
   */
  private final Provider<EvmelixPathUtils> pathUtilsProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  private final Provider<Logger> loggerProvider;

  public EncryptedDeleteGateway_Factory(Provider<EvmelixPathUtils> pathUtilsProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider, Provider<Logger> loggerProvider) {
    this.pathUtilsProvider = pathUtilsProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.encryptionUtilsProvider = encryptionUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call resolves all five Providers and builds a new gateway. The order matches the
   * constructor: item, client, pathUtils, cachedRemoteFileMgr, fileInfoDecorator, encryptionUtils,
   * logger.
   */
  public EncryptedDeleteGateway get(FileInfo item, ApiClientWrapper extendedApiClient) {
    return newInstance(item, extendedApiClient, pathUtilsProvider.get(), cachedRemoteFileMgrProvider.get(), fileInfoDecoratorProvider.get(), encryptionUtilsProvider.get(), loggerProvider.get());
  }

  /**
   * Only stores the Providers; nothing is resolved or built here.
   */
  public static EncryptedDeleteGateway_Factory create(
      Provider<EvmelixPathUtils> pathUtilsProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider, Provider<Logger> loggerProvider) {
    return new EncryptedDeleteGateway_Factory(pathUtilsProvider, cachedRemoteFileMgrProvider, fileInfoDecoratorProvider, encryptionUtilsProvider, loggerProvider);
  }

  /**
   * Builds a gateway directly from ready instances, bypassing the Providers.
   */
  public static EncryptedDeleteGateway newInstance(FileInfo item,
      ApiClientWrapper extendedApiClient, EvmelixPathUtils pathUtils,
      ICachedRemoteFileMgr cachedRemoteFileMgr, IFileInfoDecorator fileInfoDecorator,
      EncryptionUtils encryptionUtils, Logger logger) {
    return new EncryptedDeleteGateway(item, extendedApiClient, pathUtils, cachedRemoteFileMgr, fileInfoDecorator, encryptionUtils, logger);
  }
}
