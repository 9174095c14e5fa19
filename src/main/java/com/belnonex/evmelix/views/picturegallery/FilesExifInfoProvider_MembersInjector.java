/*
 * Fills the two injected fields of FilesExifInfoProvider from stored providers. The fields are
 * package-private, so the static setters in this class can assign them directly.
 */
package com.belnonex.evmelix.views.picturegallery;

import com.belnonex.evmelix.api.dal.ExifInfoMetaDataPathRetriever;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesExifInfoProvider_MembersInjector implements MembersInjector<FilesExifInfoProvider> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ExifInfoMetaDataPathRetriever> exifInfoMetaDataPathRetrieverProvider;

  public FilesExifInfoProvider_MembersInjector(Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<ExifInfoMetaDataPathRetriever> exifInfoMetaDataPathRetrieverProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.exifInfoMetaDataPathRetrieverProvider = exifInfoMetaDataPathRetrieverProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<FilesExifInfoProvider> create(Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<ExifInfoMetaDataPathRetriever> exifInfoMetaDataPathRetrieverProvider) {
    return new FilesExifInfoProvider_MembersInjector(fileInfoDecoratorProvider, exifInfoMetaDataPathRetrieverProvider);
  }

  @Override
  public void injectMembers(FilesExifInfoProvider instance) {
    // Each call fetches a new value from both providers. Whether that value is a shared instance
    // depends on how the binding is set up, not on this class.
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectExifInfoMetaDataPathRetriever(instance, exifInfoMetaDataPathRetrieverProvider.get());
  }

  public static void injectFileInfoDecorator(FilesExifInfoProvider instance,
      IFileInfoDecorator fileInfoDecorator) {
    // Assigns without a null check, so a null argument leaves the field null.
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectExifInfoMetaDataPathRetriever(FilesExifInfoProvider instance,
      ExifInfoMetaDataPathRetriever exifInfoMetaDataPathRetriever) {
    instance.exifInfoMetaDataPathRetriever = exifInfoMetaDataPathRetriever;
  }
}
