package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.cache6.CacheSizeCalculator;

/**
 * Supplies the file-info cache limit (5250 slots at factor 3).
 */
public final class FileLimitFactory implements e_2<Integer> {
  private final LimitProvider module;

  private final Qr.a_2<CacheSizeCalculator> keyProvider;

  public FileLimitFactory(LimitProvider module,
      Qr.a_2<CacheSizeCalculator> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public Integer get() {
    return provideFileLimit(module, keyProvider.get());
  }

  public static FileLimitFactory create(LimitProvider module,
      Qr.a_2<CacheSizeCalculator> keyProvider) {
    return new FileLimitFactory(module, keyProvider);
  }

  /**
   * The value is recomputed on every call from the calculator supplied.
   */
  public static Integer provideFileLimit(LimitProvider instance, CacheSizeCalculator calculator) {
    return h_2.d(instance.fileInfoLimit(calculator));
  }
}
