/*
 * Supplies MoveClipboardOperationMessageFactory instances to Dagger through one javax.inject
 * Provider for each constructor dependency. Each get() resolves all three providers and delegates
 * to newInstance, so every call builds a new move message factory. The static create method wraps
 * the constructor, and newInstance builds the object straight from resolved dependencies without
 * providers.
 */
package com.belnonex.evmelix.bll.clipboard.message_factory;

import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.dal.FileInfoCollectionOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveClipboardOperationMessageFactory_Factory implements Factory<MoveClipboardOperationMessageFactory> {
  private final Provider<StringResourceProvider> stringResourceProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<FileInfoCollectionOperations> fileInfoCollectionOperationsProvider;

  public MoveClipboardOperationMessageFactory_Factory(
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<FileInfoCollectionOperations> fileInfoCollectionOperationsProvider) {
    this.stringResourceProvider = stringResourceProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.fileInfoCollectionOperationsProvider = fileInfoCollectionOperationsProvider;
  }

  @Override
  public MoveClipboardOperationMessageFactory get() {
    // Dependencies are fetched from the providers on each call, not when this factory is built.
    return newInstance(stringResourceProvider.get(), fileInfoDecoratorProvider.get(), fileInfoCollectionOperationsProvider.get());
  }

  public static MoveClipboardOperationMessageFactory_Factory create(
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<FileInfoCollectionOperations> fileInfoCollectionOperationsProvider) {
    // Static entry point equivalent to the constructor; it stores the providers without resolving
    // them.
    return new MoveClipboardOperationMessageFactory_Factory(stringResourceProvider, fileInfoDecoratorProvider, fileInfoCollectionOperationsProvider);
  }

  public static MoveClipboardOperationMessageFactory newInstance(
      StringResourceProvider stringResourceProvider, IFileInfoDecorator fileInfoDecorator,
      FileInfoCollectionOperations fileInfoCollectionOperations) {
    // Builds the move message factory directly from dependencies that are already resolved.
    return new MoveClipboardOperationMessageFactory(stringResourceProvider, fileInfoDecorator, fileInfoCollectionOperations);
  }
}
