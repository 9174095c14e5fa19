package app.di4;

import app.evrimex.move.BitmapLoadTask;
import app.evrimex.move.BitmapLoadTaskImpl;

/**
 * Narrows BitmapLoadTaskImpl to BitmapLoadTask through FileManagerModule.provideSettingsEntry.
 */
public final class SearchSessionFactory implements Ap.e_2 {
  private final FileManagerModule module;

  private final Qr.a_2 loadTaskImplProvider;

  public SearchSessionFactory(FileManagerModule module,
      Qr.a_2 loadTaskImplProvider) {
    this.module = module;
    this.loadTaskImplProvider = loadTaskImplProvider;
  }

  @Override
  public BitmapLoadTask get() {
    // The provider must supply the concrete Impl type.
    return provideSearchSession(module, (BitmapLoadTaskImpl) loadTaskImplProvider.get());
  }

  public static SearchSessionFactory create(FileManagerModule module,
      Qr.a_2 loadTaskImplProvider) {
    return new SearchSessionFactory(module, loadTaskImplProvider);
  }

  public static BitmapLoadTask provideSearchSession(FileManagerModule instance,
      BitmapLoadTaskImpl bitmapLoadTask) {
    return (BitmapLoadTask) Ap.h_2.d(instance.provideSettingsEntry(bitmapLoadTask));
  }
}
