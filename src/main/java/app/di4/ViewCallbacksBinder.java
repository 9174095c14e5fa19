package app.di4;

import app.pdfviewer.PdfViewerPresenter;

import fragments.ViewCallbacks;

/**
 * Static helper only. It exposes a PdfViewerPresenter as ViewCallbacks.
 */
public abstract class ViewCallbacksBinder implements Ap.e_2<ViewCallbacks> {
  public static ViewCallbacks provideViewCallbacks(NetworkModule instance, PdfViewerPresenter arg) {
    // The same presenter object comes back, typed as ViewCallbacks.
    return Ap.h_2.d(instance.bindViewCallbacks(arg));
  }
}
