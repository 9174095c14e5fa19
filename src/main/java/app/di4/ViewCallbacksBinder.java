/*
 * Exposes a PdfViewerPresenter as ViewCallbacks: NetworkModule.bindViewCallbacks returns the same
 * presenter, and the static method only adds a null check.
 */
package app.di4;

import app.pdfviewer.PdfViewerPresenter;

import fragments.ViewCallbacks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewCallbacksBinder implements Factory<ViewCallbacks> {
  public static ViewCallbacks provideViewCallbacks(NetworkModule instance, PdfViewerPresenter arg) {
    return Preconditions.checkNotNullFromProvides(instance.bindViewCallbacks(arg));
  }
}
