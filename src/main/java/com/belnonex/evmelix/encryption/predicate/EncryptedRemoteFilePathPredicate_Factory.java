/*
 * Supplies EncryptedRemoteFilePathPredicate objects. get() resolves the file-info decorator
 * provider and the path utility provider and passes both values to newInstance, which calls the
 * predicate constructor, so each call returns a new predicate. create() builds the factory from
 * the two providers, and newInstance() serves callers that already hold both dependencies.
 */
package com.belnonex.evmelix.encryption.predicate;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.provider.EvmelixPathUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedRemoteFilePathPredicate_Factory implements Factory<EncryptedRemoteFilePathPredicate> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EvmelixPathUtils> evmelixPathUtilsProvider;

  public EncryptedRemoteFilePathPredicate_Factory(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EvmelixPathUtils> evmelixPathUtilsProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.evmelixPathUtilsProvider = evmelixPathUtilsProvider;
  }

  @Override
  public EncryptedRemoteFilePathPredicate get() {
    // The decorator is resolved before the path utilities, matching the constructor's parameter
    // order.
    return newInstance(fileInfoDecoratorProvider.get(), evmelixPathUtilsProvider.get());
  }

  public static EncryptedRemoteFilePathPredicate_Factory create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EvmelixPathUtils> evmelixPathUtilsProvider) {
    return new EncryptedRemoteFilePathPredicate_Factory(fileInfoDecoratorProvider, evmelixPathUtilsProvider);
  }

  public static EncryptedRemoteFilePathPredicate newInstance(
      IFileInfoDecorator fileInfoDecorator, EvmelixPathUtils evmelixPathUtils) {
    return new EncryptedRemoteFilePathPredicate(fileInfoDecorator, evmelixPathUtils);
  }
}
