/*
 * Dagger factory for CacheSizeCalculator. get() takes a fresh Context from the provider and builds
 * a new calculator on every call. The static create and newInstance methods let callers build the
 * factory or an instance directly.
 */
package com.belnonex.evmelix.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheSizeCalculator_Factory implements Factory<CacheSizeCalculator> {
  private final Provider<Context> contextProvider;

  public CacheSizeCalculator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheSizeCalculator get() {
    return newInstance(contextProvider.get());
  }

  public static CacheSizeCalculator_Factory create(Provider<Context> contextProvider) {
    return new CacheSizeCalculator_Factory(contextProvider);
  }

  public static CacheSizeCalculator newInstance(Context context) {
    return new CacheSizeCalculator(context);
  }
}
