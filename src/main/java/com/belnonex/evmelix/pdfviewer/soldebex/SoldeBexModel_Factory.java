/*
 * Dagger factory that builds SoldeBexModel from three providers: the upload model, the converter
 * and the logger. Each get() asks every provider for a value and constructs a new model, so
 * whether dependencies are shared depends on how the providers themselves are scoped. create wraps
 * given providers in a factory. newInstance builds the model from dependencies that are already
 * resolved, and get() delegates to it, so both routes reach the same constructor.
 */
package com.belnonex.evmelix.pdfviewer.soldebex;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SoldeBexModel_Factory implements Factory<SoldeBexModel> {
  private final Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider;

  private final Provider<SoldeBexConverter> soldeBexConverterProvider;

  private final Provider<Logger> loggerProvider;

  public SoldeBexModel_Factory(Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider,
      Provider<SoldeBexConverter> soldeBexConverterProvider, Provider<Logger> loggerProvider) {
    this.uploadEditedFileModelProvider = uploadEditedFileModelProvider;
    this.soldeBexConverterProvider = soldeBexConverterProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SoldeBexModel get() {
    return newInstance(uploadEditedFileModelProvider.get(), soldeBexConverterProvider.get(), loggerProvider.get());
  }

  public static SoldeBexModel_Factory create(
      Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider,
      Provider<SoldeBexConverter> soldeBexConverterProvider, Provider<Logger> loggerProvider) {
    return new SoldeBexModel_Factory(uploadEditedFileModelProvider, soldeBexConverterProvider, loggerProvider);
  }

  public static SoldeBexModel newInstance(UploadEditedPdfFileModel uploadEditedFileModel,
      SoldeBexConverter soldeBexConverter, Logger logger) {
    return new SoldeBexModel(uploadEditedFileModel, soldeBexConverter, logger);
  }
}
