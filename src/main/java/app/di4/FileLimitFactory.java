package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.cache6.CacheSizeCalculator;

/**
 * Supplies the file-info cache limit (5250 slots at factor 3).
 */
public final class FileLimitFactory implements Factory<Integer> {
  private final LimitProvider module;

  private final Provider<CacheSizeCalculator> keyProvider;

  public FileLimitFactory(LimitProvider module,
      Provider<CacheSizeCalculator> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public Integer get() {
    return provideFileLimit(module, keyProvider.get());
  }

  public static FileLimitFactory create(LimitProvider module,
      Provider<CacheSizeCalculator> keyProvider) {
    return new FileLimitFactory(module, keyProvider);
  }

  /**
   * The value is recomputed on every call from the calculator supplied.
   */
  public static Integer provideFileLimit(LimitProvider instance, CacheSizeCalculator calculator) {
    return Preconditions.checkNotNullFromProvides(instance.fileInfoLimit(calculator));
  }
}
