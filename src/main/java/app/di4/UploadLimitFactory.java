/*
 * Yields the Integer from LimitProvider.uploadFolderLimit, which asks the CacheSizeCalculator for
 * 2472 slots (72 + 2400) at a factor of 0.1.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.cache6.CacheSizeCalculator;

public final class UploadLimitFactory implements Factory<Integer> {
  private final LimitProvider module;

  /**
   * The provider is resolved on every get(), so the calculator is fetched again each time.
   */
  private final Provider<CacheSizeCalculator> calculatorProvider;

  public UploadLimitFactory(LimitProvider module,
      Provider<CacheSizeCalculator> calculatorProvider) {
    this.module = module;
    this.calculatorProvider = calculatorProvider;
  }

  @Override
  public Integer get() {
    return provideLimit(module, calculatorProvider.get());
  }

  public static UploadLimitFactory create(LimitProvider module,
      Provider<CacheSizeCalculator> calculatorProvider) {
    return new UploadLimitFactory(module, calculatorProvider);
  }

  /**
   * The boxed result is null-checked, so a null throws a NullPointerException, while any int
   * value, zero included, passes through.
   */
  public static Integer provideLimit(LimitProvider instance, CacheSizeCalculator calculator) {
    return Preconditions.checkNotNullFromProvides(instance.uploadFolderLimit(calculator));
  }
}
