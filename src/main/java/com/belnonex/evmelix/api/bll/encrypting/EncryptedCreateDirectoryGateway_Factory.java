/*
 * Creates EncryptedCreateDirectoryGateway objects by joining a caller's per-call values (directory
 * name, optional parent, retry flag, API client) with five dependencies taken from Providers. get
 * resolves every Provider again for each gateway it builds. Whether gateways share a repository,
 * decorator, manager, cache or utils object therefore depends on how those Providers are scoped.
 * Both get and newInstance end in the same constructor call.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.utils.EncryptionUtils;

import javax.inject.Provider;

public final class EncryptedCreateDirectoryGateway_Factory {
  /**
   * Each field holds a Provider rather than an instance; none is resolved until get runs.
   */
  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public EncryptedCreateDirectoryGateway_Factory(Provider<PidRepository> pidRepositoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  /**
   * Resolves all five Providers on each call. The per-call values come first, followed by
   * pidRepository, fileInfoDecorator, encryptionManager, cachedRemoteFileMgr and encryptionUtils,
   * in the constructor's order.
   */
  public EncryptedCreateDirectoryGateway get(String dirName,
      Optional<FileInfo> parentDirectory, boolean isRetryCreate,
      ApiClientWrapper extendedApiClient) {
    return newInstance(dirName, parentDirectory, isRetryCreate, extendedApiClient, pidRepositoryProvider.get(), fileInfoDecoratorProvider.get(), encryptionManagerProvider.get(), cachedRemoteFileMgrProvider.get(), encryptionUtilsProvider.get());
  }

  /**
   * Only stores the Providers; no dependency is created here.
   */
  public static EncryptedCreateDirectoryGateway_Factory create(
      Provider<PidRepository> pidRepositoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new EncryptedCreateDirectoryGateway_Factory(pidRepositoryProvider, fileInfoDecoratorProvider, encryptionManagerProvider, cachedRemoteFileMgrProvider, encryptionUtilsProvider);
  }

  /**
   * Builds a gateway straight from instances the caller already holds, with no Provider involved.
   * The argument order must match the EncryptedCreateDirectoryGateway constructor.
   */
  public static EncryptedCreateDirectoryGateway newInstance(String dirName,
      Optional<FileInfo> parentDirectory, boolean isRetryCreate,
      ApiClientWrapper extendedApiClient, PidRepository pidRepository,
      IFileInfoDecorator fileInfoDecorator, EncryptionManager encryptionManager,
      ICachedRemoteFileMgr cachedRemoteFileMgr, EncryptionUtils encryptionUtils) {
    return new EncryptedCreateDirectoryGateway(dirName, parentDirectory, isRetryCreate, extendedApiClient, pidRepository, fileInfoDecorator, encryptionManager, cachedRemoteFileMgr, encryptionUtils);
  }
}
