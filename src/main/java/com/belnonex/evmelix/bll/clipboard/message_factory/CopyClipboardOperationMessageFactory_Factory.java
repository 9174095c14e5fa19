/*
 * Supplies CopyClipboardOperationMessageFactory instances to Dagger by holding one javax.inject
 * Provider for each constructor dependency. Each get() asks all three providers for their values
 * and hands them to newInstance, so every call builds a new message factory. The static create
 * method wraps the constructor, and newInstance builds the object straight from resolved
 * dependencies.
 */
package com.belnonex.evmelix.bll.clipboard.message_factory;

import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.dal.FileInfoCollectionOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CopyClipboardOperationMessageFactory_Factory implements Factory<CopyClipboardOperationMessageFactory> {
  private final Provider<StringResourceProvider> stringResourceProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<FileInfoCollectionOperations> fileInfoCollectionOperationsProvider;

  public CopyClipboardOperationMessageFactory_Factory(
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<FileInfoCollectionOperations> fileInfoCollectionOperationsProvider) {
    this.stringResourceProvider = stringResourceProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.fileInfoCollectionOperationsProvider = fileInfoCollectionOperationsProvider;
  }

  @Override
  public CopyClipboardOperationMessageFactory get() {
    // Dependencies are resolved at call time, not when this factory is built, so each provider's
    // current value goes into the new instance.
    return newInstance(stringResourceProvider.get(), fileInfoDecoratorProvider.get(), fileInfoCollectionOperationsProvider.get());
  }

  public static CopyClipboardOperationMessageFactory_Factory create(
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<FileInfoCollectionOperations> fileInfoCollectionOperationsProvider) {
    // Static entry point equivalent to the constructor; the providers are stored without being
    // resolved.
    return new CopyClipboardOperationMessageFactory_Factory(stringResourceProvider, fileInfoDecoratorProvider, fileInfoCollectionOperationsProvider);
  }

  public static CopyClipboardOperationMessageFactory newInstance(
      StringResourceProvider stringResourceProvider, IFileInfoDecorator fileInfoDecorator,
      FileInfoCollectionOperations fileInfoCollectionOperations) {
    // Builds the message factory directly from dependencies that are already resolved, with no
    // providers involved.
    return new CopyClipboardOperationMessageFactory(stringResourceProvider, fileInfoDecorator, fileInfoCollectionOperations);
  }
}
