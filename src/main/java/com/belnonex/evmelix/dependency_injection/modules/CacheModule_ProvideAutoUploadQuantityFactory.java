/*
 * Provides the auto upload cache quantity by resolving a CacheSizeCalculator and calling
 * CacheModule.provideAutoUploadQuantity with it. get() repeats the calculation on each call, and
 * the static helper runs it for a calculator the caller supplies.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.cache.CacheSizeCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideAutoUploadQuantityFactory implements Factory<Integer> {
  private final CacheModule module;

  private final Provider<CacheSizeCalculator> cacheSizeCalculatorProvider;

  public CacheModule_ProvideAutoUploadQuantityFactory(CacheModule module,
      Provider<CacheSizeCalculator> cacheSizeCalculatorProvider) {
    this.module = module;
    this.cacheSizeCalculatorProvider = cacheSizeCalculatorProvider;
  }

  @Override
  public Integer get() {
    // With the module's sizes this computes the count for 2472 bytes per object at 0.1 percent.
    return provideAutoUploadQuantity(module, cacheSizeCalculatorProvider.get());
  }

  public static CacheModule_ProvideAutoUploadQuantityFactory create(CacheModule module,
      Provider<CacheSizeCalculator> cacheSizeCalculatorProvider) {
    return new CacheModule_ProvideAutoUploadQuantityFactory(module, cacheSizeCalculatorProvider);
  }

  public static Integer provideAutoUploadQuantity(CacheModule instance,
      CacheSizeCalculator cacheSizeCalculator) {
    // The module returns a boxed Integer, and a null one is rejected with a NullPointerException
    // before it can be unboxed elsewhere.
    return Preconditions.checkNotNullFromProvides(instance.provideAutoUploadQuantity(cacheSizeCalculator));
  }
}
