/*
 * Gives a FileTextDetailView its FileItemFormatter through Dagger: the stored provider is read on
 * each injectMembers call and the value is written into the view's field.
 */
package com.belnonex.evmelix.views.player.view;

import files.FileItemFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileTextDetailView_MembersInjector implements MembersInjector<FileTextDetailView> {
  private final Provider<FileItemFormatter> fileInfoDecoratorProvider;

  public FileTextDetailView_MembersInjector(
      Provider<FileItemFormatter> fileInfoDecoratorProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
  }

  public static MembersInjector<FileTextDetailView> create(
      Provider<FileItemFormatter> fileInfoDecoratorProvider) {
    return new FileTextDetailView_MembersInjector(fileInfoDecoratorProvider);
  }

  @Override
  public void injectMembers(FileTextDetailView instance) {
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
  }

  /**
   * The method and its parameter are named fileInfoDecorator, but the field written is formatter,
   * so a search for the field name will not reach this setter.
   */
  public static void injectFileInfoDecorator(FileTextDetailView instance,
      FileItemFormatter fileInfoDecorator) {
    instance.formatter = fileInfoDecorator;
  }
}
