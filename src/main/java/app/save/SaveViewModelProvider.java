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
  implements Ap.e_2
{
  /**
   * Field names do not match the values they carry; only the position matters, because get()
   * passes them in constructor order.
   */
  private final Qr.a_2 formatProvider;
  private final Qr.a_2 ocrProvider;
  private final Qr.a_2 pdfOptionsProvider;
  private final Qr.a_2 pdfProvider;
  private final Qr.a_2 saveProvider;
  private final Qr.a_2 scanProvider;
  private final Qr.a_2 settingsProvider;
  
  public SaveViewModelProvider(Qr.a_2 paramProvider, Qr.a_2 paramProvider1, Qr.a_2 paramProvider2, Qr.a_2 paramProvider3, Qr.a_2 paramProvider4, Qr.a_2 paramProvider5, Qr.a_2 paramProvider6)
  {
    this.scanProvider = paramProvider;
    this.pdfProvider = paramProvider1;
    this.pdfOptionsProvider = paramProvider2;
    this.ocrProvider = paramProvider3;
    this.formatProvider = paramProvider4;
    this.saveProvider = paramProvider5;
    this.settingsProvider = paramProvider6;
  }
  
  public static SaveViewModelProvider create(Qr.a_2 paramProvider, Qr.a_2 paramProvider1, Qr.a_2 paramProvider2, Qr.a_2 paramProvider3, Qr.a_2 paramProvider4, Qr.a_2 paramProvider5, Qr.a_2 paramProvider6)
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
