/*
 * Exposes the upload model for edited PDF files as a Factory. get() resolves a Context from its
 * provider, then passes it with the module to the static provide method, which constructs the
 * model and throws if the module returns null. The static form lets a caller that already holds a
 * Context build the model without the provider.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfViewerModule_ProvideUploadEditedPdfFileModelFactory implements Factory<UploadEditedPdfFileModel> {
  private final PdfViewerModule module;

  private final Provider<Context> contextProvider;

  public PdfViewerModule_ProvideUploadEditedPdfFileModelFactory(PdfViewerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadEditedPdfFileModel get() {
    // The provider is queried on each call, so the Context used is whatever the provider yields at
    // that moment.
    return provideUploadEditedPdfFileModel(module, contextProvider.get());
  }

  public static PdfViewerModule_ProvideUploadEditedPdfFileModelFactory create(
      PdfViewerModule module, Provider<Context> contextProvider) {
    return new PdfViewerModule_ProvideUploadEditedPdfFileModelFactory(module, contextProvider);
  }

  public static UploadEditedPdfFileModel provideUploadEditedPdfFileModel(PdfViewerModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideUploadEditedPdfFileModel(context));
  }
}
