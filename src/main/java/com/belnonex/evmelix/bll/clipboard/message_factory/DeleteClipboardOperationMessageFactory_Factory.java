/*
 * Supplies DeleteClipboardOperationMessageFactory instances to Dagger by holding one javax.inject
 * Provider for each constructor dependency. Each get() pulls a value from all three providers and
 * passes them to newInstance, so every call yields a separate delete message factory. The static
 * create method mirrors the constructor, and newInstance builds the object from dependencies the
 * caller has already resolved.
 */
package com.belnonex.evmelix.bll.clipboard.message_factory;

import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.dal.FileInfoCollectionOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteClipboardOperationMessageFactory_Factory implements Factory<DeleteClipboardOperationMessageFactory> {
  private final Provider<StringResourceProvider> stringResourceProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<FileInfoCollectionOperations> fileInfoCollectionOperationsProvider;

  public DeleteClipboardOperationMessageFactory_Factory(
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<FileInfoCollectionOperations> fileInfoCollectionOperationsProvider) {
    this.stringResourceProvider = stringResourceProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.fileInfoCollectionOperationsProvider = fileInfoCollectionOperationsProvider;
  }

  @Override
  public DeleteClipboardOperationMessageFactory get() {
    // Providers are queried only here, at request time, so the new instance gets whatever each
    // provider returns now.
    return newInstance(stringResourceProvider.get(), fileInfoDecoratorProvider.get(), fileInfoCollectionOperationsProvider.get());
  }

  public static DeleteClipboardOperationMessageFactory_Factory create(
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<FileInfoCollectionOperations> fileInfoCollectionOperationsProvider) {
    // Static entry point equivalent to the constructor; the providers are kept without being
    // resolved.
    return new DeleteClipboardOperationMessageFactory_Factory(stringResourceProvider, fileInfoDecoratorProvider, fileInfoCollectionOperationsProvider);
  }

  public static DeleteClipboardOperationMessageFactory newInstance(
      StringResourceProvider stringResourceProvider, IFileInfoDecorator fileInfoDecorator,
      FileInfoCollectionOperations fileInfoCollectionOperations) {
    // Builds the delete message factory from already-resolved dependencies, without any providers.
    return new DeleteClipboardOperationMessageFactory(stringResourceProvider, fileInfoDecorator, fileInfoCollectionOperations);
  }
}
