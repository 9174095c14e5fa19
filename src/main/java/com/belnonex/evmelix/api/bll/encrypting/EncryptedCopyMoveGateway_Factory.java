/*
 * Builds EncryptedCopyMoveGateway instances from the per-request source and destination plus
 * dependencies taken from injected Providers. The assisted-factory implementation calls get,
 * create is the static wiring entry point, and newInstance is the direct constructor call that get
 * ends in. Arguments are passed positionally, so the parameter order here must match the gateway
 * constructor.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.utils.EncryptionUtils;

import javax.inject.Provider;

public final class EncryptedCopyMoveGateway_Factory {
  /**
   * One Provider per injected dependency; source and destination have no Provider and come in
   * through get.
   */
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<EvmelixPathUtils> pathUtilsProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Typed as the general GetFileGatewayFactory interface, unlike the thumbnail gateway's factory,
   * which asks for the DefaultOrEncrypted variant.
   */
  private final Provider<GetFileGatewayFactory> getFileGatewayFactoryProvider;

  /**
   * Only stores the Providers; none is resolved until get runs.
   */
  public EncryptedCopyMoveGateway_Factory(Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<EvmelixPathUtils> pathUtilsProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider, Provider<Logger> loggerProvider,
      Provider<GetFileGatewayFactory> getFileGatewayFactoryProvider) {
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.encryptionUtilsProvider = encryptionUtilsProvider;
    this.loggerProvider = loggerProvider;
    this.getFileGatewayFactoryProvider = getFileGatewayFactoryProvider;
  }

  /**
   * Every Provider is resolved on each call, so each gateway receives dependencies according to
   * how their bindings are scoped, and the factory itself holds no per-gateway state.
   */
  public EncryptedCopyMoveGateway get(FileInfo source, FileInfo destination) {
    return newInstance(source, destination, apiClientWrapperProvider.get(), pidRepositoryProvider.get(), fileInfoDecoratorProvider.get(), encryptionManagerProvider.get(), pathUtilsProvider.get(), cachedRemoteFileMgrProvider.get(), encryptionUtilsProvider.get(), loggerProvider.get(), getFileGatewayFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the Providers in the same order.
   */
  public static EncryptedCopyMoveGateway_Factory create(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<EvmelixPathUtils> pathUtilsProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider, Provider<Logger> loggerProvider,
      Provider<GetFileGatewayFactory> getFileGatewayFactoryProvider) {
    return new EncryptedCopyMoveGateway_Factory(apiClientWrapperProvider, pidRepositoryProvider, fileInfoDecoratorProvider, encryptionManagerProvider, pathUtilsProvider, cachedRemoteFileMgrProvider, encryptionUtilsProvider, loggerProvider, getFileGatewayFactoryProvider);
  }

  /**
   * Bypasses the Providers; callers supply every dependency directly, in the gateway constructor's
   * order.
   */
  public static EncryptedCopyMoveGateway newInstance(FileInfo source, FileInfo destination,
      ApiClientWrapper apiClientWrapper, PidRepository pidRepository,
      IFileInfoDecorator fileInfoDecorator, EncryptionManager encryptionManager,
      EvmelixPathUtils pathUtils, ICachedRemoteFileMgr cachedRemoteFileMgr,
      EncryptionUtils encryptionUtils, Logger logger, GetFileGatewayFactory getFileGatewayFactory) {
    return new EncryptedCopyMoveGateway(source, destination, apiClientWrapper, pidRepository, fileInfoDecorator, encryptionManager, pathUtils, cachedRemoteFileMgr, encryptionUtils, logger, getFileGatewayFactory);
  }
}
