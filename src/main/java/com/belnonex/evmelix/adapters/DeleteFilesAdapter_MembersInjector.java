/*
 * Sets the decorator field of a DeleteFilesAdapter from a provider, calling get once per
 * injectMembers call; the static setter writes the package-private field directly, so this class
 * shares the adapter's package.
 */
package com.belnonex.evmelix.adapters;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteFilesAdapter_MembersInjector implements MembersInjector<DeleteFilesAdapter> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  public DeleteFilesAdapter_MembersInjector(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
  }

  public static MembersInjector<DeleteFilesAdapter> create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider) {
    return new DeleteFilesAdapter_MembersInjector(fileInfoDecoratorProvider);
  }

  @Override
  public void injectMembers(DeleteFilesAdapter instance) {
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
  }

  /**
   * Static so the field can be set with an already obtained decorator, without a provider.
   */
  public static void injectFileInfoDecorator(DeleteFilesAdapter instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }
}
