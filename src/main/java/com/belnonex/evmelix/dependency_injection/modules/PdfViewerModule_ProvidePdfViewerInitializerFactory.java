/*
 * Exposes PdfViewerModule's viewer-initializer binding as a Factory. get() forwards to the static
 * provide method, which calls the module's no-argument method and throws if it returns null. No
 * instance is kept, so the singleton scope declared on the module method is not enforced by this
 * class.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.pdfviewer.PdfViewerInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewerModule_ProvidePdfViewerInitializerFactory implements Factory<PdfViewerInitializer> {
  private final PdfViewerModule module;

  public PdfViewerModule_ProvidePdfViewerInitializerFactory(PdfViewerModule module) {
    this.module = module;
  }

  @Override
  public PdfViewerInitializer get() {
    return providePdfViewerInitializer(module);
  }

  public static PdfViewerModule_ProvidePdfViewerInitializerFactory create(PdfViewerModule module) {
    return new PdfViewerModule_ProvidePdfViewerInitializerFactory(module);
  }

  public static PdfViewerInitializer providePdfViewerInitializer(PdfViewerModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePdfViewerInitializer());
  }
}
