package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.pdfviewer.soldebex.SoldeBexModel;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that upcasts the resolved SoldeBexModel to SoldeBexScreen.Model.
 */
public final class PdfViewerModule_ProvideSoldeBexScreenModelFactory implements Factory<SoldeBexScreen.Model> {
  private final PdfViewerModule module;

  private final Provider<SoldeBexModel> soldeBexModelProvider;

  public PdfViewerModule_ProvideSoldeBexScreenModelFactory(PdfViewerModule module,
      Provider<SoldeBexModel> soldeBexModelProvider) {
    this.module = module;
    this.soldeBexModelProvider = soldeBexModelProvider;
  }

  @Override
  public SoldeBexScreen.Model get() {
    // Resolves SoldeBexModel again on each call; whether that yields a shared or a fresh instance
    // depends on how SoldeBexModel is bound.
    return provideSoldeBexScreenModel(module, soldeBexModelProvider.get());
  }

  public static PdfViewerModule_ProvideSoldeBexScreenModelFactory create(PdfViewerModule module,
      Provider<SoldeBexModel> soldeBexModelProvider) {
    return new PdfViewerModule_ProvideSoldeBexScreenModelFactory(module, soldeBexModelProvider);
  }

  /**
   * Static form for callers that already hold a SoldeBexModel.
   */
  public static SoldeBexScreen.Model provideSoldeBexScreenModel(PdfViewerModule module,
      SoldeBexModel soldeBexModel) {
    // The module returns its argument unchanged, so this check fails only when the model supplied
    // to it was null.
    return Preconditions.checkNotNullFromProvides(module.provideSoldeBexScreenModel(soldeBexModel));
  }
}
