package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.cache6.CacheSizeCalculator;

/**
 * Supplies the auto-upload cache limit (2472 slots at factor 0.1). FileLimitFactory supplies the
 * file-info limit.
 */
public final class UploadLimitFactory implements e_2<Integer> {
  private final LimitProvider module;

  private final Qr.a_2<CacheSizeCalculator> keyProvider;

  public UploadLimitFactory(LimitProvider module,
      Qr.a_2<CacheSizeCalculator> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public Integer get() {
    return provideLimit(module, keyProvider.get());
  }

  public static UploadLimitFactory create(LimitProvider module,
      Qr.a_2<CacheSizeCalculator> keyProvider) {
    return new UploadLimitFactory(module, keyProvider);
  }

  /**
   * The limit is recomputed from the calculator on every call.
   */
  public static Integer provideLimit(LimitProvider instance, CacheSizeCalculator calculator) {
    return h_2.d(instance.uploadFolderLimit(calculator));
  }
}
