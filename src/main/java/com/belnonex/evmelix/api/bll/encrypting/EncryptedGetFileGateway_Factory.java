/*
 * Builds EncryptedGetFileGateway objects by joining three per-call values (the file, a
 * stream-reading listener and the API client wrapper) with six shared collaborators taken from
 * javax.inject providers. The providers are stored once, through either the constructor or the
 * static create method. Each get call asks every provider afresh and hands the nine values to
 * newInstance, which calls the gateway constructor. newInstance can also be called directly when
 * all nine values are already at hand, bypassing the providers.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.utils.EncryptionUtils;

import javax.inject.Provider;

public final class EncryptedGetFileGateway_Factory {
  /**
   * Each provider is read only inside get and is never replaced, so one factory can serve any
   * number of gateways.
   */
  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EvmelixPathUtils> pathUtilsProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  private final Provider<Logger> loggerProvider;

  public EncryptedGetFileGateway_Factory(Provider<PidRepository> pidRepositoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EvmelixPathUtils> pathUtilsProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider, Provider<Logger> loggerProvider) {
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.encryptionUtilsProvider = encryptionUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each get resolves all six providers in a fixed order. Whether two gateways share a
   * collaborator therefore depends on how each provider is scoped, not on this factory.
   */
  public EncryptedGetFileGateway get(FileInfo fileInfo, StreamReadingGateway.Listener listener,
      ApiClientWrapper apiClientWrapper) {
    return newInstance(fileInfo, listener, apiClientWrapper, pidRepositoryProvider.get(), fileInfoDecoratorProvider.get(), pathUtilsProvider.get(), cachedRemoteFileMgrProvider.get(), encryptionUtilsProvider.get(), loggerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It does no checks and only wraps the six providers.
   */
  public static EncryptedGetFileGateway_Factory create(
      Provider<PidRepository> pidRepositoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EvmelixPathUtils> pathUtilsProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider, Provider<Logger> loggerProvider) {
    return new EncryptedGetFileGateway_Factory(pidRepositoryProvider, fileInfoDecoratorProvider, pathUtilsProvider, cachedRemoteFileMgrProvider, encryptionUtilsProvider, loggerProvider);
  }

  /**
   * Takes the per-call values first and the collaborators after, in the order the gateway
   * constructor expects. It does no validation, so null arguments pass straight through to the
   * gateway.
   */
  public static EncryptedGetFileGateway newInstance(FileInfo fileInfo,
      StreamReadingGateway.Listener listener,
      ApiClientWrapper apiClientWrapper, PidRepository pidRepository,
      IFileInfoDecorator fileInfoDecorator, EvmelixPathUtils pathUtils,
      ICachedRemoteFileMgr cachedRemoteFileMgr, EncryptionUtils encryptionUtils, Logger logger) {
    return new EncryptedGetFileGateway(fileInfo, listener, apiClientWrapper, pidRepository, fileInfoDecorator, pathUtils, cachedRemoteFileMgr, encryptionUtils, logger);
  }
}
