/*
 * Builds EncryptedRenameGateway objects from four per-call values (the file to rename, the target
 * path, the OnExist choice and the client wrapper) plus eight collaborators taken from injected
 * providers. A caller gets the factory through create or the constructor and then calls get once
 * for each rename. Each get call asks every provider for a value at that moment, so whether
 * collaborators are shared or fresh depends on how the providers were bound. newInstance does the
 * actual construction and can be called directly when all twelve arguments are already resolved.
 * The only state kept is the eight provider references.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.bll.OnExist;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.utils.EncryptionUtils;

import javax.inject.Provider;

/**
 * Does not implement the no-argument Factory interface, because get needs four per-call values
 * that no provider supplies.
 */
public final class EncryptedRenameGateway_Factory {
   /**
    * The provider fields are read only in get. They are stored exactly as passed in, with no null
    * check.
    */
   private final Provider<PidRepository> pidRepositoryProvider;

   private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

   private final Provider<EncryptionManager> encryptionManagerProvider;

   private final Provider<EvmelixPathUtils> pathUtilsProvider;

   private final Provider<EncryptionUtils> encryptionUtilsProvider;

   private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

   private final Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider;

   private final Provider<Logger> loggerProvider;

   /**
    * Only stores the providers and calls none of them, so no collaborator is created until get
    * runs.
    */
   public EncryptedRenameGateway_Factory(Provider<PidRepository> pidRepositoryProvider, Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<EncryptionManager> encryptionManagerProvider, Provider<EvmelixPathUtils> pathUtilsProvider, Provider<EncryptionUtils> encryptionUtilsProvider, Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider, Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider, Provider<Logger> loggerProvider) {
      this.pidRepositoryProvider = pidRepositoryProvider;
      this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
      this.encryptionManagerProvider = encryptionManagerProvider;
      this.pathUtilsProvider = pathUtilsProvider;
      this.encryptionUtilsProvider = encryptionUtilsProvider;
      this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
      this.encryptedDeleteGatewayFactoryProvider = encryptedDeleteGatewayFactoryProvider;
      this.loggerProvider = loggerProvider;
   }

   /**
    * The four call arguments pass through unchanged. Each provider is resolved on every call, in
    * the order its field is declared.
    */
   public EncryptedRenameGateway get(FileInfo fileToRename, String path, OnExist onExist, ApiClientWrapper clientWrapper) {
      return newInstance(fileToRename, path, onExist, clientWrapper, pidRepositoryProvider.get(), fileInfoDecoratorProvider.get(), encryptionManagerProvider.get(), pathUtilsProvider.get(), encryptionUtilsProvider.get(), cachedRemoteFileMgrProvider.get(), encryptedDeleteGatewayFactoryProvider.get(), loggerProvider.get());
   }

   /**
    * Static entry point that does the same as the constructor.
    */
   public static EncryptedRenameGateway_Factory create(Provider<PidRepository> pidRepositoryProvider, Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<EncryptionManager> encryptionManagerProvider, Provider<EvmelixPathUtils> pathUtilsProvider, Provider<EncryptionUtils> encryptionUtilsProvider, Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider, Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider, Provider<Logger> loggerProvider) {
      return new EncryptedRenameGateway_Factory(pidRepositoryProvider, fileInfoDecoratorProvider, encryptionManagerProvider, pathUtilsProvider, encryptionUtilsProvider, cachedRemoteFileMgrProvider, encryptedDeleteGatewayFactoryProvider, loggerProvider);
   }

   /**
    * The parameter order matches the EncryptedRenameGateway constructor one for one, so keep the
    * two aligned when either signature changes.
    */
   public static EncryptedRenameGateway newInstance(FileInfo fileToRename, String path, OnExist onExist, ApiClientWrapper clientWrapper, PidRepository pidRepository, IFileInfoDecorator fileInfoDecorator, EncryptionManager encryptionManager, EvmelixPathUtils pathUtils, EncryptionUtils encryptionUtils, ICachedRemoteFileMgr cachedRemoteFileMgr, EncryptedDeleteGatewayFactory encryptedDeleteGatewayFactory, Logger logger) {
      return new EncryptedRenameGateway(fileToRename, path, onExist, clientWrapper, pidRepository, fileInfoDecorator, encryptionManager, pathUtils, encryptionUtils, cachedRemoteFileMgr, encryptedDeleteGatewayFactory, logger);
   }
}
