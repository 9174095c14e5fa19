/*
 * Yields the Integer from LimitProvider.fileInfoLimit, which asks the CacheSizeCalculator for 5250
 * slots (250 + 250 × 20) with a factor of 3.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.cache6.CacheSizeCalculator;

public final class FileLimitFactory implements Factory<Integer> {
  private final LimitProvider module;

  private final Provider<CacheSizeCalculator> calculatorProvider;

  public FileLimitFactory(LimitProvider module,
      Provider<CacheSizeCalculator> calculatorProvider) {
    this.module = module;
    this.calculatorProvider = calculatorProvider;
  }

  @Override
  public Integer get() {
    return provideFileLimit(module, calculatorProvider.get());
  }

  public static FileLimitFactory create(LimitProvider module,
      Provider<CacheSizeCalculator> calculatorProvider) {
    return new FileLimitFactory(module, calculatorProvider);
  }

  /**
   * The boxed Integer is null-checked, so a null from fileInfoLimit throws a NullPointerException,
   * while zero or negative values pass through unchanged.
   */
  public static Integer provideFileLimit(LimitProvider instance, CacheSizeCalculator calculator) {
    return Preconditions.checkNotNullFromProvides(instance.fileInfoLimit(calculator));
  }
}
