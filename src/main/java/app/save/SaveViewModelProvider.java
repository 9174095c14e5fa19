/*
 * Dagger factory for SaveViewModel, which takes seven dependencies. get() reads each provider once
 * and builds a new view model on every call, and createInstance builds one from values the caller
 * already has. Providers are matched to constructor arguments by position, not by their field
 * names, so the types they must yield follow from the order in get().
 */
package app.save;

import app.di.core.PictureRepository2;
import app.di.presenters.PdfOptions;
import app.di.presenters.PdfPresenter;
import app.scan2.DateNameFormatter;
import app.screen.ScreenController;
import app.transfer.ScanProcessor;

import com.belnonex.evmelix.gallero.screens.save.SaveViewModel;

import views2.AnnotationView;

public final class SaveViewModelProvider
  implements dagger.internal.Factory
{
  private final javax.inject.Provider formatProvider;
  private final javax.inject.Provider ocrProvider;
  private final javax.inject.Provider pdfOptionsProvider;
  private final javax.inject.Provider pdfProvider;
  private final javax.inject.Provider saveProvider;
  private final javax.inject.Provider scanProvider;
  private final javax.inject.Provider settingsProvider;
  
  /**
   * The argument order is what the binding relies on: scanProvider must yield ScanProcessor,
   * pdfProvider PdfOptions, pdfOptionsProvider PdfPresenter, ocrProvider ScreenController,
   * formatProvider PictureRepository2, saveProvider AnnotationView and settingsProvider
   * DateNameFormatter.
   */
  public SaveViewModelProvider(javax.inject.Provider scanProvider, javax.inject.Provider pdfProvider, javax.inject.Provider pdfOptionsProvider, javax.inject.Provider ocrProvider, javax.inject.Provider formatProvider, javax.inject.Provider saveProvider, javax.inject.Provider settingsProvider)
  {
    this.scanProvider = scanProvider;
    this.pdfProvider = pdfProvider;
    this.pdfOptionsProvider = pdfOptionsProvider;
    this.ocrProvider = ocrProvider;
    this.formatProvider = formatProvider;
    this.saveProvider = saveProvider;
    this.settingsProvider = settingsProvider;
  }
  
  public static SaveViewModelProvider create(javax.inject.Provider scanProvider, javax.inject.Provider pdfProvider, javax.inject.Provider pdfOptionsProvider, javax.inject.Provider ocrProvider, javax.inject.Provider formatProvider, javax.inject.Provider saveProvider, javax.inject.Provider settingsProvider)
  {
    return new SaveViewModelProvider(scanProvider, pdfProvider, pdfOptionsProvider, ocrProvider, formatProvider, saveProvider, settingsProvider);
  }
  
  public static SaveViewModel createInstance(ScanProcessor scanProcessor, PdfOptions pdfOptions, PdfPresenter pdfPresenter, ScreenController screenController, PictureRepository2 pictureRepository2, AnnotationView annotationView, DateNameFormatter dateNameFormatter)
  {
    return new SaveViewModel(scanProcessor, pdfOptions, pdfPresenter, screenController, pictureRepository2, annotationView, dateNameFormatter);
  }
  
  @Override
  public SaveViewModel get()
  {
    // Each value is cast to the type at its position, so supplying two providers in swapped order
    // fails at this line with a ClassCastException.
    return createInstance((ScanProcessor)this.scanProvider.get(), (PdfOptions)this.pdfProvider.get(), (PdfPresenter)this.pdfOptionsProvider.get(), (ScreenController)this.ocrProvider.get(), (PictureRepository2)this.formatProvider.get(), (AnnotationView)this.saveProvider.get(), (DateNameFormatter)this.settingsProvider.get());
  }
}
