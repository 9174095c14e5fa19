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
  /**
   * Field names do not match the values they carry; only the position matters, because get()
   * passes them in constructor order.
   */
  private final javax.inject.Provider formatProvider;
  private final javax.inject.Provider ocrProvider;
  private final javax.inject.Provider pdfOptionsProvider;
  private final javax.inject.Provider pdfProvider;
  private final javax.inject.Provider saveProvider;
  private final javax.inject.Provider scanProvider;
  private final javax.inject.Provider settingsProvider;
  
  public SaveViewModelProvider(javax.inject.Provider paramProvider, javax.inject.Provider paramProvider1, javax.inject.Provider paramProvider2, javax.inject.Provider paramProvider3, javax.inject.Provider paramProvider4, javax.inject.Provider paramProvider5, javax.inject.Provider paramProvider6)
  {
    this.scanProvider = paramProvider;
    this.pdfProvider = paramProvider1;
    this.pdfOptionsProvider = paramProvider2;
    this.ocrProvider = paramProvider3;
    this.formatProvider = paramProvider4;
    this.saveProvider = paramProvider5;
    this.settingsProvider = paramProvider6;
  }
  
  public static SaveViewModelProvider create(javax.inject.Provider paramProvider, javax.inject.Provider paramProvider1, javax.inject.Provider paramProvider2, javax.inject.Provider paramProvider3, javax.inject.Provider paramProvider4, javax.inject.Provider paramProvider5, javax.inject.Provider paramProvider6)
  {
    return new SaveViewModelProvider(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6);
  }
  
  public static SaveViewModel createInstance(ScanProcessor paramScanProcessor, PdfOptions paramPdfOptions, PdfPresenter paramPdfPresenter, ScreenController paramScreenController, PictureRepository2 paramPictureRepository2, AnnotationView paramAnnotationView, DateNameFormatter paramDateNameFormatter)
  {
    return new SaveViewModel(paramScanProcessor, paramPdfOptions, paramPdfPresenter, paramScreenController, paramPictureRepository2, paramAnnotationView, paramDateNameFormatter);
  }
  
  @Override
  public SaveViewModel get()
  {
    // The argument order must match the SaveViewModel constructor. The first provider is cast to
    // ScanProcessor, the second to PdfOptions, the third to PdfPresenter, then ScreenController,
    // PictureRepository2, AnnotationView and DateNameFormatter. Reordering the constructor
    // parameters breaks these casts.
    return createInstance((ScanProcessor)this.scanProvider.get(), (PdfOptions)this.pdfProvider.get(), (PdfPresenter)this.pdfOptionsProvider.get(), (ScreenController)this.ocrProvider.get(), (PictureRepository2)this.formatProvider.get(), (AnnotationView)this.saveProvider.get(), (DateNameFormatter)this.settingsProvider.get());
  }
}
