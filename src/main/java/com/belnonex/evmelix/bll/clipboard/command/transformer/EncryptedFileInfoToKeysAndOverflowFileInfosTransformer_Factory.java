/*
 * Builds an EncryptedFileInfoToKeysAndOverflowFileInfosTransformer from three Providers. get asks
 * each provider for a value on every call and passes the values to newInstance, which calls the
 * @Inject constructor. create wraps the same three providers in a new factory. newInstance also
 * lets callers build the transformer directly from values they already hold.
 */
package com.belnonex.evmelix.bll.clipboard.command.transformer;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedFileInfoToKeysAndOverflowFileInfosTransformer_Factory
    implements Factory<EncryptedFileInfoToKeysAndOverflowFileInfosTransformer> {
  /**
   * One provider for each constructor parameter, in the constructor's parameter order.
   */
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EvmelixPathUtils> pathUtilsProvider;

  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  public EncryptedFileInfoToKeysAndOverflowFileInfosTransformer_Factory(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EvmelixPathUtils> pathUtilsProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
  }

  @Override
  public EncryptedFileInfoToKeysAndOverflowFileInfosTransformer get() {
    // The providers are queried in parameter order on every get, and the factory keeps no built
    // instance between calls.
    return newInstance(
        fileInfoDecoratorProvider.get(), pathUtilsProvider.get(), remoteFileInfoRepositoryProvider.get());
  }

  public static EncryptedFileInfoToKeysAndOverflowFileInfosTransformer_Factory create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EvmelixPathUtils> pathUtilsProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider) {
    return new EncryptedFileInfoToKeysAndOverflowFileInfosTransformer_Factory(
        fileInfoDecoratorProvider, pathUtilsProvider, remoteFileInfoRepositoryProvider);
  }

  public static EncryptedFileInfoToKeysAndOverflowFileInfosTransformer newInstance(
      IFileInfoDecorator fileInfoDecorator, EvmelixPathUtils pathUtils,
      RemoteFileInfoRepository remoteFileInfoRepository) {
    return new EncryptedFileInfoToKeysAndOverflowFileInfosTransformer(fileInfoDecorator, pathUtils, remoteFileInfoRepository);
  }
}
