/*
 * Dagger factory for OnCleanRam, which is built from a RAMemoryCleaner and a MemoryStateInfo. Each
 * get asks both providers, cleaner first, and passes the results to the constructor. Nothing is
 * cached here, so any sharing of instances comes from how the providers are scoped. newInstance
 * builds one from objects already at hand.
 */
package com.belnonex.evmelix.memory_utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnCleanRam_Factory implements Factory<OnCleanRam> {
  private final Provider<RAMemoryCleaner> cleanerProvider;

  private final Provider<MemoryStateInfo> memoryStateInfoProvider;

  public OnCleanRam_Factory(
      Provider<RAMemoryCleaner> cleanerProvider,
      Provider<MemoryStateInfo> memoryStateInfoProvider) {
    this.cleanerProvider = cleanerProvider;
    this.memoryStateInfoProvider = memoryStateInfoProvider;
  }

  @Override
  public OnCleanRam get() {
    return newInstance(cleanerProvider.get(), memoryStateInfoProvider.get());
  }

  public static OnCleanRam_Factory create(
      Provider<RAMemoryCleaner> cleanerProvider,
      Provider<MemoryStateInfo> memoryStateInfoProvider) {
    return new OnCleanRam_Factory(cleanerProvider, memoryStateInfoProvider);
  }

  public static OnCleanRam newInstance(RAMemoryCleaner cleaner, MemoryStateInfo memoryStateInfo) {
    return new OnCleanRam(cleaner, memoryStateInfo);
  }
}
