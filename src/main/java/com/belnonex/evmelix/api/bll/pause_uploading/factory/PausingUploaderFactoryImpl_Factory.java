/*
 * Dagger Factory that builds PausingUploaderFactoryImpl from six Providers, one per constructor
 * dependency. get resolves every provider at call time and passes the values through newInstance,
 * so each get call constructs a new instance. create only wraps providers, while newInstance
 * builds the object directly from values already resolved.
 */
package com.belnonex.evmelix.api.bll.pause_uploading.factory;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.utils.EncryptionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PausingUploaderFactoryImpl_Factory implements Factory<PausingUploaderFactoryImpl> {
  /**
   * Providers are stored unresolved; nothing is fetched until get runs.
   */
  private final Provider<EncryptedRemoteFilePathPredicate>
      encryptedRemoteFilePathPredicateProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  private final Provider<Logger> loggerProvider;

  public PausingUploaderFactoryImpl_Factory(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider,
      Provider<Logger> loggerProvider) {
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.encryptionUtilsProvider = encryptionUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PausingUploaderFactoryImpl get() {
    // Each provider's get runs once per call, in the listed order, and the values go positionally
    // to newInstance, whose order matches the PausingUploaderFactoryImpl constructor rather than
    // its field order.
    return newInstance(encryptedRemoteFilePathPredicateProvider.get(),
        apiClientWrapperProvider.get(), pidRepositoryProvider.get(), cachedRemoteFileMgrProvider.get(), encryptionUtilsProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point for wiring code; it only stores the providers and resolves none of them.
   */
  public static PausingUploaderFactoryImpl_Factory create(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider,
      Provider<Logger> loggerProvider) {
    return new PausingUploaderFactoryImpl_Factory(encryptedRemoteFilePathPredicateProvider,
        apiClientWrapperProvider, pidRepositoryProvider, cachedRemoteFileMgrProvider, encryptionUtilsProvider, loggerProvider);
  }

  /**
   * Builds the object without any Provider; arguments must come in this order: predicate, API
   * client, PID repository, cached remote file manager, encryption helpers, logger.
   */
  public static PausingUploaderFactoryImpl newInstance(
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate,
      ApiClientWrapper apiClientWrapper,
      PidRepository pidRepository,
      ICachedRemoteFileMgr cachedRemoteFileMgr,
      EncryptionUtils encryptionUtils,
      Logger logger) {
    return new PausingUploaderFactoryImpl(encryptedRemoteFilePathPredicate, apiClientWrapper, pidRepository, cachedRemoteFileMgr, encryptionUtils, logger);
  }
}
