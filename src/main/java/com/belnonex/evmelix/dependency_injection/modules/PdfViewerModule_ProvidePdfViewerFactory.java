/*
 * Exposes PdfViewerModule's viewer binding as a Factory. The static provide method calls the
 * module, which constructs a new viewer wrapper each time, and throws an exception if the result
 * is null; get() simply forwards to it.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.pdfviewer.PdfViewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewerModule_ProvidePdfViewerFactory implements Factory<PdfViewer> {
  private final PdfViewerModule module;

  public PdfViewerModule_ProvidePdfViewerFactory(PdfViewerModule module) {
    this.module = module;
  }

  @Override
  public PdfViewer get() {
    return providePdfViewer(module);
  }

  public static PdfViewerModule_ProvidePdfViewerFactory create(PdfViewerModule module) {
    return new PdfViewerModule_ProvidePdfViewerFactory(module);
  }

  public static PdfViewer providePdfViewer(PdfViewerModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePdfViewer());
  }
}
