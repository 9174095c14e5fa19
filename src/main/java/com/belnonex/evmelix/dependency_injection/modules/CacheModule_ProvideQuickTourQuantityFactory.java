/*
 * Provides the quick tour cache quantity by resolving a CacheSizeCalculator and passing it to
 * CacheModule.provideQuickTourQuantity. get() recomputes on each call, and the static helper runs
 * it for a calculator the caller already has.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.cache.CacheSizeCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideQuickTourQuantityFactory implements Factory<Integer> {
  private final CacheModule module;

  private final Provider<CacheSizeCalculator> cacheSizeCalculatorProvider;

  public CacheModule_ProvideQuickTourQuantityFactory(CacheModule module,
      Provider<CacheSizeCalculator> cacheSizeCalculatorProvider) {
    this.module = module;
    this.cacheSizeCalculatorProvider = cacheSizeCalculatorProvider;
  }

  @Override
  public Integer get() {
    // With the module's sizes this asks for the count at 5250 bytes per object and 3 percent.
    return provideQuickTourQuantity(module, cacheSizeCalculatorProvider.get());
  }

  public static CacheModule_ProvideQuickTourQuantityFactory create(CacheModule module,
      Provider<CacheSizeCalculator> cacheSizeCalculatorProvider) {
    return new CacheModule_ProvideQuickTourQuantityFactory(module, cacheSizeCalculatorProvider);
  }

  public static Integer provideQuickTourQuantity(CacheModule instance,
      CacheSizeCalculator cacheSizeCalculator) {
    // Guards against a null Integer from the module by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQuickTourQuantity(cacheSizeCalculator));
  }
}
